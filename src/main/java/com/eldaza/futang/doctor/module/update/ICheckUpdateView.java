package com.eldaza.futang.doctor.module.update;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface ICheckUpdateView extends IBaseView {
    public void onStartLoading();

    public void onStopLoading();

    /**
     * 当前已是最新
     */
    public void currentNew();

    /**
     * 显示检测更新的结果内容
     * @param result  结果 正常更新/强制更新
     * @param updateContent  版本内容
     */
    public void showCheckResultDialog(int result, String updateContent , int marketSupport,String versionName);

    /**
     * 显示下载弹窗
     */
    public void showDownLoadingDialog();

    /**
     * 停止下载更新开启的弹窗
     */
    public void stopDownLoadingDialog();
    /**
     * 检测更新的异常
     * @param exception
     */
    public void onCheckException(String exception);

    /**
     * 当前的进度
     * @param progress
     */
    public void onProgress(int progress);
}
