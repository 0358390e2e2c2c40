/*
 * Declares the contract a presenter for the confirm-prescription screen must fulfil, typed to
 * IConfirmPrescribingView; every method returns void, so each outcome reaches the screen only
 * through that view.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.facingeachother.view.IConfirmPrescribingView;

import java.util.Map;

public abstract class AConfirmPrescribingPresenter extends ABasePresenter<IConfirmPrescribingView> {
    //签方商品列表
    public abstract void querylistPresc(String draftId);
    //下订单
    public abstract void createFacedOrder(String draftId);
    //关闭或发起送药到家
    public abstract void updateGoodsOrderStatus(Map<String,String> map,int closeSendUp);
    //查询面对面开方流程
    public abstract void queryFacedDoctorProcess();
    //检查医生签名
    public abstract void checkSignature();
    //查询患者就诊卡信息
    public abstract void queryPatientInfo(int patId);

}
