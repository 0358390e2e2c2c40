/*
 * Presenter contract for the order confirmation view, declaring three steps. They are submitting a
 * RegOrderSubmit, locking a registration source by id, department, date, number and number type,
 * and fetching the user's pay-type option for a hospital, department code and specialty code.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.bean.RegOrderSubmit;
import com.eldaza.futang.doctor.module.main.referral.view.IRegOrderConfirmView;

public abstract class ARegOrderConfirmPresenter extends ABasePresenter<IRegOrderConfirmView> {
    /**
     * 提交挂号订单
     *
     * @param regOrder
     */
    public abstract void submitRegOrder(RegOrderSubmit regOrder);

    /**
     * 锁定号源
     *
     * @param sourceId:号源id
     * @param deptId:科室id
     * @param sourceTime:号源日期
     * @param num:第几号
     * @param numType
     */
    public abstract void lockAptReg(String sourceId, String deptId, String sourceTime, int num, int numType);

    /**
     * 获取用户付款方式选择
     */
    public abstract void getUserPayTypeOption(String hosId, String hospDeptCode, String specCode);
}
