/*
 * Declares the operations a presenter for IRemoteRongView must supply: finishing an order,
 * querying session info by a creation time, starting a message listener for a target id, applying
 * to quit an order, answering a quit request with an agree flag and reason, and paging through
 * quit-apply progress.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.view.IRemoteRongView;

public abstract class ARemoteRongPresenter extends ABasePresenter<IRemoteRongView>{
    public abstract void finishOrder(String orderId);
    public abstract void querySessionInfo(String createTime);
    public abstract void initRongMessageListener(String targetId);
    public abstract void applyQuitOrder(String orderId, String reson);
    public abstract void superiorQuitOrder(String orderId, int agree, String reson, int quitOrderId);
    public abstract void queryQuitApplyProgress(int page, int pageSize);
}
