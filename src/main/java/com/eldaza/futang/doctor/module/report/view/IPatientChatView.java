/*
 * Declares the callbacks of the patient chat screen: setChatInfoData receives an order's chat data
 * as one PatientChatBean, and the loading pair brackets the request.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.report.bean.PatientChatBean;

public interface IPatientChatView extends IBaseView {

    /**
     * 拿到订单的聊天数据落地
     *
     * @param patientChatBean
     */
    public void setChatInfoData(PatientChatBean patientChatBean);

    /**
     * 开始请求数据（弹出 loading）
     *
     * @param s
     */
    public void onStartLoading(String s);

    /**
     * 结束请求（隐藏 loading）
     */
    public void onStopLoading();
}
