/*
 * Callbacks for a patient-group screen: one PatientGroupMemberBean delivers the group data,
 * alongside hooks for the onStartLoading and onStopLoading indicators.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;

public interface IPatientView extends IBaseView {

    void setGroupListData(PatientGroupMemberBean memberBean);

    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();
}
