/*
 * Callbacks for a department screen: the presenter brackets its request with loading start and
 * stop, then delivers the department info.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.RegDeptInfo;

public interface IRegDeptView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setHospDeptInfo(RegDeptInfo regDeptInfo);
}
