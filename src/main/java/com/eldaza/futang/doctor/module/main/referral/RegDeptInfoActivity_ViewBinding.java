/*
 * Assigns RegDeptInfoActivity's six view fields from its layout and clears them again. Each field
 * is looked up by id in the given root and cast to its type. A missing or mistyped view throws an
 * error naming the field instead of leaving it null. Given only the activity, the window's decor
 * view is searched, so the content view must be set first. unbind nulls the same fields and
 * rejects a second call.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class RegDeptInfoActivity_ViewBinding implements Unbinder {
  private RegDeptInfoActivity target;

  public RegDeptInfoActivity_ViewBinding(RegDeptInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegDeptInfoActivity_ViewBinding(RegDeptInfoActivity target, View source) {
    this.target = target;

    // No click listener is attached here; the activity sets the back icon's handler itself in
    // initViews.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.tvTitleHospName = Utils.findRequiredViewAsType(source, R.id.tv_title_hospName, "field 'tvTitleHospName'", TextView.class);
    target.tvTitleDeptName = Utils.findRequiredViewAsType(source, R.id.tv_title_deptName, "field 'tvTitleDeptName'", TextView.class);
    target.imageDeptIcon = Utils.findRequiredViewAsType(source, R.id.image_dept_icon, "field 'imageDeptIcon'", CircleImageView.class);
    target.tvDeptWebView = Utils.findRequiredViewAsType(source, R.id.tv_dept_WebView, "field 'tvDeptWebView'", WebView.class);
    target.tvDeptNotInfo = Utils.findRequiredViewAsType(source, R.id.tv_dept_not_info, "field 'tvDeptNotInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RegDeptInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tvTitleHospName = null;
    target.tvTitleDeptName = null;
    target.imageDeptIcon = null;
    target.tvDeptWebView = null;
    target.tvDeptNotInfo = null;
  }
}
