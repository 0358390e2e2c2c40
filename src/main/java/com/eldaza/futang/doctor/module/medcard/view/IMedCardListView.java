/*
 * Contract for a medical-card list screen: show loading with a message, stop loading, and receive
 * the user's card list.
 */
package com.eldaza.futang.doctor.module.medcard.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;

import java.util.List;

public interface IMedCardListView extends IBaseView {

    void onStartLoading(String content);

    void onStopLoading();

    void setQiLuUserMedCards(List<UserMedCardInfo> qiLuUserMedCards);
}
