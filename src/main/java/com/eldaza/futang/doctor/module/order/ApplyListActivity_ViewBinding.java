/*
 * Binds the views of ApplyListActivity's layout into its fields and wires its click handling, then
 * undoes both in unbind. The constructor looks up a title view, three text views and a view pager
 * by id. All three text views forward their clicks to the activity's single onViewClicked, so that
 * method must tell them apart by view id. unbind may be called only once per binding.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * <p/>
 * com.eldaza.futang.doctor.module.order
 * <p/>
 * 申请列表
 */
public class ApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null by the first unbind, which
   * is how a second call is detected.
   */
  private ApplyListActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View twwzClickView;
  private View spzxClickView;
  private View dhzxClickView;

  public ApplyListActivity_ViewBinding(ApplyListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyListActivity_ViewBinding(final ApplyListActivity target, View source) {
    this.target = target;

    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.apply_list_title_view, "field 'mTitleCtv'", CommonTitleView.class);
    // Throws an exception naming the field and method if the id is missing from the layout,
    // instead of leaving the field null.
    View twwzView = Utils.findRequiredView(source, R.id.tv_twwz, "field 'mTvTwwz' and method 'onViewClicked'");
    target.mTvTwwz = Utils.castView(twwzView, R.id.tv_twwz, "field 'mTvTwwz'", TextView.class);
    twwzClickView = twwzView;
    // The debouncing listener drops repeated taps that arrive before the previous tap has been
    // handled.
    twwzView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View spzxView = Utils.findRequiredView(source, R.id.tv_spzx, "field 'mTvSpzx' and method 'onViewClicked'");
    target.mTvSpzx = Utils.castView(spzxView, R.id.tv_spzx, "field 'mTvSpzx'", TextView.class);
    spzxClickView = spzxView;
    spzxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View dhzxView = Utils.findRequiredView(source, R.id.tv_dhzx, "field 'mTvDhzx' and method 'onViewClicked'");
    target.mTvDhzx = Utils.castView(dhzxView, R.id.tv_dhzx, "field 'mTvDhzx'", TextView.class);
    dhzxClickView = dhzxView;
    dhzxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApplyViewPager = Utils.findRequiredViewAsType(source, R.id.apply_viewPager, "field 'mApplyViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplyListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCtv = null;
    target.mTvTwwz = null;
    target.mTvSpzx = null;
    target.mTvDhzx = null;
    target.mApplyViewPager = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity.
    twwzClickView.setOnClickListener(null);
    twwzClickView = null;
    spzxClickView.setOnClickListener(null);
    spzxClickView = null;
    dhzxClickView.setOnClickListener(null);
    dhzxClickView = null;
  }
}
