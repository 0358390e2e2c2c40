/*
 * Declares the callbacks a patient-record presenter uses to drive its screen. These are loading
 * start and stop, plus two ways to deliver prescription contents: as flat PatientRecipelDrugBean
 * items, or as RecipeBean groups that each hold drugs. The overridden members restate the
 * IBaseListView contract for VisitingRecordBean lists.
 */
package com.eldaza.futang.doctor.module.patient.record.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;

import java.util.List;

public interface IPatientRecordView extends IBaseListView<VisitingRecordBean> {
    @Override
    public void hidePlaceholder();
    @Override
    public void loadFinish();
    public void onStartLoading();
    public void onStopLoading();
    /**
     * Delivers drug rows directly. Implementations receive null, empty or filled lists.
     */
    public void ontRecipelDrugs(List<PatientRecipelDrugBean> datas);
    public void onReloadRecipes(List<RecipeBean> datas);
    @Override
    public void setLoadMore(boolean canLoadMore);
    @Override
    public void showPlaceholder(Drawable drawable, String message);
    @Override
    public void updateLoadTime();
}
