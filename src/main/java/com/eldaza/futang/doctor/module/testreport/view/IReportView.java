/*
 * Declares the report screen's view callbacks: start and stop loading, and receive a list of test
 * reports or inspection reports, each together with a hospital id.
 */
package com.eldaza.futang.doctor.module.testreport.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;

import java.util.List;

public interface IReportView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void getTestReports(List<QiluReports> mList, int hospId);

    void getInspectReports(List<InspectReportBean> mList, int hospId);
}
