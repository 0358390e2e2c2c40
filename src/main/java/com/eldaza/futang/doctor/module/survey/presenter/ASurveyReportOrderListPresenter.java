package com.eldaza.futang.doctor.module.survey.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.survey.view.ISurveyReportOrderListView;

/**
 * 调查问诊单列表 Presenter 抽象类
 */
public abstract class ASurveyReportOrderListPresenter extends ABasePresenter<ISurveyReportOrderListView> {

    /**
     * 加载数据
     *
     * @param isLoadMore
     * @param status     订单状态
     * @param pageNumber
     * @param startDate
     * @param endDate
     * @param keyword
     * @param sortType
     */
    public abstract void loadNewData(boolean isLoadMore, String status, int pageNumber, String startDate, String endDate, String keyword, String sortType);

    /**
     * searchType selects which set of filter options is loaded for the order list.
     */
    public abstract void loadOrderCondition(int searchType);

    /**
     * Takes the same searchType values as loadOrderCondition.
     */
    public abstract void loadUMDoctoeData(int searchType);
}
