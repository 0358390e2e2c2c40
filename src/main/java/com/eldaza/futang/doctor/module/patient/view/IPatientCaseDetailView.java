/*
 * View contract for a case detail screen that receives a list of health info records and learns
 * when an uncollect request succeeds.
 */
package com.eldaza.futang.doctor.module.patient.view;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.order.entity.HealthyInfoBean;

import java.util.List;

public interface IPatientCaseDetailView extends IBaseObjectView<List<HealthyInfoBean>> {
    void onUnCollectSuccess();
}
