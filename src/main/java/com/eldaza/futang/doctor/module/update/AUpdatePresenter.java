/*
 * Base presenter for an ICheckUpdateView that subclasses complete with two update checks and a
 * download-and-install step. It also holds a request code constant for installation.
 */
package com.eldaza.futang.doctor.module.update;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

public abstract class AUpdatePresenter extends ABasePresenter<ICheckUpdateView> {
    /**
     * 检测更新
     */
    public abstract void checkForUpdate();

    /**
     * 检测当前版本是否最新
     */
    public abstract void checkSettingForUpdate();

    /**
     * 下载并安装
     */
    public abstract void downloadAndInstall();

    /**
     * 安装相关的请求码
     */
    public static final int REQUEST_CODE_INSTALL = 10003;
}
