/*
 * Abstract presenter for the news screen, bound to an INewsView, with one operation that loads the
 * news types.
 */
package com.eldaza.futang.doctor.module.news.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.news.view.INewsView;

/**
 *  资讯activity presenter
 */
public abstract class ANewsActivityPresenter extends ABasePresenter<INewsView> {

    public abstract void loadTypeData();
}
