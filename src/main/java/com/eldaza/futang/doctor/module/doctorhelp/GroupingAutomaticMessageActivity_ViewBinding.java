/*
 * Assigns GroupingAutomaticMessageActivity's title view, RecyclerView and groups text from the
 * layout, searching the window's decor view when only the activity is given. It sends debounced
 * taps on the groups text to onViewClicked. unbind clears those fields and the listener and may
 * run only once.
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

public class GroupingAutomaticMessageActivity_ViewBinding implements Unbinder {
  private GroupingAutomaticMessageActivity target;

  private View tvGroupsView;

  public GroupingAutomaticMessageActivity_ViewBinding(GroupingAutomaticMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupingAutomaticMessageActivity_ViewBinding(final GroupingAutomaticMessageActivity target,
      View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_RecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    // Each required lookup fails with the quoted field description if its id is missing from the
    // layout. tv_groups is also kept in tvGroupsView so its listener can be removed later.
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
    GroupingAutomaticMessageActivity target = this.target;
    // Throws if the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mGroupRecyclerView = null;
    target.mTvGroups = null;

    tvGroupsView.setOnClickListener(null);
    tvGroupsView = null;
  }
}
