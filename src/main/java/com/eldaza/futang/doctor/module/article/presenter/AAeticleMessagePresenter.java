package com.eldaza.futang.doctor.module.article.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.article.view.IAeticleMessageView;

/**
 * Presenter contract for the article list of one group; groupId is passed straight into the list
 * request.
 */
public abstract class AAeticleMessagePresenter extends ABasePresenter<IAeticleMessageView> {

    /**
     * 拉取文章信息
     *
     * @param isLoadMore 是否加载更多
     * @param doctorid   医生id
     * @param groupId    分组id
     */
    public abstract void loadAeticleData(boolean isLoadMore, int doctorid, int groupId);
}
