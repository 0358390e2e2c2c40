/*
 * View contract for an order application detail screen, fed a detail bean and wrapped in loading
 * start and stop calls.
 */
package com.eldaza.futang.doctor.module.order.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;

public interface IOrderInqApplyDetailView extends IBaseView {
    void setData(OrderDetailBean orderDetailBean);

    void onStartLoading();

    void onStopLoading();

    /**
     * Gets the accept result together with a separate id string.
     */
    void onAccepted(AcceptOrderBean acceptOrderBean, String id);
}
