/*
 * Presenter contract bound to ISelectPatListView, with one call that loads the patient list and
 * takes its refresh argument as a string.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.ISelectPatListView;

public abstract class ASelectPatListPresenter extends ABasePresenter<ISelectPatListView> {

    public abstract void getSelectPatList(String PageRefresh);

}
