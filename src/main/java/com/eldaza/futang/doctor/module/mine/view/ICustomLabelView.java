/*
 * Callbacks for a paged list of CustomLabelBean items. They cover refresh and load-more state, the
 * placeholder, and a loading indicator whose start call takes a message.
 */
package com.eldaza.futang.doctor.module.mine.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;

import java.util.List;

public interface ICustomLabelView extends IBaseView {

    void loadFinish();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String content);

    void hidePlaceholder();

    void onStartLoading(String msg);

    void onStopLoading();

    void setData(List<CustomLabelBean> customLabelBeanList);
}
