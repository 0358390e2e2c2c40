/*
 * Callbacks for a classroom list: the presenter sets LiveListBean data, flags whether more data
 * remains, and tells the view to stop refreshing.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.LiveListBean;

import java.util.List;

public interface ILiveListView extends IBaseView {
    /**
     * 设置云课堂列表数据
     *
     * @param data
     */
    void setData(List<LiveListBean> data);

    /**
     * 设置是否没有更多数据
     *
     * @param bool
     */
    void setNoMoreData(boolean bool);

    void setOnStopRefresh();
}
