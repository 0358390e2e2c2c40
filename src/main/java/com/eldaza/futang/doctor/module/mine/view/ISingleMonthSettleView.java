/*
 * Callbacks for a paged list of SingleMonthSettleBean rows: load-finish, load-more toggling,
 * load-time refresh, placeholder show and hide, and the data itself.
 */
package com.eldaza.futang.doctor.module.mine.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.SingleMonthSettleBean;

import java.util.List;

public interface ISingleMonthSettleView extends IBaseView {
    void loadFinish();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String content);

    void hidePlaceholder();

    void setData(List<SingleMonthSettleBean> singleMonthSettleBeanList);
}
