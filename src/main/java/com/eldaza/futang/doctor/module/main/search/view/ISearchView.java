/*
 * Callbacks a search screen exposes so SearchPresenterImpl can push results, load-more
 * availability, empty-state placeholders and the end of each load.
 */
package com.eldaza.futang.doctor.module.main.search.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;

import java.util.List;

public interface ISearchView extends IBaseView {
    /**
     * Receives the full accumulated result list after each page, not just the newest page.
     */
    void setSearchData(List<CollectPatientBean> mList);

    void setLoadMore(boolean loadMore);//  是否加载有加载更多

    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();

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

    void updateLoadTime();

    void loadFinish();
}
