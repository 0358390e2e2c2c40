/*
 * ButterKnife view binding for HomeWebActivity: the constructor looks up the back icon, the title
 * text, the WebView and the progress bar under a root view, which is the window's decor view by
 * default, and assigns them to the activity's fields. A missing view or one of the wrong type
 * throws.
 */
package com.eldaza.futang.doctor.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HomeWebActivity_ViewBinding implements Unbinder {
  private HomeWebActivity target;

  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebActivity_ViewBinding(HomeWebActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.vct_left_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.vct_mid_tv, "field 'mTitleCtv'", TextView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeWebActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran and the four view
    // fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleCtv = null;
    target.mContentWv = null;
    target.mLoadingPb = null;
  }
}
