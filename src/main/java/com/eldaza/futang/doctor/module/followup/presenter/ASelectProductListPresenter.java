/*
 * Declares a presenter contract for loading the product list without arguments and for searching
 * the drug list by keywords.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IProductListView;

public abstract class ASelectProductListPresenter extends ABasePresenter<IProductListView> {
    public abstract void getProductList();

    public abstract void getDrugsList(String keywords);
}
