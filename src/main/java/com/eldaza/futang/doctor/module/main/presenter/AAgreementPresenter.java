/*
 * Abstract presenter bound to an IAgreementView, whose one operation fetches agreement content for
 * that view.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IAgreementView;

public abstract class AAgreementPresenter extends ABasePresenter<IAgreementView> {
    public abstract void getAgreement();
}
