/*
 * Must be built after GroupInfoActivity's layout is set, because the one-argument constructor
 * searches the window's decor view. It sets the title, list and search-row fields and routes
 * search taps to onViewClicked. unbind reverses this once, and a second call throws.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * Hand-written like the generated bindings beside it (no annotation processor runs): binds the
 * views of GroupInfoActivity and its click methods, and clears them again on unbind.
 */
public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View linSearchView;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mGroupInfoTitle = Utils.findRequiredViewAsType(source, R.id.group_info_title, "field 'mGroupInfoTitle'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.group_info_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    // One lookup serves both the linSearch field and the click listener.
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler here takes no arguments, so the tapped view is not passed on, unlike in
        // ConsultingPatientsActivity's binding.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupInfoTitle = null;
    target.mContentPtrrv = null;
    target.linSearch = null;

    // Removes the listener so the search row can no longer call into the unbound activity.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
