/*
 * Declares the presenter contract for IWithHoldView: parameterless queries, an agreement-opening
 * call, and an upload that takes a list of local image paths for an ID card.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IWithHoldView;

import java.util.ArrayList;

public abstract class AWithHoldPresenter extends ABasePresenter<IWithHoldView> {

    public abstract void queryDoctorDkdjDisplay();
    public abstract void agreementOpenFlag();
    public abstract void openAgreement();
    public abstract void queryIdcard();
    public abstract void uploadIdcardPic(ArrayList<String> mPathList);
}
