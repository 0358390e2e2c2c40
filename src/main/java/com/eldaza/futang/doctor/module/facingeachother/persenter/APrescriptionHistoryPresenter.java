/*
 * Declares the prescription-history presenter contract for IPrescriptionHistoryView; one load
 * takes the patient id as a String and the other as an int.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.facingeachother.view.IPrescriptionHistoryView;

public abstract class APrescriptionHistoryPresenter extends ABasePresenter<IPrescriptionHistoryView> {
    //加载历史记录
    public abstract void loadHistoryData(boolean pullToRefresh, String patientId, String operationId);
    //加载电子处方
    public abstract void loadRecipeData(int patientId);


}
