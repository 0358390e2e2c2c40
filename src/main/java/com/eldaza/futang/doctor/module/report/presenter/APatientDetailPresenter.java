/*
 * Declares the patient detail presenter's group operations (listing, adding, assigning and loading
 * a patient's groups), plus loading a doctor's session chat info by session and patient id.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IPatientDetailView;

import java.util.List;

/**
 * Brief:患者详情列表预留
 */
public abstract class APatientDetailPresenter extends ABasePresenter<IPatientDetailView> {

    public abstract void loadGroupList();

    public abstract void addGroupData(String name,int patId);

    public abstract void setPatGroup(int patId, List<String> idList, int type);
    public abstract void loadPatGroupingData(int patId);

    public abstract void loadDoctorSessionChatInfo( int sessionId, int patId);
}
