/*
 * Callbacks for a paged HealthNumberLIstBean list screen, with a separately fetched
 * HealthHeaderBean, a bare success signal, and load-more, refresh-time and empty-placeholder
 * hooks.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.HealthHeaderBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;

import java.util.List;

public interface IHealthNumberView extends IBaseView {

    void setData(List<HealthNumberLIstBean> data);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    void setSuccess();

    void loadFinish();

    /**
     * The header arrives on its own callback, apart from the list passed to setData.
     */
    void getHeaderSuccess(HealthHeaderBean healthHeaderBean);

    void updateLoadTime();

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
}
