/*
 * Declares the two operations a presenter bound to InqSurfaceView must provide: loading the form
 * list for an order by query name, and sending chosen form ids.
 */
package com.eldaza.futang.doctor.module.takeinq.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.takeinq.view.InqSurfaceView;

public abstract class AInqSurfacePresenter extends ABasePresenter<InqSurfaceView> {

    /**
     * 发送表面问诊
     *
     * @param orderId
     * @param qFormInqIds
     */
    public abstract void sendQFormInq(String orderId, String qFormInqIds);

    /**
     * 获取表面问诊列表
     *
     * @param orderId
     * @param queryName
     */
    public abstract void listQFormInqs(String orderId, String queryName);

}
