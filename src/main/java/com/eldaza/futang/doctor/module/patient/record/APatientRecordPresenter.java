/*
 * Contract for the visiting-record presenter bound to IPatientRecordView: it loads a patient's
 * visit history, the drugs for a prescription query, recipes for an order, and a chat-record web
 * URL.
 */
package com.eldaza.futang.doctor.module.patient.record;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.module.patient.record.view.IPatientRecordView;

import java.util.Map;

public abstract  class APatientRecordPresenter extends ABasePresenter<IPatientRecordView> {

    public abstract void getDateList(String mcid);
    public abstract void getPtRxInfo(Map<String, String> map);
    public abstract void getPtRxInfoRecipes(String orderId);
    /**
     * The URL is delivered through the listener and not through the view.
     */
    public abstract void loadChatRecordUrl(String loginMobile,String orderId, final OnWebUrlCallBackListener onCallBackListener);
}
