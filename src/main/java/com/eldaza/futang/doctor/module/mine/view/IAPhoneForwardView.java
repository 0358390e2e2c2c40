/*
 * Callbacks for the phone forward screen: loading start and stop, plus delivery of the
 * QueryAptOrders result.
 */
package com.eldaza.futang.doctor.module.mine.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.QueryAptOrders;

public interface IAPhoneForwardView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setAptOrders(QueryAptOrders aptOrders);
}
