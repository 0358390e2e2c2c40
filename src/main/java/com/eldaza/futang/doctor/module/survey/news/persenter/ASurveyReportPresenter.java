/*
 * Declares the contract for a presenter bound to ISSurveyView: two paged list loaders that each
 * take a status filter, and accepting an order by id.
 */
package com.eldaza.futang.doctor.module.survey.news.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.survey.news.view.ISSurveyView;

public abstract class ASurveyReportPresenter extends ABasePresenter<ISSurveyView> {

    public abstract void loadDataPool(boolean isLoadMore, String status);

    public abstract void loadDataMyPatient(boolean isLoadMore,String status);

    public abstract void acceptOrder(String orderId);
}
