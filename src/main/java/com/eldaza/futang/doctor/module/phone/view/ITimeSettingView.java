/*
 * Callbacks for a time setting screen: it receives phone notices and a list of time settings,
 * success or an error message for the call time request, and loading start, which alone carries a
 * message, and stop.
 */
package com.eldaza.futang.doctor.module.phone.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;

import java.util.List;

public interface ITimeSettingView extends IBaseView {
    void setPhoneNoticesBean(PhoneNoticesBean phoneNoticesBean);

    void serTimeSettingLists(List<TimeSettingBean> timeSettingBeans);

    void aptCallTimeError(String msg);

    void aptCallTimeSuccess();

    void onStartLoading(String msg);

    void onStopLoading();
}
