/*
 * Declares a presenter contract with one call that loads the disease list matching the given
 * keywords.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IDiseaseListView;

public abstract class ASelectDiseaseListPresenter extends ABasePresenter<IDiseaseListView> {
    public abstract void getDiseaseList(String keywords);
}
