/*
 * Single callback through which a presenter hands the chosen referral patient's details to the
 * screen.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;

public interface IQiLuSelectPatView extends IBaseView {
    void setReferralPatInfoBeanResult(ReferralPatInfoBean referralPatInfoBean);
}
