/*
 * Declares the single request behind the confirmation step, which creates an assist order from a
 * map of string parameters.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteConfirmView;

import java.util.Map;

/**
* 远程会诊确认信息申请
*/
public abstract class ARemoteConfirmPresenter extends ABasePresenter<IRemoteConfirmView> {
    public abstract void createAssistOrder(Map<String, String> params);

}
