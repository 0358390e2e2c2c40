/*
 * Looks up the title bar, tab layout and pager under the given root and stores them in the
 * activity's fields; unbind nulls them and the stored activity, once.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds AdvisoryListActivity's annotated views by id, as ButterKnife's generated bindings do.
 */
public class AdvisoryListActivity_ViewBinding implements Unbinder {
  private AdvisoryListActivity target;

  public AdvisoryListActivity_ViewBinding(AdvisoryListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryListActivity_ViewBinding(final AdvisoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.advisory_list_title_view, "field 'mTitleCtv'", CommonTitleView.class);
    target.mTwwzTablayout = Utils.findRequiredViewAsType(source, R.id.twwz_tablayout, "field 'mTwwzTablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdvisoryListActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mTitleCtv = null;
    target.mTwwzTablayout = null;
    target.viewPager = null;
  }
}
