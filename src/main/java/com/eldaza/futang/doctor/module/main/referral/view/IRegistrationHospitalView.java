/*
 * Callbacks for a hospital registration screen. The presenter brackets requests with loading start
 * and stop and passes hospital info and departments still wrapped in BasicResponse.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import cn.zq.mobile.common.appbase.view.IBaseView;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;

import java.util.List;

public interface IRegistrationHospitalView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setHospitalInfoView(BasicResponse<RegHospitalInfo> hospitalInfoBasicResponse);

    void setHospitalDepts(BasicResponse<List<RegHospitalDepts>> hospitalDeptsResponse);
}
