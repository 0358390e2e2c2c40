/*
 * Binds the title bar and WebView of InqSurfaceInfoActivity by id and releases them on unbind.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class InqSurfaceInfoActivity_ViewBinding implements Unbinder {
  private InqSurfaceInfoActivity target;

  @UiThread
  public InqSurfaceInfoActivity_ViewBinding(InqSurfaceInfoActivity target) {
    // For an activity, the lookup root is its window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InqSurfaceInfoActivity_ViewBinding(InqSurfaceInfoActivity target, View source) {
    this.target = target;

    // Both lookups require the id to exist and to have the expected view type; otherwise they
    // fail, naming the quoted field.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InqSurfaceInfoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mContentWv = null;
  }
}
