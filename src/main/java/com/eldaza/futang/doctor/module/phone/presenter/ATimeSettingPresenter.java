/*
 * Presenter contract for the call time settings screen: it queries appointment times, submits a
 * chosen time and queries notices.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.phone.view.ITimeSettingView;

import java.util.Map;

public abstract class ATimeSettingPresenter extends ABasePresenter<ITimeSettingView>{

    public abstract void queryAptTimes();

    public abstract void aptCallTime(String time);

    public abstract void queryNotices(Map<String, String> notices);
}
