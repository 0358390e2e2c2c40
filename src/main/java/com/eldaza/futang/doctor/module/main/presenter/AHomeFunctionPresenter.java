/*
 * Abstract presenter contract for an IHomeFunctionView with two parameterless loads, one for
 * general data and one for the icon set.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IHomeFunctionView;

public abstract class AHomeFunctionPresenter extends ABasePresenter<IHomeFunctionView>{
    public abstract void loadData();
    public abstract void queryIcons();

}
