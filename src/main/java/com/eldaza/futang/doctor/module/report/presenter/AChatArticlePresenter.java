/*
 * Declares what a chat article presenter must provide for its view: an agreement request, and
 * article loading for a patient id with or without a loading indicator.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IChatArticleView;

/**
 * Brief:聊天模块文章界面预留
 */
public abstract class AChatArticlePresenter extends ABasePresenter<IChatArticleView> {
    public abstract void getAgreement();

    public abstract void loadAeticleData(boolean showLoading, int patId);
}
