/*
 * Callbacks through which a presenter can tell an IBaseView screen to start or stop a loading
 * state and hand it one ImgFromMegIdBean.
 */
package com.eldaza.futang.doctor.module.conversation.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.conversation.entity.ImgFromMegIdBean;

public interface IRongImageCheckView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setImgFromMegIdBean(ImgFromMegIdBean imgFromMegIdBean);
}
