/*
 * ButterKnife view binding that assigns XingYeWebActivity's mContentWv from R.id.web_content_wv
 * under the root, which is the decor view by default, and clears it on unbind. Unbinding twice
 * throws.
 */
package com.eldaza.futang.doctor.module.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class XingYeWebActivity_ViewBinding implements Unbinder {
  private XingYeWebActivity target;

  public XingYeWebActivity_ViewBinding(XingYeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XingYeWebActivity_ViewBinding(XingYeWebActivity target, View source) {
    this.target = target;

    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
  }

  @Override
  public void unbind() {
    XingYeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWv = null;
  }
}
