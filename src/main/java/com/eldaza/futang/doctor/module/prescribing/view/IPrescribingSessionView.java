/*
 * View contract for a prescribing session screen. It is called back when the session closes, when
 * its data arrives, and with each signature check's outcome.
 */
package com.eldaza.futang.doctor.module.prescribing.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.prescribing.bean.PrescribingSessionBean;

public interface IPrescribingSessionView extends IBaseView {
    void onCloseSuccess();

    void setPrescribingSessionBean(PrescribingSessionBean prescribingSessionBean);

    void checkSignatureSuccess();

    void checkSignatureError();
}
