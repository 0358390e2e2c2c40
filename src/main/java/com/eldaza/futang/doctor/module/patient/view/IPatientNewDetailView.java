/*
 * Callbacks for a patient detail screen: collect and uncollect results, loading start and stop,
 * and the prescription drug list once it has been fetched.
 */
package com.eldaza.futang.doctor.module.patient.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;

import java.util.List;

public interface IPatientNewDetailView extends IBaseView {
    void onCollectSuccess();
    void onUnCollectSuccess();
    void onStopLoading();
    void onStartLoading();
    void onPtRxInfoSuccess(List<PatientRecipelDrugBean> recipeList);
}
