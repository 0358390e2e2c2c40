package com.eldaza.futang.doctor.module.order.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.order.view.IRefuseDetailView;

/**
 * 原因列表
 */
public abstract class RefusePresenter extends ABasePresenter<IRefuseDetailView> {
    /**
     * 加载数据
     * @param serviceState 服务类型
     *
     */
    public abstract void loadRefuse(int serviceState);

    /**
     * 加载数据
     *
     */
    public abstract void getList();


    /**
     * 拒绝图文
     *
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doRefuse(String orderId, String flag, String inqQuitReasonContent, String thirdName, String thirdId);

    /**
     * 放弃图文
     *
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doQuitOrder(String orderId, String flag, String inqQuitReasonContent , String thirdName, String thirdId);
    /**
     * 拒绝电话
     *
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doPhoneRefuse(String orderId, String flag, String inqQuitReasonContent , String thirdName, String thirdId);

    /**
     * 放弃电话
     *
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doPhoneQuitOrder(String orderId, String flag, String inqQuitReasonContent , String thirdName, String thirdId);


    /**
     * 拒绝会诊
     *
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doClinicRefuse(String orderId, String flag, String inqQuitReasonContent , String thirdName, String thirdId);

    /**
     * 拒绝远程门诊
     * @param orderId
     * @param flag
     * @param inqQuitReasonContent
     */
    public abstract void doRemoteRefuse(String orderId, String flag, String inqQuitReasonContent , String thirdName, String thirdId);

    /**
     * 拒绝或放弃报告解读单 (refuse true: pending order; false: quit an accepted one)
     */
    public abstract void doSurveyRefuse(boolean refuse, String reasonId);
}
