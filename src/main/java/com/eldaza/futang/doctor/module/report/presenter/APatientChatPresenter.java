/*
 * Declares a single load of chat info by id for a patient chat presenter.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IPatientChatView;

/**
 * Brief: 患者聊天
 */
public abstract class APatientChatPresenter extends ABasePresenter<IPatientChatView> {
    public abstract void loadChatInfoData(int id);
}
