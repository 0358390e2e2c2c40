/*
 * Defines the callbacks the surface-inquiry presenter drives: loading start and stop around each
 * request, the fetched form list, and a signal that sending succeeded.
 */
package com.eldaza.futang.doctor.module.takeinq.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;

import java.util.List;

public interface InqSurfaceView extends IBaseView {

    /**
     * LoadingView开始状态操作
     */
    void onStartLoading();

    /**
     * LoadingView结束状态操作
     */
    void onStopLoading();

    /**
     * 设置数据
     *
     * @param data
     */
    void setData(List<InqSurfaceBean> data);


    /**
     * 发送表面问诊成功
     */
    void setSuccess();

}
