/*
 * Callbacks for a referral history screen: the presenter ends a load, toggles a placeholder,
 * stamps the refresh time and delivers the history entries. It also drives a loading indicator
 * around requests and supplies a QR code bean.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.module.main.referral.bean.WxMedQrCodeBean;

import java.util.List;

public interface IReferralHistoryView extends IBaseView {
    void loadFinish();

    void hidePlaceholder();

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String s);

    void setReferralHistoryList(List<ReferralHistoryBean> referralHistoryList);

    void onStartLoading();

    void onStopLoading();

    void setWxMedQrCodeBean(WxMedQrCodeBean wxMedQrCodeBean);
}
