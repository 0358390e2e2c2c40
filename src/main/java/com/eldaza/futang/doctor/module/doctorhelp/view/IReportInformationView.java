/*
 * Callbacks for a screen that shows loading with a message, receives one report-information bean,
 * and learns when saving succeeds.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;

public interface IReportInformationView extends IBaseView {

    void onStartLoading(String text);

    void onStopLoading();

    void saveSuccess();


    void setData(ReportInfotmationBean bean);
}
