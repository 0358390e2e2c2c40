/*
 * Declares the presenter contract for loading patient group data in pages, with the caller
 * choosing both page number and page size.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IPatientGroupListView;

public abstract class APatientGroupListPresenter extends ABasePresenter<IPatientGroupListView> {
    public abstract void getGroupInfoDateList(int pageNum, int pageSize);
}
