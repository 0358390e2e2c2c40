/*
 * Callbacks for a phone setting screen: it receives service info, success of opening phone
 * service, a limit result as an int state, an error message, and loading start and stop.
 */
package com.eldaza.futang.doctor.module.phone.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;

public interface IPhoneSettingView extends IBaseView {
    void setServicePackageBean(NewServiceInfoBean servicePackageBean);

    void setOpenPhoneServiceSuccess();

    void setServiceLimitSuccess(int state);

    void setError(String errorMsg);

    void onStartLoading();

    void onStopLoading();
}
