package com.eldaza.futang.doctor.module.survey.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.db.entity.SurveyReport;
import com.eldaza.futang.doctor.module.survey.view.ISROrderDisposeView;

/**
 * 处理申请单 问诊Presenter 抽象类
 */
public abstract class ASurveyReportDisposePresenter extends ABasePresenter<ISROrderDisposeView> {

    /**
     * 加载问诊单数据
     */
    public abstract void loadData();

    /**
     * 清空记录的问诊结果 和 调查结果
     */
    public abstract void clearDisposeResult();

    /**
     * 根据临床诊断查询处方规则
     * @param diagnoseId
     */
    public abstract void loadRecipeHp(int diagnoseId);

    /**
     * 保存问诊结果 临时
     * @param disposeResult
     */
    public abstract void saveDisposeResult(String disposeResult);

    /**
     * 保存问诊结果
     * @param disposeResult
     */
    public abstract void disposed(String disposeResult);

    /**
     * 查询问诊结果 返回为null表示无数据
     */
    public abstract SurveyReport queryDisposeResult();

    /** 暂不接诊  获取取消接诊的原因 */
    public abstract void loadRefuseReason();

    /** 暂不接诊  取消接诊 */
    public abstract void quitOrder(String refuseId);

    /**
     * 拒绝接诊
     */
    public abstract void abandon();
    /**
     * 加载临床诊断数量
     */
    public abstract void loadRecipeHpCount(int conpatibility);

    /** 进入保健订阅 */
    public abstract void startHealthFood();

    /** 进入处方笺 */
    public abstract void startRecipe(int decisionforhospitalization);
}
