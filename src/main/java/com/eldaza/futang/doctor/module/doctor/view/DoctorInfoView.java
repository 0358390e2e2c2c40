/*
 * Narrower view contract than the home-page one: only loading show and hide plus delivery of the
 * doctor profile bean, for screens that display just that profile.
 */
package com.eldaza.futang.doctor.module.doctor.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;

public interface DoctorInfoView extends IBaseView {

    void onStartLoading(String text);

    /**
     * 加载圈消失
     */
    void onStopLoading();

    /**
     * 获取首页 医生信息
     *
     * @param mDoctorHomePageBean
     */
    void setDoctorInfo(DoctorHomePageBean mDoctorHomePageBean);
}
