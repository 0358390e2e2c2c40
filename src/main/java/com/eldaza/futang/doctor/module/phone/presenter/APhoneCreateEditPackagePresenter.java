/*
 * Defines what the phone service package create and edit screen can ask its presenter to do:
 * create, change or remove a package, load the doctor's packages and query notices. Results go
 * back through IPhoneCreateEditPackageView.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.phone.view.IPhoneCreateEditPackageView;

import java.util.Map;

public abstract class APhoneCreateEditPackagePresenter extends ABasePresenter<IPhoneCreateEditPackageView> {

    public abstract void createServicePhonePackage(Map<String, String> params);

    public abstract void removeServicePhonePackage(int mPhonePackageId);

    public abstract void changeServicePhonePackage(Map<String, String> params);

    public abstract void loadService();

    public abstract void queryNotices(Map<String, String> params);
}
