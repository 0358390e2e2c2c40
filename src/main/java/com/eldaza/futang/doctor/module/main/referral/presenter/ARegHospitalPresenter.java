/*
 * Presenter contract for the hospital registration view. One call fetches a hospital's information
 * by id; the other fetches its department list.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IRegistrationHospitalView;

public abstract class ARegHospitalPresenter extends ABasePresenter<IRegistrationHospitalView> {
    /*获取医院信息*/
    public abstract void getHospitalInfo(int hospitalId);
    /*获取医院科室*/
    public abstract void getHospitalDepts(int hosId);
}
