/*
 * Presenter contract for a patient list bound to IPatientNewView: it loads a list of dates, a
 * history list between a start date and an end date, and a visit's next page.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.patient.view.IPatientNewView;

public abstract class APatientNewPresenter extends ABasePresenter<IPatientNewView> {
    /**
     * 加载日期列表
     */
    public abstract void getDateList();

    public abstract void getDateHistoryList(String startDate, String endDate);

    /**
     * 即将跳转到下一页执行的方法
     */
    public abstract void getHosVisitNextPage(String hospPMedcardCode);
}
