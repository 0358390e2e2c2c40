/*
 * Wires the four view fields of VisitInformationActivity to their layout ids and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup passes the
 * name of its field for error reporting. unbind sets the fields to null and throws if it is called
 * a second time, because the first call clears target.
 */
package com.eldaza.futang.doctor.module.main.visitinformation;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class VisitInformationActivity_ViewBinding implements Unbinder {
  private VisitInformationActivity target;

  public VisitInformationActivity_ViewBinding(VisitInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitInformationActivity_ViewBinding(VisitInformationActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.tvVisitInformationContent = Utils.findRequiredViewAsType(source, R.id.tv_VisitInformation_content, "field 'tvVisitInformationContent'", TextView.class);
    target.wvContentEdit = Utils.findRequiredViewAsType(source, R.id.wv_content_edit, "field 'wvContentEdit'", WebView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    VisitInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvVisitInformationContent = null;
    target.wvContentEdit = null;
    target.wvContent = null;
  }
}
