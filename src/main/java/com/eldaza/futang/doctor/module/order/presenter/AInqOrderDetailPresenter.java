/*
 * Abstract presenter contract bound to IInqOrderDetailView through ABasePresenter. Subclasses
 * fetch one order's detail, its comments and its related lists, push them to that view, and change
 * the order's type.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.order.view.IInqOrderDetailView;

public abstract class AInqOrderDetailPresenter extends ABasePresenter<IInqOrderDetailView> {
    public abstract void getDetail();

    public abstract void getPraiseDetail();

    public abstract void loadRecipeHp(int type);

    public abstract void loadOrderType();

    public abstract void setOrderType(int orderType);

    public abstract void lookSentRecipes();

    public abstract void lookSentHps();
}
