/*
 * Declares the callbacks for a face-to-face consultation screen: loading state, the process query
 * result or its failure, and the loaded consultation bean.
 */
package com.eldaza.futang.doctor.module.facingeachother.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.FacingEachOtherBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;

/**
 * 面对面接诊View层接口
 */
public interface IFaceEachOtherView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean queryFacedDoctorProcessBean);

    void setQueryFacedDoctorProcessError();

    void setFacingEachOtherBean(FacingEachOtherBean facingEachOtherBean);

    /**
     * Carries no data, and this interface declares no failure callback for the update.
     */
    void updateFacedSuccess();
}
