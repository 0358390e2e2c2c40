/*
 * Contract for a presenter bound to ISROrderDisposedView that loads a handled survey order along
 * with its clinical diagnosis count, health product data and prescription data.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.survey.view.ISROrderDisposedView;

/**
 * 处理申请单 问诊Presenter 抽象类
 */
public abstract class ASurveyReportDisposedPresenter extends ABasePresenter<ISROrderDisposedView> {

    public abstract void loadData();

    /**
     * 加载临床诊断数量
     * @param decisionforhospitalization
     */
    public abstract void loadRecipeHp(int decisionforhospitalization);

    /** 加载健康品数据 */
    public abstract void loadHealthProduct();

    /** 加载方剂数据 */
    public abstract void loadRecipe();
}
