/*
 * Abstract presenter contract for an INotiInfoView, which fetches one notification's detail by its
 * string id.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.INotiInfoView;

public abstract class ANotiInfoPresenter extends ABasePresenter<INotiInfoView> {
    public abstract void getDetail(String id);
}
