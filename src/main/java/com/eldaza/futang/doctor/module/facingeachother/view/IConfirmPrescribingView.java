/*
 * Declares the callbacks through which a prescription confirmation screen is told about loading
 * state and the outcome of each request. Most outcomes come as success and error pairs, and carry
 * result beans where there is data.
 */
package com.eldaza.futang.doctor.module.facingeachother.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryPatientCardInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;

import java.util.List;

/**
 * 确认开处方View层接口
 */
public interface IConfirmPrescribingView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean processBean);

    void setQueryFacedDoctorProcessError();

    void getGoodsSuccess(List<SelectAllBean> selectAllBeanList);

    void checkSignatureSuccess();

    void checkSignatureError();

    /**
     * Receives the index of the affected item, unlike the no-argument closeGoodSuccess in the
     * pharmacy-type view interface.
     */
    void closeGoodSuccess(int position);

    void createGoodOrderSuccess();

    void createGoodOrderError();

    /**
     * Has no error counterpart in this interface.
     */
    void queryPatientCardInfoSuccess(QueryPatientCardInfoBean patientCardInfoBean);
}
