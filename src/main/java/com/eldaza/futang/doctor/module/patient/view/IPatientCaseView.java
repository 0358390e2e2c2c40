/*
 * View contract for a paged list of collected patients that, beyond the base list callbacks, takes
 * filter data, a next page marker, and loading start and stop signals.
 */
package com.eldaza.futang.doctor.module.patient.view;

import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.conversation.entity.PatFilterBean;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;

public interface IPatientCaseView extends IBaseListView<CollectPatientBean> {
    void setSearchData(PatFilterBean patFilterBean);
    void setNextPage(NextPageBean nextPage);
    void onStopLoading();
    void onStartLoading();
}
