/*
 * Abstract presenter base that fixes IWebView as the view type for web-screen presenters.
 */
package com.eldaza.futang.doctor.module.web.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.web.view.IWebView;

public abstract class AWebPresenter extends ABasePresenter<IWebView> {


}
