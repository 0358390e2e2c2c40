/*
 * Callbacks for a logout screen: loading start and stop, then success or an error message.
 */
package com.eldaza.futang.doctor.module.mine.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface IALogoutView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void logoutSuccess();

    void logoutError(String msg);
}
