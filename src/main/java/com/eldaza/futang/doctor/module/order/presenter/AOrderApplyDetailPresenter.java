/*
 * Abstract presenter contract for an order-application detail screen. Subclasses load the order
 * and accept it by either of two routes.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.order.view.IOrderInqApplyDetailView;

public abstract class AOrderApplyDetailPresenter extends ABasePresenter<IOrderInqApplyDetailView> {
    public abstract void getDetail();
    public abstract void doInqAccept();
    public abstract void doPhoneAccept();
}
