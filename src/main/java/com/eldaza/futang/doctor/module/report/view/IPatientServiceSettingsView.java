/*
 * Declares the callbacks of the patient service settings screen: it receives the service settings
 * and the charge state of follow-up, urgent and check fees, is told when the assistant fee charge
 * or an invitation succeeds, and shows a loading message around requests.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.report.bean.CheckInFeeBean;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;

public interface IPatientServiceSettingsView extends IBaseView {
    public void setData(PatientServiceBean patientServiceBean);
    /**
     * 复诊，加急费，检查费的设置，收费状态
     * @param checkInFeeBean
     */
    public void setCheckInFeeChargeTypeData(CheckInFeeBean checkInFeeBean);

    /**
     * 助理服务费收费的成功
     */
    public void setPatFeeChargeSuccess();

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

    public void inviteSuccess();

}
