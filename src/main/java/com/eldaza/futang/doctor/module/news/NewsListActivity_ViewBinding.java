/*
 * Binds the activity's title view, tab strip and view pager fields by id, and clears them again
 * when unbound.
 */
package com.eldaza.futang.doctor.module.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.FixedSizeTabLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // Without a given root, views are searched from the window's decor view, which contains the
    // content view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mNewsListTitleView = Utils.findRequiredViewAsType(source, R.id.news_list_title_view, "field 'mNewsListTitleView'", CommonTitleView.class);
    target.mNewListTabs = Utils.findRequiredViewAsType(source, R.id.new_list_tabs, "field 'mNewListTabs'", FixedSizeTabLayout.class);
    target.mNewListVp = Utils.findRequiredViewAsType(source, R.id.new_list_vp, "field 'mNewListVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    // A second unbind throws. Otherwise the target is dropped and its three view fields are set to
    // null, so any later use of them in the activity meets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsListTitleView = null;
    target.mNewListTabs = null;
    target.mNewListVp = null;
  }
}
