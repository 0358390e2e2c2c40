/*
 * Presenter contract bound to IQiLuSelectPatView that declares two operations. One takes a QR code
 * string; the other takes a card id and a card number.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IQiLuSelectPatView;

public abstract class AQiLuSelectPatPresenter extends ABasePresenter<IQiLuSelectPatView> {

    public abstract void transCardnoQrcodeToUser(String qrcode);

    public abstract void decodeCardQrcode(String cardId,String cardNo);
}
