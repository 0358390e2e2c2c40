/*
 * Finds the edit icon, content text and audit status views of one AdeptAdapter row inside the
 * row's view and assigns them to the holder, then nulls them on unbind. A missing id or wrong type
 * throws during lookup.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class AdeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdeptAdapter.ViewHolder target;

  public AdeptAdapter$ViewHolder_ViewBinding(AdeptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.commonEditIv = Utils.findRequiredViewAsType(source, R.id.common_edit_iv, "field 'commonEditIv'", ImageView.class);
    target.commonContentTv = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'commonContentTv'", TextView.class);
    target.commonAuditStatus = Utils.findRequiredViewAsType(source, R.id.common_audit_status, "field 'commonAuditStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AdeptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw instead of silently
    // repeating.
    this.target = null;

    target.commonEditIv = null;
    target.commonContentTv = null;
    target.commonAuditStatus = null;
  }
}
