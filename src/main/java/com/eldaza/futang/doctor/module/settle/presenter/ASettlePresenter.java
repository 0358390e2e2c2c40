/*
 * Presenter contract for the settlement screen, bound to ISettleView from the mine module: it
 * loads account data and the bank card list.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.ISettleView;

public abstract class ASettlePresenter extends ABasePresenter<ISettleView> {
    // 获得数据
    public abstract void loadData();

    //银行卡
    public abstract void loadBankCards();
}
