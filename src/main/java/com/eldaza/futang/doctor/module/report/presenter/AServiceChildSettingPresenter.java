/*
 * Declares the presenter behind the second-level service editing screen: loading a package's info
 * for a patient and changing that package's charge settings.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IPatientChildSettingView;

/**
 * Brief: 医生修改服务二级界面
 */
public abstract class AServiceChildSettingPresenter extends ABasePresenter<IPatientChildSettingView> {

    public abstract void loadSpecialPackageInfoV2Data(int patId, int pckId);

    public abstract void setChangePckCharge(int pid, int packId, int chargeType, int free, int freeValue, int freeType);
}
