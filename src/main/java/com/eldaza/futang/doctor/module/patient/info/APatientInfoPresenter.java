/*
 * Presenter contract for IPatientInfoView screens; subclasses implement getDateInfo to load data
 * for the given medical card id.
 */
package com.eldaza.futang.doctor.module.patient.info;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.patient.info.view.IPatientInfoView;

public abstract class APatientInfoPresenter extends ABasePresenter<IPatientInfoView> {

    public abstract void getDateInfo(String medicalId);
}
