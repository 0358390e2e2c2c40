/*
 * View callbacks driven by the survey list presenter: loading start and stop, list data, a
 * load-more switch, refresh time, an empty placeholder and accept success.
 */
package com.eldaza.futang.doctor.module.survey.news.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import java.util.List;

public interface ISSurveyView<T> extends IBaseView {
    void loadFinish();
    void Success();
    void onStartLoading();
    void onStopLoading();
    void setData(List<T> dataList);
    void setLoadMore(boolean isLoadMore);
    void updateLoadTime();
    void hidePlaceholder();
    void showPlaceholder(Drawable drawable, String text);
}
