package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.MainADBean;

/**
 * 首页
 */

public interface IMainView extends IBaseView {

    /**
     * 设置图标选中
     *
     * @param index
     * @param image_only 点击请求接口的时候 不需要置灰其他icon 只需要显示加载中的标志就好
     */
    void setSelected(int index, boolean image_only);

    /**
     * 刷新数据失败的时候 显示默认的图片
     */
    void setLastSelectedFalse();

    /**
     * Ad data uses the same MainADBean type as INewHomeView.setADData.
     */
    void setADData(MainADBean adBean);
}
