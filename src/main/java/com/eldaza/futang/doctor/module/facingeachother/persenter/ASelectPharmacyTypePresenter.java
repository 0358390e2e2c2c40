/*
 * Declares the pharmacy-type selection presenter contract for ISelectPharmacyTypeView; quantities
 * are passed as Strings, and updateGoodsOrderStatus here takes only the field map, with no
 * control-type argument.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.facingeachother.view.ISelectPharmacyTypeView;

import java.util.Map;

public abstract class ASelectPharmacyTypePresenter extends ABasePresenter<ISelectPharmacyTypeView> {
    //查询面对面开方流程
    public abstract void queryFacedDoctorProcess();
    //关闭送药到家服务
    public abstract void updateGoodsOrderStatus(Map<String,String> map);
    //修改单个商品数量
    public abstract void updateGoodsNum(String draftMId,String itemnum);
    //加载web页面
    public abstract void loadWebUrl(int serviceId, String orderId);
}
