/*
 * Declares the callbacks of the patient detail screen: it receives the order's chat session info
 * and the patient's group list, is told when grouping or adding a group succeeds, and shows or
 * hides a loading message around requests.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import java.util.List;

public interface IPatientDetailView extends IBaseView {

    /**
     * 聊天数据的接口
     *
     * @param chatInfoBeans
     */
    void setOrderChatInfo(DoctorSessionChatInfo chatInfoBeans);

    /**
     * 病患分组列表数据
     *
     * @param patDoctorGroupBeans
     */
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> patDoctorGroupBeans);

    /**
     * 设置分组carline的成功
     */
    public void setPatGroupingSuccess();

    /**
     * Receives the full list of groups as GroupsBean entries.
     */
    void onGetGroupListSuccess(List<GroupsBean> mlist);

    void onAddGroupSuccess();

    /**
     * 开始请求数据（弹出 loading）
     *
     * @param s
     */
    public void onStartLoading(String s);

    /**
     * 结束请求（隐藏 loading）
     */
    public void onStopLoading();

}
