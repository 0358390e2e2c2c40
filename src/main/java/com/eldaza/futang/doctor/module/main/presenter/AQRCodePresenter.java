/*
 * Abstract presenter contract for an IQRCodeView with one parameterless call that fetches a QR
 * code.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IQRCodeView;

public abstract class AQRCodePresenter extends ABasePresenter<IQRCodeView> {
    public abstract void getQRCode();
}
