/*
 * Binds the holder's two text fields to their views by id in the constructor and clears them again
 * on unbind, so the holder keeps no view references afterwards.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class NewHomeUpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHomeUpdateAdapter.ViewHolder target;

  public NewHomeUpdateAdapter$ViewHolder_ViewBinding(NewHomeUpdateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHomeUpdateAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
  }
}
