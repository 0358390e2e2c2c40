/*
 * Single callback that hands the view an OrderDetailBean once it is loaded.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;

public interface INotiInfoView extends IBaseView {
    void setData(OrderDetailBean orderBean);
}
