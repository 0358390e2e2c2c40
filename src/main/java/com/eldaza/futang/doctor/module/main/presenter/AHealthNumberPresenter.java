/*
 * Abstract presenter contract for an IHealthNumberView: a paged list load for a hospital, a header
 * load, and setting text content on an item by id.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IHealthNumberView;

public abstract class AHealthNumberPresenter extends ABasePresenter<IHealthNumberView> {
    public abstract void loadListData(final boolean isLoadMore, int pageNum, String hospId);
    public abstract void loadHeaderData();
    public abstract void setOperationContent(int id, String content);

}
