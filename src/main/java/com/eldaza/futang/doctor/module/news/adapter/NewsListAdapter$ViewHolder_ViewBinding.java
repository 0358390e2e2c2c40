/*
 * Binds the three views of a news list row to a NewsListAdapter.ViewHolder's fields by resource
 * id, and nulls those fields again on unbind. The holder reference is kept until unbind, so a
 * second unbind can tell that the bindings are already gone.
 */
package com.eldaza.futang.doctor.module.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.ViewHolder target;

    @UiThread
    public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.mNewsItemImgIv = Utils.findRequiredViewAsType(source, R.id.news_item_img_iv, "field 'mNewsItemImgIv'", ImageView.class);
        target.mNewsItemTitleTv = Utils.findRequiredViewAsType(source, R.id.news_item_title_tv, "field 'mNewsItemTitleTv'", TextView.class);
        target.mNewsItemSubTitleTv = Utils.findRequiredViewAsType(source, R.id.news_item_sub_title_tv, "field 'mNewsItemSubTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsItemImgIv = null;
        target.mNewsItemTitleTv = null;
        target.mNewsItemSubTitleTv = null;
    }
}
