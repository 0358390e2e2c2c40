/*
 * View contract for the referral hospital list screen, which receives the list of hospitals to
 * show from its presenter.
 */
package com.eldaza.futang.doctor.module.main.referralplus.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referralplus.bean.RegReferralHospitalBean;

import java.util.List;

public interface IReferralPlusHospitalListView extends IBaseView {
    void setRegHospitals(List<RegReferralHospitalBean> regReferralHospitalBeans);
}
