/*
 * Callbacks for a screen that lists hospitals, shows one hospital's info and departments, and
 * manages loading, placeholder and refresh state.
 */
package com.eldaza.futang.doctor.module.remote.apply.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;

import java.util.List;

public interface IConsultationHospView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    /**
     * Receives the whole response rather than just its data, so the view reads the status and
     * message itself.
     */
    void setHospitalInfoView(BasicResponse<RegHospitalInfo> response);

    /**
     * The department list also arrives as the whole response.
     */
    void setHospitalDepts(BasicResponse<List<RegHospitalDepts>> response);

    void setRegHospitals(List<RegHospital> regHospitals);

    void showPlaceholder(Drawable drawable, String tips);

    void hidePlaceholder();

    void loadFinish();

    void updateLoadTime();

}
