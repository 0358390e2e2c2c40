/*
 * View contract for the clinic department list screen: its presenter toggles loading and supplies
 * the hospital's details and its department list.
 */
package com.eldaza.futang.doctor.module.main.referralplus.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusHospDeptBean;

import java.util.List;

/*
 *  医馆预约挂号-科室列表
 * */
public interface IPlusHospDeptView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setHospitalInfoView(RegHospitalInfo regHospitalInfo);

    void setHospDeptListView(List<PlusHospDeptBean> plusHospitalBeans);
}
