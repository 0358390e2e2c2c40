/*
 * Presenter contract for the referral history view. One call loads referral orders for a hospital
 * id; the other requests the WxMed service QR code for a hospital id.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IReferralHistoryView;

public abstract class AReferralHistoryPresenter extends ABasePresenter<IReferralHistoryView>{

    public abstract void getRefOrders(int hospId);
    public abstract void getWxMedServiceQrcode(int hospid);
}
