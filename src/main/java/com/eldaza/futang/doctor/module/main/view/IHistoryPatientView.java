/*
 * Callbacks for a paged history-patient list of GroupInfoBean items, with load-more,
 * loading-indicator, refresh-time and empty-placeholder hooks. Unlike IGroupInfoView, its
 * onStartLoading takes no group id.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import java.util.List;

public interface IHistoryPatientView extends IBaseView {


    /**
     * Uses the same GroupInfoBean type as IGroupInfoView.setDataList.
     */
    void setDataList(List<GroupInfoBean> list);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();

    void updateLoadTime();

    /**
     * 加载完成不显示进度条
     */
    void loadFinish();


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
