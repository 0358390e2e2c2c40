/*
 * View contract that wraps work in loading start and stop calls and receives all order counts in
 * one OrderListNumBean.
 */
package com.eldaza.futang.doctor.module.order.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.OrderListNumBean;

public interface IOrderListView extends IBaseView {
    void onStartLoading();
    void onStopLoading();

    /**
     * 获取订单列表数量
     * @param orderListNumBean
     */
    void setOrderListNumBean(OrderListNumBean orderListNumBean);
}
