package com.eldaza.futang.doctor.module.article.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.article.view.IRongSendAeticleView;

/**
 * Presenter contract for choosing articles to send: it loads the doctor's article list and posts
 * the chosen ones as a custom message.
 */
public abstract class RongSendArticlePresenter extends ABasePresenter<IRongSendAeticleView> {

    /**
     * 拉取文章信息
     *
     * @param isLoadMore 是否加载更多
     * @param doctorid   医生id
     */
    public abstract void loadAeticleData(boolean isLoadMore, int doctorid);


    /**
     * 发送自定义消息
     *
     * @param serviceId       服务项目id
     * @param mServiceOrderId 订单id
     * @param msgType         消息类型
     * @param entitiInfo      消息实体
     */
    public abstract void sendCustomMessage(int serviceId, String mServiceOrderId, String msgType, String entitiInfo);
}
