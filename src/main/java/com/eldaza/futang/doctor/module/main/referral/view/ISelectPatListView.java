/*
 * Single callback through which a presenter delivers the patients a selection list should show.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;

import java.util.List;

public interface ISelectPatListView extends IBaseView {
    void setSelectPatList(List<ReferralPatInfoBean> patInfoBeans);
}
