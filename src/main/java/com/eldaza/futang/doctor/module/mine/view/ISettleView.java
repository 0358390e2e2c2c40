/*
 * Callbacks for the settlement screen, which receives a SettleAccountBean through IBaseObjectView.
 * It adds the paged-list controls, delivery of queried bank cards, and a loading start that takes
 * a message.
 */
package com.eldaza.futang.doctor.module.mine.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.mine.entity.SettleAccountBean;
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;

import java.util.List;

public interface ISettleView extends IBaseObjectView<SettleAccountBean> {
    void loadFinish();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String content);

    void hidePlaceholder();

    void onQueryCardSuccess(List<BankCardBean> beans);

    void onStartLoading(String msg);

    @Override
    void onStopLoading();
}
