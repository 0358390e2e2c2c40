/*
 * Presenter contract for a hospital list screen bound to IHospitalListView; subclasses supply the
 * single fetch method.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IHospitalListView;

public abstract class AHospitalListPresenter extends ABasePresenter<IHospitalListView> {
    /**
     * 获取医院列表
     */
    public abstract void getHospitalLists();
}
