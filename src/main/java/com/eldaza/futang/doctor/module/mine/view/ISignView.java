/*
 * Callbacks for a signature screen: loading start and stop, upload success, and display of a
 * SignatureBean.
 */
package com.eldaza.futang.doctor.module.mine.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;

public interface ISignView extends IBaseView {
    void onStartLoading();

    void onStopLoading();

    void onUploadSuccess();

    void setData(SignatureBean bean);
}
