/*
 * View contract for a paged patient list screen. It shows patient items through the base list
 * view. It also receives history entries, date groupings and a next page marker, plus loading
 * start and stop signals.
 */
package com.eldaza.futang.doctor.module.patient.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientItemBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;

import java.util.List;

public interface IPatientNewView extends IBaseListView<PatientItemBean> {

    void setDataHistoryList(List<PatientNewBean> superaddictionRegistList);
    void setNextPage(NextPageBean data);
    void setDataList(List<PatientListDateBean> dateList);
    void onStopLoading();
    void onStartLoading();

    /**
     * These overrides redeclare methods inherited from the base list view, so implementers must
     * supply them either way.
     */
    @Override
    void setLoadMore(boolean isLoadMoreEnable);

    @Override
    void showPlaceholder(Drawable drawable, String s);

    @Override
    void hidePlaceholder();

    @Override
    void updateLoadTime();

    @Override
    void loadFinish();
}
