/*
 * View contract for a prescribing list screen; a presenter hands it the ImitateOrderBean items to
 * show.
 */
package com.eldaza.futang.doctor.module.prescribing.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.prescribing.bean.ImitateOrderBean;

import java.util.List;

public interface IPrescribingListView extends IBaseView {
    void setImitateOrderBeans(List<ImitateOrderBean> imitateOrderBeans);
}
