/*
 * Declares the two operations a common-phrase presenter for ICommonLanguageView must supply:
 * loading the phrase list, and sending a change request built from a map.
 */
package com.eldaza.futang.doctor.module.commonwords.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.commonwords.view.ICommonLanguageView;

import java.util.Map;

/**
 * 常用语抽象类presenter
 */
public abstract class ACommonLanguagePresenter extends ABasePresenter<ICommonLanguageView> {

    public abstract void loadData();

    /**
     * msgResId is the message shown once the change succeeds.
     */
    public abstract void controlCommonLanguage(Map<String, String> commonLanguageMap, int msgResId);
}
