/*
 * Declares what the visit information screen asks of its presenter: fetch the current entry and
 * publish edited text.
 */
package com.eldaza.futang.doctor.module.main.visitinformation.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.visitinformation.view.IVisitInformationView;

public abstract class AVisitInformationPresenter extends ABasePresenter<IVisitInformationView> {

    public abstract void loadData();

    public abstract void saveData(String text);

}
