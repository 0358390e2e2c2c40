/*
 * Binds the edit icon, content text and audit status views of one CommonLanguageAdapter row to the
 * holder's fields, and clears them on unbind. ButterKnife.bind in the holder's constructor runs
 * this binding.
 */
package com.eldaza.futang.doctor.module.commonwords.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class CommonLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonLanguageAdapter.ViewHolder target;

  public CommonLanguageAdapter$ViewHolder_ViewBinding(CommonLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated row lacks this id or the view has another type, so a changed row
    // layout fails when the holder is created.
    target.commonEditIv = Utils.findRequiredViewAsType(source, R.id.common_edit_iv, "field 'commonEditIv'", ImageView.class);
    target.commonContentTv = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'commonContentTv'", TextView.class);
    target.commonAuditStatus = Utils.findRequiredViewAsType(source, R.id.common_audit_status, "field 'commonAuditStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonLanguageAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEditIv = null;
    target.commonContentTv = null;
    target.commonAuditStatus = null;
  }
}
