/*
 * Declares the callbacks of a paged patient report list. setData delivers the report entries, the
 * refresh, load-end, load-more and placeholder methods drive the list state, and the rest deliver
 * adept levels, order status with balance, and the outcome of accepting or refusing.
 */
package com.eldaza.futang.doctor.module.report.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;

import java.util.List;

public interface IPatientReportView extends IBaseView{

    public void setData(List<PatientReportBean> patientReportEntity);

    void updateLoadTime();

    void loadFinish();

    void setLoadMore(boolean canLoadMore);

    void showPlaceholder(Drawable placeholderImage, String placeholderText);

    void hidePlaceholder();

    /**
     * 获取熟练程度列表成功
     *
     * @param mlist
     */
    public void setAdeptData(List<AdeptBean> mlist);

    /**
     * 获取订单状态和余额的信息
     */
    public void setOrderCondition(OrderConditionBean orderCondition);
    public void acceptSuccess();
    public void refuseSuccess();

}
