/*
 * Only asks the implementing screen to start and stop a loading indicator.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface IDoctorReplyPatView extends IBaseView{

    void onStartLoading();

    void onStopLoading();
}
