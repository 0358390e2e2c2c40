/*
 * Declares the callbacks for a pharmacy-flow selection screen: loading state, the process query
 * result or its failure, and success signals for closing and updating goods.
 */
package com.eldaza.futang.doctor.module.facingeachother.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;

/**
 * 选择药药流向View层接口
 */
public interface ISelectPharmacyTypeView  extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean processBean);

    void setQueryFacedDoctorProcessError();

    void closeGoodSuccess();

    void updateGoodsSuccess();
}
