/*
 * Callbacks a hospital list screen implements so its presenter can end a load, show or hide an
 * empty-state placeholder with an image and message, stamp the load time and supply the hospitals.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;

import java.util.List;

public interface IHospitalListView extends IBaseView {
    void loadFinish();

    void showPlaceholder(Drawable drawable, String s);

    void hidePlaceholder();

    void updateLoadTime();

    void setRegHospitals(List<RegHospital> regHospitals);
}
