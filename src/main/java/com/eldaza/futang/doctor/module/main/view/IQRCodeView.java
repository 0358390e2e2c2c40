/*
 * Single callback that delivers a QrCodeSecretStrBean to the view. Despite its name, getQRCode
 * receives data rather than returning it.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.QrCodeSecretStrBean;

public interface IQRCodeView extends IBaseView {

    /**
     *
     * @param data 二维码加密字符
     */
    void getQRCode(QrCodeSecretStrBean data);
}
