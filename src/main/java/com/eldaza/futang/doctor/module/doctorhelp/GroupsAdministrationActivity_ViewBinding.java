/*
 * Binds GroupsAdministrationActivity's title view, RecyclerView, new-group text and no-data layout
 * from a root that defaults to the window's decor view. It routes debounced taps on the new-group
 * text to onViewClicked. unbind reverses all four assignments, removes the listener, and throws if
 * it is called a second time.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class GroupsAdministrationActivity_ViewBinding implements Unbinder {
  private GroupsAdministrationActivity target;

  private View tvNewGroupView;

  public GroupsAdministrationActivity_ViewBinding(GroupsAdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupsAdministrationActivity_ViewBinding(final GroupsAdministrationActivity target,
      View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_RecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    // tv_new_group is fetched once and stored both as the typed field and in tvNewGroupView, so
    // unbind can detach its click listener. A missing id fails with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_new_group, "field 'mTvNewGroup' and method 'onViewClicked'");
    target.mTvNewGroup = Utils.castView(view, R.id.tv_new_group, "field 'mTvNewGroup'", TextView.class);
    tvNewGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup is independent, so binding the no-data layout after the click wiring has no
    // effect on the order of behaviour.
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupsAdministrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mGroupRecyclerView = null;
    target.mTvNewGroup = null;
    target.linNoData = null;

    tvNewGroupView.setOnClickListener(null);
    tvNewGroupView = null;
  }
}
