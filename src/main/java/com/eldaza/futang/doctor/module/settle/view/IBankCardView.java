/*
 * Callbacks a screen implements for bank-card work: receiving the queried card list, showing and
 * hiding a loading message, and reporting a result code.
 */
package com.eldaza.futang.doctor.module.settle.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;

import java.util.List;

public interface IBankCardView extends IBaseView {

    void onQueryCardSuccess(List<BankCardBean> mList);

    void onStartLoading(String message);

    void onStopLoading();

    void onResultSuccess(int code);

}
