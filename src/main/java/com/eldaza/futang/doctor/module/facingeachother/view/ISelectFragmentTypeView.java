/*
 * Declares the callbacks for a consultation-type selection screen: loading state, a loaded goods
 * list, and confirmation of a goods update, with no failure callbacks.
 */
package com.eldaza.futang.doctor.module.facingeachother.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;

import java.util.List;

/**
 * 选择就诊方式View层接口
 */
public interface ISelectFragmentTypeView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void getGoodsListSuccess(List<SelectAllBean> facingEachOtherBeanList);

    void updateGoodsSuccess();

}
