/*
 * Declares the two requests a case or follow-up detail presenter must serve for its view:
 * prescription data from a query map, and an archived case looked up by its id.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.ICaseOrDiagnosisDetailView;

import java.util.Map;

/**
 * Brief:病例/复诊详情预留
 */
public abstract class ACaseOrDiagnosisDetailPresenter extends ABasePresenter<ICaseOrDiagnosisDetailView> {

    public abstract void getPtRxInfo(Map<String, String> map);

    public abstract void loadArchCaseData(String archHisId);
}
