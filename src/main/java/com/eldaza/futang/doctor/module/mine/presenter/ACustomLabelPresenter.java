/*
 * Declares the presenter contract for ICustomLabelView: loading labels, and adding, saving or
 * deleting one; saving and deleting address an existing label by id, and each of the three takes a
 * control type.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.ICustomLabelView;

public abstract class ACustomLabelPresenter extends ABasePresenter<ICustomLabelView> {
    public abstract void loadData();

    public abstract void addCustomLabel(int ctrlType, String ctrlContent);

    public abstract void saveCustomLabel(int ctrlType, String ctrlContent, int id);

    public abstract void deleteCustomLabel(int ctrlType, int id);
}
