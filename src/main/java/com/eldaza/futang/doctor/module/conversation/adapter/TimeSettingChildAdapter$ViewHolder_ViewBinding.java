/*
 * Binds the holder's date TextView from the item view when constructed and clears it again in
 * unbind. Unbind works once only, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class TimeSettingChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSettingChildAdapter.ViewHolder target;

  public TimeSettingChildAdapter$ViewHolder_ViewBinding(TimeSettingChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_child_date = Utils.findRequiredViewAsType(source, R.id.tv_child_date, "field 'tv_child_date'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeSettingChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_child_date = null;
  }
}
