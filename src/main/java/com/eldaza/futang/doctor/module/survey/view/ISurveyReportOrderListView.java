/*
 * View contract for a paged order list. The presenter pushes item, service and filter data, shows
 * or hides a placeholder made of an image and text, and signals refresh time, load completion and
 * whether more pages can be loaded.
 */
package com.eldaza.futang.doctor.module.survey.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.entity.ServicesDataBean;

import java.util.List;

public interface ISurveyReportOrderListView extends IBaseView {

    void showPlaceholder(Drawable image, String content);

    void hidePlaceholder();

    void setData(List<OrderItemBean> items);

    void setDoctorListServer(ServicesDataBean servicesDataBean);

    void setOrderCondition(OrderConditionBean data);

    void updateLoadTime();

    void loadFinish();

    void setLoadMore(boolean loadMore);
}
