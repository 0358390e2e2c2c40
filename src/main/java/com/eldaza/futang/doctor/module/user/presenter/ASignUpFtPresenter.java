/*
 * Binds the sign-up view to the base presenter and declares two steps: fetching an image code for
 * a phone and checking an answer against its key.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.user.view.ISignUpFtView;

public abstract class ASignUpFtPresenter extends ABasePresenter<ISignUpFtView> {

    //获取图形验证码
    public abstract void getSmsSendImgToken(String tel);

    //判断获取的图形验证码
    public abstract void checkImgToken(String imageKey, String imageCode);
}
