/*
 * Declares the report-detail presenter for an IReportInfoView, with one film query by item type
 * and item value.
 */
package com.eldaza.futang.doctor.module.testreport.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.testreport.view.IReportInfoView;

public abstract class AReportInfoPresenter extends ABasePresenter<IReportInfoView> {
    public abstract void userQueryFilm(String queryItemType, String queryItemValue);
}
