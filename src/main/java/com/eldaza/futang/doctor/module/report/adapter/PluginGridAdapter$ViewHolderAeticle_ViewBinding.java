/*
 * Wires PluginGridAdapter.ViewHolderAeticle to its row view. The constructor finds the title
 * TextView and icon ImageView in the source view and stores them on the holder, and unbind later
 * clears them.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PluginGridAdapter$ViewHolderAeticle_ViewBinding implements Unbinder {
  private PluginGridAdapter.ViewHolderAeticle target;

  public PluginGridAdapter$ViewHolderAeticle_ViewBinding(PluginGridAdapter.ViewHolderAeticle target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.rcExtPluginTitle = Utils.findRequiredViewAsType(source, R.id.rc_ext_plugin_title, "field 'rcExtPluginTitle'", TextView.class);
    target.rcExtPluginIcon = Utils.findRequiredViewAsType(source, R.id.rc_ext_plugin_icon, "field 'rcExtPluginIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PluginGridAdapter.ViewHolderAeticle target = this.target;
    // Each binding can be cleared only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcExtPluginTitle = null;
    target.rcExtPluginIcon = null;
  }
}
