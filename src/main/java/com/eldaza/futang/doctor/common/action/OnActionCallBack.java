package com.eldaza.futang.doctor.common.action;

public interface OnActionCallBack {

    /**
     * 执行action成功
     * @param parser
     */
    void onSuccess(ParseModel parser);

    /**
     * 执行失败
     * @param parser
     * @param failMsg
     */
    void onError(ParseModel parser, String failMsg);
}
