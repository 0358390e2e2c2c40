/*
 * Declares a presenter bound to IPresTempEditTitleView whose one abstract operation fetches
 * department diseases.
 */
package com.eldaza.futang.doctor.module.template.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.template.view.IPresTempEditTitleView;

public abstract class APresTempEditTitlePresenter extends ABasePresenter<IPresTempEditTitleView> {

    public abstract void getDeptDiseases();
}
