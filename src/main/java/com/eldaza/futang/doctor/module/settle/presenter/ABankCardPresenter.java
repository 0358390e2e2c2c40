/*
 * Presenter contract for the bank card screen, bound to IBankCardView: one call loads the user's
 * cards, and the other adds, changes or deletes a single card, chosen by an operate code.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;
import com.eldaza.futang.doctor.module.settle.view.IBankCardView;

public abstract class ABankCardPresenter extends ABasePresenter<IBankCardView>{
    /**
     * 请求加载银行卡列表
     */
    public abstract void doLoadBankCards();

    /**
     * 操作银行卡
     * @param operate 1增加；2修改；3删除
     * @param info  卡号信息
     */
    public abstract void operateBankCard(int operate,BankCardBean info);

}
