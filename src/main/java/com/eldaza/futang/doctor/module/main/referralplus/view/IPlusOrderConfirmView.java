/*
 * Confirm-screen view: toggles loading and shows an order-placement error message.
 */
package com.eldaza.futang.doctor.module.main.referralplus.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface IPlusOrderConfirmView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void putAptOrderError(String msg);
}
