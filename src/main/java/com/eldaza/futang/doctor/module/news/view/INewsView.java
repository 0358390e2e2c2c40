package com.eldaza.futang.doctor.module.news.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.news.entity.NewsTypeBean;

import java.util.List;

/**
 *  activity 视图
 */
public interface INewsView extends IBaseView{

    /**
     * 加载数据
     */
    void setData(List<NewsTypeBean> typeBeanList);

    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();
}
