/*
 * Abstract presenter contract for an IPatientView, which loads patient group data selected by an
 * int flag.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IPatientView;

public abstract class APatientPresenter extends ABasePresenter<IPatientView> {
    public abstract void loadGroupData(int flag);
}
