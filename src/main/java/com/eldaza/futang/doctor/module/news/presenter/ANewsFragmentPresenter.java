/*
 * Abstract presenter for a news list fragment that loads NewsItemBean lists into a list view for a
 * type code, either as a fresh load or as a load of more items.
 */
package com.eldaza.futang.doctor.module.news.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;
import cn.zq.mobile.common.appbase.view.IBaseListView;

import com.eldaza.futang.doctor.module.news.entity.NewsItemBean;

/**
 *  资讯页面fragment presenter
 */
public abstract class ANewsFragmentPresenter extends ABasePresenter<IBaseListView<NewsItemBean>> {

    public abstract void loadNewsData(boolean isLoadMore, String typeCode);
}
