package com.eldaza.futang.doctor.module.survey.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.survey.view.ISROrderApplyView;

/**
 * 处理问诊单 受理Presenter 抽象类
 */
public abstract class ASurveyReportApplyPresenter extends ABasePresenter<ISROrderApplyView> {

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 接单提交
     */
    public abstract void doAccept();

    /**
     * 加载拒绝就诊原因
     */
    public abstract void loadRefuseReason();

    /**
     * 拒绝就诊提交
     */
    public abstract void doRefuse(String refuseId);
}
