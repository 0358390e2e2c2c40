/*
 * View callbacks that take integer-keyed message maps through two setters, plus one taking no data
 * at all.
 */
package com.eldaza.futang.doctor.module.order.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import io.rong.imlib.model.Message;

import java.util.Map;

public interface IAdvisoryMessageView extends IBaseView {

    void setRefreshData(Map<Integer, Message> map);

    void setNullData();

    void setMoreData(Map<Integer, Message> map);
}
