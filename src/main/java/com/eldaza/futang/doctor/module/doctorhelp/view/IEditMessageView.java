/*
 * Callbacks for a screen that shows a loading message, then receives a list of message beans and,
 * separately, a list of message-type options.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.CheckMsgTypeBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;

import java.util.List;

public interface IEditMessageView extends IBaseView {
    void onStartLoading(String text);

    void onStopLoading();

    void setData(List<EditMessageBean> bean);

    void setMsgTypeData(List<CheckMsgTypeBean> checkMsgTypeBeans);

}
