/*
 * Finds the edit icon, content text, audit status and edit area views of one CustomLabelAdapter
 * row inside the row's view and stores them in the holder, then nulls them on unbind. A missing id
 * or wrong view type makes the lookup throw.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class CustomLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomLabelAdapter.ViewHolder target;

  public CustomLabelAdapter$ViewHolder_ViewBinding(CustomLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.commonEditIv = Utils.findRequiredViewAsType(source, R.id.common_edit_iv, "field 'commonEditIv'", ImageView.class);
    target.commonContentTv = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'commonContentTv'", TextView.class);
    target.commonAuditStatus = Utils.findRequiredViewAsType(source, R.id.common_audit_status, "field 'commonAuditStatus'", TextView.class);
    // The edit area is the click target that CustomLabelAdapter uses for its edit event.
    target.linEdit = Utils.findRequiredViewAsType(source, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws IllegalStateException.
    this.target = null;

    target.commonEditIv = null;
    target.commonContentTv = null;
    target.commonAuditStatus = null;
    target.linEdit = null;
  }
}
