/*
 * Declares the presenter contract for a DoctorInfoView: one call loads the doctor's profile and
 * another submits two edited text fields.
 */
package com.eldaza.futang.doctor.module.doctor.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctor.view.DoctorInfoView;

public abstract class ADoctorInfoPresenter extends ABasePresenter<DoctorInfoView> {
    /**
     * 加载数据
     */
    abstract public void loadData();

    /**
     * 提交数据
     */
    abstract public void setDoctorData(String majorIn, String introduce);
}
