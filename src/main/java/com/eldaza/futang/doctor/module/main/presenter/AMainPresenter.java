/*
 * Abstract presenter contract for an IMainView, which switches the displayed fragment to a given
 * position index.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IMainView;

public abstract class AMainPresenter extends ABasePresenter<IMainView> {
    public abstract void changeFragment(int position);

}
