/*
 * Declares the operations a medical records presenter offers its view: loading a patient's base
 * info, history, labels and groups; editing groups, remarks and tags; managing custom labels; and
 * accepting or refusing reports and invites. Implementations supply the requests, and this type
 * only fixes the method set.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IMedicalRecordskView;

import java.util.List;

public abstract class AMedicalRecordskPresenter extends ABasePresenter<IMedicalRecordskView> {
    public abstract void loadPatBaseInfoData(int patId);
    public abstract void loadMedHistoryV2Data(final int patId, int pageType);
    public abstract void loadData(int patId);
    public abstract void loadPatLabelData(int patId);
    public abstract void loadPatGroupingData(int patId);

    public abstract void loadGroupList();

    public abstract void addGroupData(String name, int patId);

    /**
     * The group methods here repeat those declared by APatientDetailPresenter, with the same
     * signatures.
     */
    public abstract void setPatGroup(int patId, List<String> idList, int type);

    public abstract void setPatRemark(int patId, String remark);
    public abstract void loadCustomLabel();

    public abstract void setPatTags(int patId, List<String> tagIds, List<String> tags);
    public abstract void addCustomLabel(int type, String tag);
    public abstract void verifyStatus(int patId);
    public abstract void sendBindCardMsg(int patId);
    public abstract void acceptReport(String reportId, int cancelReport);

    /**
     * 拒绝报到
     * @param reportId
     */
    public abstract void refuseReport(String reportId);
    public abstract void acceptInvite(int patId);
    public abstract void refuseInvite(int patId);

}
