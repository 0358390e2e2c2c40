/*
 * Declares the presenter contract for IReportInformationView: loading data, and saving it as a
 * single content string; implementations choose the requests.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.IReportInformationView;

public abstract class AReportInformationPresenter extends ABasePresenter<IReportInformationView> {
    public abstract void loadData();
    public abstract void saveData(String content);
}
