/*
 * Search presenter contract bound to ISearchView. Implementations load one page of results for a
 * keyword, either refreshing the list or appending to it.
 */
package com.eldaza.futang.doctor.module.main.search.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.search.view.ISearchView;

public abstract class ASearchPresenter extends ABasePresenter<ISearchView> {

    /**
     * 请求网络 加载数据
     *
     * @param key
     */
    public abstract void loadData(boolean isLoadMore, String key);
}
