/*
 * Presenter contract bound to IRegDeptView, with one call that fetches a department's details by
 * department id and hospital id.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IRegDeptView;

public abstract class ARegDeptPresenter extends ABasePresenter<IRegDeptView> {
    /*获取医院科室*/
    public abstract void getHospDeptInfo(int deptId ,int hospitalId);
}
