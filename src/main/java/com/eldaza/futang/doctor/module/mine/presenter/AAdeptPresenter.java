/*
 * Declares the presenter contract for IAdeptView: loading the list, and submitting a key-value
 * change tagged with an operation type.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IAdeptView;

import java.util.Map;

public abstract class AAdeptPresenter extends ABasePresenter<IAdeptView> {
    public abstract void loadData();
    public abstract void controlAdept(Map<String, String> data, int opreationType);
}
