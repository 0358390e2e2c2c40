/*
 * Declares the one image lookup by message id that RongImageCheckPresenterImpl implements for
 * IRongImageCheckView.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.conversation.view.IRongImageCheckView;

public abstract class ARongImageCheckPresenter extends ABasePresenter<IRongImageCheckView> {
    public abstract void getImgFromMegId(String msgId);
}
