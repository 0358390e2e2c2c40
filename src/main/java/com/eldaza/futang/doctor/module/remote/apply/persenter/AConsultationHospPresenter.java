/*
 * Declares the requests a consultation hospital screen can make of its presenter: the hospital
 * list, and one hospital's details or departments by id.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.apply.view.IConsultationHospView;

public abstract class AConsultationHospPresenter extends ABasePresenter<IConsultationHospView> {
    public abstract void getHospitalLists();
    public abstract void getHospitalInfo(int hospitalId);
    public abstract void getHospitalDepts(int hospitalId);
}
