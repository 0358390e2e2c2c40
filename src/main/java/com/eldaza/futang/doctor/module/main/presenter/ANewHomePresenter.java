/*
 * Abstract presenter contract for an INewHomeView with three parameterless loads: home order data,
 * the doctor's info, and main news.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.INewHomeView;

public abstract class ANewHomePresenter extends ABasePresenter<INewHomeView> {
    public abstract void loadHomeOrderData();

    public abstract void getDoctorInfo();

    public abstract void loadMainNews();
}
