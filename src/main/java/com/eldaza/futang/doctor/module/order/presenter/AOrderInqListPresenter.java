/*
 * Abstract presenter contract bound to IOrderInqListView. Subclasses load paged current and
 * history orders, filtered by service type and department. They also load filter conditions and
 * disease data, and accept or refuse reports.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;

public abstract class AOrderInqListPresenter extends ABasePresenter<IOrderInqListView> {
    public abstract void loadHistoryData(boolean refresh, String serType,String departId,String diseaseHistory, int pageIndex, int pageSize);
    public abstract void loadData(boolean refresh, String status, String serType , String departId , int pageIndex, int pageSize);
    public abstract void loadOrderCondition(int role);
    public abstract void loadDiseaseData();
    public abstract void acceptReport();
    public abstract void refuseReport();
}
