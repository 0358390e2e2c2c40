/*
 * Presenter contract for the phone package list screen: a single request that loads the doctor's
 * service packages.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.phone.view.IPhonePackageListView;

public abstract class APhonePackageListPresenter extends ABasePresenter<IPhonePackageListView> {

    public abstract void loadService();
}
