/*
 * Contract for a presenter bound to IPlusHospDeptView that loads a hospital's details and its
 * department list, both keyed by hospId.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusHospDeptView;

public abstract class APlusHospDeptPresenter extends ABasePresenter<IPlusHospDeptView> {
    public abstract void getHospitalInfo(int hospId);

    public abstract void queryRefHospDept(int hospId);
}
