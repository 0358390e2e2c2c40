/*
 * Binds the edit icon, content text and audit status views of one SelectCommonLanguageAdapter row
 * to the holder's fields, and nulls them on unbind. Its ids match CommonLanguageAdapter's holder
 * because both adapters inflate the same row layout.
 */
package com.eldaza.futang.doctor.module.commonwords.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SelectCommonLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCommonLanguageAdapter.ViewHolder target;

  public SelectCommonLanguageAdapter$ViewHolder_ViewBinding(SelectCommonLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row lacks this id or the view's type differs, which surfaces layout
    // mismatches at holder creation.
    target.commonEditIv = Utils.findRequiredViewAsType(source, R.id.common_edit_iv, "field 'commonEditIv'", ImageView.class);
    target.commonContentTv = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'commonContentTv'", TextView.class);
    target.commonAuditStatus = Utils.findRequiredViewAsType(source, R.id.common_audit_status, "field 'commonAuditStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCommonLanguageAdapter.ViewHolder target = this.target;
    // Repeating unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEditIv = null;
    target.commonContentTv = null;
    target.commonAuditStatus = null;
  }
}
