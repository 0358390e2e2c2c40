/*
 * Finds this activity's title view and agreement WebView in a view tree and stores them in its
 * fields; unbind sets them back to null.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ServiceClauseActivity_ViewBinding implements Unbinder {
  private ServiceClauseActivity target;

  public ServiceClauseActivity_ViewBinding(ServiceClauseActivity target) {
    // Uses the decor view as the search root, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceClauseActivity_ViewBinding(ServiceClauseActivity target, View source) {
    this.target = target;

    target.mServiceTitleView = Utils.findRequiredViewAsType(source, R.id.service_title_view, "field 'mServiceTitleView'", CommonTitleView.class);
    // A missing id or a view that is not a WebView throws here, not later when the field is used.
    target.webAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
  }

  @Override
  public void unbind() {
    ServiceClauseActivity target = this.target;
    // unbind is allowed only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceTitleView = null;
    target.webAgreement = null;
  }
}
