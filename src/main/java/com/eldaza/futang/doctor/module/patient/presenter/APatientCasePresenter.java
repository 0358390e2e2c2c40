/*
 * Presenter contract for the collected-patients list bound to IPatientCaseView: paged loading by
 * patient type, fetching search filter data, and looking up a visit's next page by medical-card
 * code.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.patient.view.IPatientCaseView;

public abstract class APatientCasePresenter extends ABasePresenter<IPatientCaseView> {
    /**
     * 加载数据
     */
    public abstract void loadData(boolean isLoadMore, int patTypes);

    /**
     * 加载搜索数据
     */
    public abstract void loadSearchData(String time);

    /**
     * 即将跳转到下一页执行的方法
     */
    public abstract void getHosVisitNextPage(String hospPMedcardCode);

}
