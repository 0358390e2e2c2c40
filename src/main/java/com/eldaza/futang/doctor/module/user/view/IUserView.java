package com.eldaza.futang.doctor.module.user.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

/**
 * @Desc 开始 结束 loading 接口
 */
public interface IUserView extends IBaseView {
    /**
     * 开始 loading
     */
    void onStartLoading();

    /**
     * 结束 loading
     */
    void onStopLoading();
}
