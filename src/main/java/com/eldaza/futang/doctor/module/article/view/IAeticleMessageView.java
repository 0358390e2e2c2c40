package com.eldaza.futang.doctor.module.article.view;

import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

/**
 * View of the article list of one automatic-message group.
 */
public interface IAeticleMessageView extends IBaseListView<HealthAeticleBean> {

    void onStartLoading();

    void onStopLoading();
}
