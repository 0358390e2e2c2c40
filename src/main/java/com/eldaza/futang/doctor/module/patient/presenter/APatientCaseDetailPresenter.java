/*
 * Presenter contract for a patient case detail screen bound to IPatientCaseDetailView; its one
 * request removes a patient from the doctor's collection.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.patient.view.IPatientCaseDetailView;

public abstract class APatientCaseDetailPresenter extends ABasePresenter<IPatientCaseDetailView> {
    public abstract void unCollect(int patId, int id);
}
