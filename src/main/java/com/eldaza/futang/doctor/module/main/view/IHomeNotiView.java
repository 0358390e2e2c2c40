/*
 * Callbacks for a paged HomeNewNotiBean notice list, with load-more, refresh-time and
 * empty-placeholder hooks, plus the data-less signal sysNoticeStatusSuccess.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.HomeNewNotiBean;

import java.util.List;

public interface IHomeNotiView extends IBaseView {
    void setHomeNotiData(List<HomeNewNotiBean> data);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    /**
     * Carries no payload and reports only success.
     */
    void sysNoticeStatusSuccess();
    
    void loadFinish();

    void updateLoadTime();

    /**
     * 显示死位图 数据为空的时候
     *
     * @param drawable
     * @param des
     */
    void showPlaceholder(Drawable drawable, String des);

    /**
     * 隐藏死位图 有数据了的时候
     */
    void hidePlaceholder();
}
