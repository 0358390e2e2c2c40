/*
 * Declares the view callbacks for starting and stopping a loading indicator.
 */
package com.eldaza.futang.doctor.module.testreport.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface IReportInfoView extends IBaseView {
    void onStartLoading();
    void onStopLoading();
}
