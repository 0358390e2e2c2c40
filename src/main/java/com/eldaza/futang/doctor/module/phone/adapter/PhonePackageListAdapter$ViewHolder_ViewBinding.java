/*
 * Connects the two text views of a package list row to its holder. The constructor looks up each
 * view by id in the row and stores it on the holder's fields. unbind later clears those fields and
 * the stored holder.
 */
package com.eldaza.futang.doctor.module.phone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PhonePackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhonePackageListAdapter.ViewHolder target;

  @UiThread
  public PhonePackageListAdapter$ViewHolder_ViewBinding(PhonePackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the row
    // or the view is not a TextView.
    target.tv_package_title = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tv_package_title'", TextView.class);
    target.tv_package_status = Utils.findRequiredViewAsType(source, R.id.tv_package_status, "field 'tv_package_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePackageListAdapter.ViewHolder target = this.target;
    // Calling unbind twice finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_package_title = null;
    target.tv_package_status = null;
  }
}
