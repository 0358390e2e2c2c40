/*
 * Declares a patient service settings presenter's requests: loading service and reply-times data
 * for a patient, setting a patient's fee charge, and accepting an invite.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IPatientServiceSettingsView;

/**
 * Brief:患者服务设置预留
 */
public abstract class APatientServiceSettingsPresenter extends ABasePresenter<IPatientServiceSettingsView> {
    public abstract void loadServiceData(int patId);

    public abstract void loadReplyTimesData(int patId);

    public abstract void setPatFeeCharge(int reqType, int patId, int pcgId, int id, int type, int price);

    public abstract void acceptInvite(int reqType);
}
