/*
 * Callbacks for a video selection screen: it receives tag and course lists, shows or hides a
 * placeholder drawable with text, toggles load-more, refreshes load time and gets the
 * selected-video count.
 */
package com.eldaza.futang.doctor.module.conversation.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.conversation.entity.CoursesBean;
import com.eldaza.futang.doctor.module.conversation.entity.VideoTagBean;

import java.util.List;

public interface IVideoSelectView extends IBaseView {

    void setTag(List<VideoTagBean> data);

    void setData(List<CoursesBean> data);

    void loadFinish();

    void showPlaceholder(Drawable drawable, String text);

    void hidePlaceholder();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void setSelectedVideo(int count);
}
