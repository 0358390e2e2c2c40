/*
 * Callbacks for a remote-order list screen: replace the shown items, flag whether more data
 * exists, and end a refresh.
 */
package com.eldaza.futang.doctor.module.remote.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;

import java.util.List;

public interface IRemoteOrderListView extends IBaseView {


    void setData(List<RemoteOrderListBean> list);

    void setNoMoreData(boolean noMoreData);

    void setOnStopRefresh();
}
