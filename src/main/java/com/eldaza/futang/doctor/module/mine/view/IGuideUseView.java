/*
 * Callbacks for a paged list of AppUpdateListBean entries, with load-finish, load-more, load-time
 * and placeholder controls matching the other list views here.
 */
package com.eldaza.futang.doctor.module.mine.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.AppUpdateListBean;

import java.util.List;

public interface IGuideUseView extends IBaseView {
    void loadFinish();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String content);

    void hidePlaceholder();

    void setUpdateList(List<AppUpdateListBean> appUpdateListBeanList);
}
