/*
 * Callbacks for a paged praise screen: the whole MyPraiseBean and its CommentBean list arrive
 * through separate setters, alongside load-more, refresh-time and empty-placeholder hooks.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;

import java.util.List;

public interface IPraiseView extends IBaseView {

    void setMyPraiseData(MyPraiseBean data);
    /**
     * Takes only the nested MyPraiseBean.CommentBean list, separately from setMyPraiseData.
     */
    void setCommentData(List<MyPraiseBean.CommentBean> data);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    void loadFinish();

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
