/*
 * Presenter contract for a patient detail screen bound to IPatientNewDetailView: fetching
 * prescription info from a parameter map, sending an SMS invitation, and collecting or
 * uncollecting a patient.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.patient.view.IPatientNewDetailView;

import java.util.Map;

public abstract class APatientNewDetailPresenter extends ABasePresenter<IPatientNewDetailView> {
    public abstract void getPtRxInfo(Map<String, String> map);

    /**
     * 短信邀请
     */
    public abstract void inviteSms(String phone, int patId);

    /**
     * 收藏
     */
    public abstract void doCollectPatient(int type, String mcid, int hospId);
}
