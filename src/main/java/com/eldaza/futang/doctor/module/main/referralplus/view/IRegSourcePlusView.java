/*
 * View contract that PlusRegSourcePresenterImpl reports to: loading toggles, server time, slots,
 * the end of a refresh, and slot-check errors.
 */
package com.eldaza.futang.doctor.module.main.referralplus.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;

import java.util.List;

public interface IRegSourcePlusView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void getServerTime(ServerTime serverTime);

    /**
     * Called when the slot query ends, whether it succeeded or the server rejected it.
     */
    void setOnStopRefresh();

    void setPlusDeptSourceBeans(List<PlusDeptSourceBean> data);

    void  checkPutAptOrderError(String msg);

}
