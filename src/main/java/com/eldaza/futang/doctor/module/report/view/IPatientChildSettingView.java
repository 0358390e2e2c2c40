/*
 * Declares the callbacks of a patient's service settings page: it receives the service settings
 * and special package charge data, learns when the assistant service fee charge succeeds, and
 * shows or hides a loading message.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;
import com.eldaza.futang.doctor.module.report.bean.SpecialPackageInfoBean;

public interface IPatientChildSettingView extends IBaseView {

    public void setData(PatientServiceBean patientServiceBean);

    public void setInqChargeData(SpecialPackageInfoBean SpecialPackageInfoBean);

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
    
}
