/*
 * Declares the presenter contract for ISelectFragmentTypeView, covering a draft's goods list,
 * per-item quantity changes and a web page keyed by service and order ids.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.facingeachother.view.ISelectFragmentTypeView;

public abstract class ASelectFragmentTypePresenter extends ABasePresenter<ISelectFragmentTypeView> {
    //签方商品列表
    public abstract void queryGoodsList(String draftId);
    //修改单个商品数量
    public abstract void updateGoodsNum(String draftMId,String itemnum);
    //加载web页面
    public abstract void loadWebUrl(int serviceId, String orderId);
}
