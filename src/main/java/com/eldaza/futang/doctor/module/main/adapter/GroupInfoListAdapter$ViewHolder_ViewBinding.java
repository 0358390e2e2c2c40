/*
 * Binds the eight views of a group-info patient row into the fields of
 * GroupInfoListAdapter.ViewHolder and clears them again. The constructor finds each view by id and
 * casts it to the field's type. unbind nulls those fields and releases the target.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;

public class GroupInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null.
   */
  private GroupInfoListAdapter.ViewHolder target;

  @UiThread
  public GroupInfoListAdapter$ViewHolder_ViewBinding(GroupInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or has another view type. The quoted
    // field name goes into that message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvPatName = Utils.findRequiredViewAsType(source, R.id.tvPatName, "field 'tvPatName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.mCaseItemLabelFl = Utils.findRequiredViewAsType(source, R.id.case_item_label_fl, "field 'mCaseItemLabelFl'", MyCollectDetailFlowLayout.class);
    target.linTagsEllipsis = Utils.findRequiredViewAsType(source, R.id.lin_tags_ellipsis, "field 'linTagsEllipsis'", LinearLayout.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mLinFlow = Utils.findRequiredViewAsType(source, R.id.lin_Flow, "field 'mLinFlow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvPatName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.mCaseItemLabelFl = null;
    target.linTagsEllipsis = null;
    target.mTvDegree = null;
    target.mLinFlow = null;
  }
}
