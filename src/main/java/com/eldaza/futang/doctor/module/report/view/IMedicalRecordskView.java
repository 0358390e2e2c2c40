/*
 * Declares the callbacks of the medical record screen for one patient. Separate methods deliver
 * the record detail, basic patient info, visit history, groups and labels. Each change, such as
 * grouping, tagging, remarks, adding a group or label, accepting, refusing or inviting, has its
 * own success callback, and most of these carry no data. onStartLoading and onStopLoading bracket
 * requests with a loading message.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorLabelBean;
import com.eldaza.futang.doctor.module.report.bean.PatInfoBean;
import com.eldaza.futang.doctor.module.report.bean.PatientRecordDetailBean;

import java.util.List;

/**
 * 病历
 */
public interface IMedicalRecordskView extends IBaseView{

    /**
     * set病案的数据
     * @param entity
     */
    public void setData(PatientRecordDetailBean entity);

    /**
     * 病历详情
     * @param entity
     */
    public void setPatBaseInfoData(PatInfoBean entity);

    /**
     * 开始请求数据（弹出 loading）
     * @param s
     */
    public void onStartLoading(String s);
    /**
     * 结束请求（隐藏 loading）
     */
    public void onStopLoading();

    /**
     * 病患分组列表数据
     *
     * @param patDoctorGroupBeans
     */
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> patDoctorGroupBeans);

    /**
     * Receives the patient's past visits as VisitingRecordBean entries.
     */
    void setMedHistoryData(List<VisitingRecordBean> patientRecordDetailData);

    /**
     * 设置分组carline的成功
     */
    void setPatGroupingSuccess();

    /**
     * 设置自定义标签carline的成功
     */
    void setPatTagsSuccess();

    /**
     * 设置备注成功carline的成功
     */
    void setPatRemarkSuccess();

    /**
     * Receives the doctor's labels for this patient in one PatDoctorLabelBean.
     */
    void setPatDoctorLabelData(PatDoctorLabelBean patDoctorLabelBean);

    void onGetGroupListSuccess(List<GroupsBean> list);

    void onAddGroupSuccess();

    void onAddCustomLabelSuccess();

    /**
     * Unlike the other success callbacks, this one carries the resulting custom label list.
     */
    void onSetCustomLabelSuccess(List<CustomLabelBean> mlist);

    /**
     * 接诊的返回
     */
    public void acceptSuccess();

    /**
     * 拒绝的返回
     */
    public void refuseSuccess();

    /**
     * 发起邀请的返回
     */
    public void inviteSuccess();

}
