/*
 * Callback the patient-info presenter uses to hand a loaded PatientInfoBean to its view.
 */
package com.eldaza.futang.doctor.module.patient.info.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.patient.info.PatientInfoBean;

public interface IPatientInfoView extends IBaseView {
    void setDateInfo(PatientInfoBean patientInfoBean);
}
