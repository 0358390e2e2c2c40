/*
 * Callbacks for a report screen: loading starts and stops, and a QLTestReportListBean is handed in
 * to be shown.
 */
package com.eldaza.futang.doctor.module.qlreport.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;

public interface IQLReportInfoView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setQLTestReportListBean(QLTestReportListBean qlTestReportListBean);
}
