package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IAPhoneForwardView;

public abstract class APhoneForwardPresenter extends ABasePresenter<IAPhoneForwardView> {


    /**
     * Queries appointment orders for the given appointment date.
     */
    public abstract void queryAptOrders(String aptDate);


}
