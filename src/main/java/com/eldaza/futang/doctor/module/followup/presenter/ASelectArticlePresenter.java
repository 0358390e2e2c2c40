/*
 * Declares a presenter contract with one call that loads the article list for a given type code.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.ISelectArticleView;

public abstract class ASelectArticlePresenter extends ABasePresenter<ISelectArticleView> {
    public abstract void getArticleDateList(int typeCode);
}
