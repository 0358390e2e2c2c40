/*
 * Connects GroupingActivity's annotated view fields to the inflated layout, routes taps on the
 * groups text to onViewClicked, and undoes both in unbind. The one-argument constructor searches
 * from the window's decor view, so it must run after setContentView.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class GroupingActivity_ViewBinding implements Unbinder {
  private GroupingActivity target;

  private View tvGroupsView;

  public GroupingActivity_ViewBinding(GroupingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupingActivity_ViewBinding(final GroupingActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_RecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    // tv_groups is fetched once and also kept in tvGroupsView so unbind can remove its listener.
    // Clicks pass through a debouncing listener before reaching onViewClicked.
    View view = Utils.findRequiredView(source, R.id.tv_groups, "field 'mTvGroups' and method 'onViewClicked'");
    target.mTvGroups = Utils.castView(view, R.id.tv_groups, "field 'mTvGroups'", TextView.class);
    tvGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mGroupRecyclerView = null;
    target.mTvGroups = null;

    tvGroupsView.setOnClickListener(null);
    tvGroupsView = null;
  }
}
