/*
 * Callbacks for a paged list of AdeptBean items: ending a load, enabling load-more, refreshing the
 * load time, and showing or hiding a drawable-and-text placeholder.
 */
package com.eldaza.futang.doctor.module.mine.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;

import java.util.List;

public interface IAdeptView extends IBaseView {
    void loadFinish();

    void setLoadMore(boolean isLoadMore);

    void updateLoadTime();

    void showPlaceholder(Drawable drawable, String content);

    void hidePlaceholder();

    void setData(List<AdeptBean> adeptBeanList);
}
