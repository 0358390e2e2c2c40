/*
 * Contract for a presenter bound to IReferralPlusHospitalListView; its single method takes no
 * arguments and loads the hospital list.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referralplus.view.IReferralPlusHospitalListView;

/**
 * 转诊+医院列表
 */
public abstract class APlusHospitalListPresenter extends ABasePresenter<IReferralPlusHospitalListView> {
    public abstract void getHospitalLists();
}
