/*
 * Connects the view fields of an InqueryPlanChildAdapter.ViewHolder to the views of one inflated
 * row, and later disconnects them. The constructor looks up each required view by id in the given
 * source view, checks its type and stores it in the holder. unbind clears the same fields and
 * drops the held reference, so each binding object can be unbound only once.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class InqueryPlanChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private InqueryPlanChildAdapter.ViewHolder target;

  public InqueryPlanChildAdapter$ViewHolder_ViewBinding(InqueryPlanChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.advisoryItemTimeTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_time_tv, "field 'advisoryItemTimeTv'", TextView.class);
    target.advisoryItemStatusTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_status_tv, "field 'advisoryItemStatusTv'", TextView.class);
    target.advisoryItemComplainStatusTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_complain_status_tv, "field 'advisoryItemComplainStatusTv'", TextView.class);
    target.advisoryItemAvatarIv = Utils.findRequiredViewAsType(source, R.id.advisory_item_avatar_iv, "field 'advisoryItemAvatarIv'", CircleImageView.class);
    target.advisoryItemNameTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_name_tv, "field 'advisoryItemNameTv'", TextView.class);
    target.advisoryItemAgeTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_age_tv, "field 'advisoryItemAgeTv'", TextView.class);
    target.advisoryItemSexTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_sex_tv, "field 'advisoryItemSexTv'", TextView.class);
    target.advisoryItemUserRl = Utils.findRequiredViewAsType(source, R.id.advisory_item_user_rl, "field 'advisoryItemUserRl'", RelativeLayout.class);
    target.advisoryItemIllNameTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_ill_name_tv, "field 'advisoryItemIllNameTv'", TextView.class);
    target.advisoryItemDescriptionTv = Utils.findRequiredViewAsType(source, R.id.advisory_item_description_tv, "field 'advisoryItemDescriptionTv'", TextView.class);
    target.orderLine = Utils.findRequiredViewAsType(source, R.id.order_line, "field 'orderLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InqueryPlanChildAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the holder object itself stays
    // reachable.
    target.advisoryItemTimeTv = null;
    target.advisoryItemStatusTv = null;
    target.advisoryItemComplainStatusTv = null;
    target.advisoryItemAvatarIv = null;
    target.advisoryItemNameTv = null;
    target.advisoryItemAgeTv = null;
    target.advisoryItemSexTv = null;
    target.advisoryItemUserRl = null;
    target.advisoryItemIllNameTv = null;
    target.advisoryItemDescriptionTv = null;
    target.orderLine = null;
  }
}
