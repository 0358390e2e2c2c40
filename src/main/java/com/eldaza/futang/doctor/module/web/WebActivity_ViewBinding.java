/*
 * ButterKnife view binding for WebActivity: the constructor assigns its header, WebView and
 * progress bar from a root view, which is the window's decor view by default, so the layout must
 * already be set. A missing view or one of the wrong type throws. unbind nulls those three fields
 * and the target, so a second call throws.
 */
package com.eldaza.futang.doctor.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.title_ctv, "field 'mTitleCtv'", CommonTitleView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCtv = null;
    target.mContentWv = null;
    target.mLoadingPb = null;
  }
}
