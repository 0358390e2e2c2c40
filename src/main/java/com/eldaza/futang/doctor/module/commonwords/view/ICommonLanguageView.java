/*
 * Defines what the common-phrase presenter can ask of its screen: replace the phrase list, show or
 * hide a placeholder image with text, and end refresh and load-more states.
 */
package com.eldaza.futang.doctor.module.commonwords.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.List;

/**
 * 常用语view层抽象类
 */
public interface ICommonLanguageView extends IBaseView {

    void setData(List<CommonLanguageBean> commonLanguageList);

    void showPlaceholder(Drawable placeholderImg, String placeholderStr);

    void hidePlaceholder();

    void updateLoadTime();

    /**
     * The presenter passes false here after every successful load.
     */
    void setLoadMore(boolean isLoadMore);

    void loadFinish();
}
