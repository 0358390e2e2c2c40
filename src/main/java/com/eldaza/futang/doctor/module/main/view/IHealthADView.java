/*
 * Callbacks for a health-article screen whose main list data, a List of HealthAeticleBean, arrives
 * through the IBaseObjectView type parameter. Further callbacks report a sent dynamic, sent and
 * queried articles, load-more, placeholder and refresh state.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

public interface IHealthADView extends IBaseObjectView<List<HealthAeticleBean>> {
    /**
     * 数据更新
     */
    void sendDynamicSuccess(DynamicBean data);

    /**
     * Only the new article's id is passed back.
     */
    void sendAeticleSuccess(int articleId);

    void queryAeticleSuccess(HealthAeticleBean data);

    void setLoadMore(boolean isHasMore);

    /**
     * 显示死位图 数据为空的时候
     *
     * @param drawable
     * @param des
     */
    void showPlaceholder(Drawable drawable, String des);

    /**
     * 隐藏死位图 有数据了的时候
     */
    void hidePlaceholder();

    void updateLoadTime();

    void loadFinish();
}
