/*
 * Connects NewHomeAdapter.ViewHolder's title text and its row container to views found by id in an
 * item view. unbind clears both fields and throws if called twice.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class NewHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHomeAdapter.ViewHolder target;

  public NewHomeAdapter$ViewHolder_ViewBinding(NewHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_twwz_name, "field 'title'", TextView.class);
    // The view with id new_home_item_hrecy is looked up as a LinearLayout, so the layout must
    // declare it as one or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_home_item_hrecy, "field 'recyclerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
