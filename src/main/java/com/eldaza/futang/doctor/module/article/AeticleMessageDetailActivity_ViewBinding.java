/*
 * Binds the detail activity's title bar, loading bar and WebView to their layout ids and clears
 * them on unbind. The one-argument constructor searches the window's decor view. Each lookup fails
 * if the id is missing or the view has another type. unbind nulls the target first, so a second
 * call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class AeticleMessageDetailActivity_ViewBinding implements Unbinder {
  private AeticleMessageDetailActivity target;

  public AeticleMessageDetailActivity_ViewBinding(AeticleMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AeticleMessageDetailActivity_ViewBinding(AeticleMessageDetailActivity target,
      View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mContentWv'", WebView.class);
  }

  @Override
  public void unbind() {
    AeticleMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mLoadingPb = null;
    target.mContentWv = null;
  }
}
