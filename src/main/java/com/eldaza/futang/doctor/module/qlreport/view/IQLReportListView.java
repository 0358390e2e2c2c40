/*
 * Callbacks for a report list screen. Loading starts and stops are signalled, and two lists arrive
 * through separate methods, one of QLTestReportListBean and one of QLInspectReportListBean.
 */
package com.eldaza.futang.doctor.module.qlreport.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;

import java.util.List;

public interface IQLReportListView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void getQLTestReports(List<QLTestReportListBean> bean);

    void getQLInspectReports(List<QLInspectReportListBean> bean);
}
