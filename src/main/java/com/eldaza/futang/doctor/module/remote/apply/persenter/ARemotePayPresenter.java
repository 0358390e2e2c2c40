/*
 * Declares the payment presenter's requests, each keyed by order number: orderControl with an int
 * operation code, getApplyUnipay, and an order status query.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.apply.view.IRemotePayView;

/**
* 远程会诊支付
*/
public abstract class ARemotePayPresenter extends ABasePresenter<IRemotePayView> {
    public abstract void orderControl(String orderNo ,int op);
    public abstract void getApplyUnipay(String orderNo);
    public abstract void queryOrderStatus(String orderNo);

}
