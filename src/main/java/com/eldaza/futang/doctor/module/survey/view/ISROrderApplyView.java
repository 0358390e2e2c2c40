/*
 * View contract that receives an SROrderInfoBean through IBaseObjectView and adds one callback for
 * showing a dialog built from a list of RefuseBean reasons.
 */
package com.eldaza.futang.doctor.module.survey.view;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;

import java.util.List;

public interface ISROrderApplyView extends IBaseObjectView<SROrderInfoBean> {

    void showRefuseDialog(List<RefuseBean> reasonList);
}
