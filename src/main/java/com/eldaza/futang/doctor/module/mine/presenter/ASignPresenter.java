/*
 * Declares the presenter contract for ISignView: fetch the stored signature, or upload a new one
 * passed as a Base64 string.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.ISignView;

public abstract class ASignPresenter extends ABasePresenter<ISignView> {
    public abstract void getSignature();
    public abstract void doUploadSignature(String base64Signature);
}
