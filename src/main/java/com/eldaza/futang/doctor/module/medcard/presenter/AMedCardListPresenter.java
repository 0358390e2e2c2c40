/*
 * Abstract presenter for IMedCardListView whose single operation requests a user's medical cards
 * at one hospital.
 */
package com.eldaza.futang.doctor.module.medcard.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.medcard.view.IMedCardListView;

/**
 * 患者就诊卡可用列表
 */
public abstract class AMedCardListPresenter extends ABasePresenter<IMedCardListView> {
    public abstract void getQueryUserMedCards(String userid, int hospId);
}
