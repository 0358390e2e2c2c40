package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.utils.Article;

/**
 * 协议页面
 */

public interface IAgreementView extends IBaseView {

    /**
     * 获取协议内容成功
     */
    void setAgreement(Article item);

    /**
     * 获取协议内容失败
     */
    void getAgreementError();
}
