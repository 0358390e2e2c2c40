/*
 * View contract for an order detail screen. A presenter hands it the detail bean, comment and
 * refusal-reason lists, order-type options and recipe lists, and wraps its work in start and stop
 * loading calls.
 */
package com.eldaza.futang.doctor.module.order.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;

import java.util.List;

public interface IInqOrderDetailView extends IBaseView {
    void setData(OrderDetailBean orderDetailBean);

    void onStartLoading();

    void onStopLoading();

    void setPraiseData(List<MyPraiseBean.CommentBean> list);

    void setRefuseReason(List<RefuseBean> list);

    void onOrderType(List<ContinueInquiringBean> list);

    void onSetOrderTypeSuccess();

    /**
     * onReloadHps and onReloadRecipes both take RecipeBean lists, so the method called, not the
     * element type, tells the view which list the data is for.
     */
    void onReloadHps(List<RecipeBean> list);

    void onReloadRecipes(List<RecipeBean> list);
}
