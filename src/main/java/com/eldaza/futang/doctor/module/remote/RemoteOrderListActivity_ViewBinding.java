/*
 * Connects RemoteOrderListActivity's title bar, tab bar and pager to its layout. The constructor
 * finds each one by id in the source view with a type check. unbind clears them and refuses a
 * second call.
 */
package com.eldaza.futang.doctor.module.remote;

import android.view.View;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteApplyFragment;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteMessageFragment;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteOrderEndFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Finds the views RemoteOrderListActivity binds by id and wires its clicks, as ButterKnife generates it. */
public class RemoteOrderListActivity_ViewBinding implements Unbinder {
  private RemoteOrderListActivity target;

  public RemoteOrderListActivity_ViewBinding(RemoteOrderListActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteOrderListActivity_ViewBinding(final RemoteOrderListActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the view is missing or not of the expected type; the text names the field in that
    // error.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.remote_order_list_title_view, "field 'mTitleCtv'", CommonTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.remote_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.remote_order_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RemoteOrderListActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleCtv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
