/*
 * Binds MyIntegralActivity's title view, WebView and loading ProgressBar fields to their layout
 * ids and nulls all three on unbind. The one-argument constructor searches the window decor view,
 * so it works only after the activity's content view has been set. Each required lookup fails
 * inside ButterKnife, quoting the field description, when its view is missing or of the wrong
 * type. The fields are unusable after unbind, which can run only once.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so a failure here leaves the WebView and ProgressBar fields
    // unassigned.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.title_ctv, "field 'mTitleCtv'", CommonTitleView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // The null check on target lets unbind run once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCtv = null;
    target.mContentWv = null;
    target.mLoadingPb = null;
  }
}
