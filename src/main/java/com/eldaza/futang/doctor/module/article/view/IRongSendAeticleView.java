package com.eldaza.futang.doctor.module.article.view;

import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

/**
 * View of the article list from which articles are sent into the chat.
 */
public interface IRongSendAeticleView extends IBaseListView<HealthAeticleBean> {

    void onStartLoading();

    void onStopLoading();

    void sendArticleSuccess();
}
