/*
 * View contract for a refusal screen: it gets RefuseBean reasons and SelectBean results, a success
 * callback, and loading start and stop calls.
 */
package com.eldaza.futang.doctor.module.order.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.entity.SelectBean;

import java.util.List;

public interface IRefuseDetailView extends IBaseView {
    void setRefuseReason(List<RefuseBean> list);

    void setResultList(List<SelectBean> list);

    void setSuccess();

    void onStartLoading();
    void onStopLoading();

}
