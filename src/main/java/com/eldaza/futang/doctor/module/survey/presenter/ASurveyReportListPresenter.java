/*
 * Contract for a presenter that feeds SurveyReportItemBean rows to an IBaseListView through one
 * paged load, where the caller passes a status filter and the page number.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;
import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.survey.entity.SurveyReportItemBean;

/**
 * 调查问诊单列表 Presenter 抽象类
 */
public abstract class ASurveyReportListPresenter extends ABasePresenter<IBaseListView<SurveyReportItemBean>> {

    public abstract void loadData(boolean isLoadMore, String status, int pageNumber);
}
