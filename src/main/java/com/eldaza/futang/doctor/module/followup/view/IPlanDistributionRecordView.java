/*
 * Refreshable list of patient entries with a no-more-data flag, an end-of-refresh signal, and
 * loading start and stop.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;

import java.util.List;

public interface IPlanDistributionRecordView extends IBaseView{

    void setDataList(List<PatientListInfoBean> list);

    void setNoMoreData(boolean isNoMoreData);

    void setOnStopRefresh();

    void onStartLoading();

    void onStopLoading();
}
