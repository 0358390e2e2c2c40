/*
 * Binds the logout screen's WebView and apply-logoff TextView fields to their layout views and
 * nulls both on unbind. The one-argument constructor searches the window decor view, which is why
 * the activity must already have set its content view. Each lookup fails inside ButterKnife when
 * its view is missing or has another type.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.webView_logout, "field 'mContentWv'", WebView.class);
    target.tvApplyLogout = Utils.findRequiredViewAsType(source, R.id.tv_apply_logout, "field 'tvApplyLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWv = null;
    target.tvApplyLogout = null;
  }
}
