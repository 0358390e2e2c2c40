/*
 * Binds the confirmation activity's view fields to the views with matching layout ids and clears
 * them again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup fails at once if a view is missing or has another type. unbind
 * releases the target and nulls each field.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class PlusOrderConfirmActivity_ViewBinding implements Unbinder {
  private PlusOrderConfirmActivity target;

  public PlusOrderConfirmActivity_ViewBinding(PlusOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusOrderConfirmActivity_ViewBinding(PlusOrderConfirmActivity target, View source) {
    this.target = target;

    // The quoted field name only describes the field in the failure message when a lookup fails.
    target.imvPlusOrderDocHeader = Utils.findRequiredViewAsType(source, R.id.imv_plus_order_doc_header, "field 'imvPlusOrderDocHeader'", CircleImageView.class);
    target.tvPlusOrderDocName = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_doc_name, "field 'tvPlusOrderDocName'", TextView.class);
    target.tvPlusOrderDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_doc_title, "field 'tvPlusOrderDocTitle'", TextView.class);
    target.tvPlusOrderHosName = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_hos_name, "field 'tvPlusOrderHosName'", TextView.class);
    target.tvPlusOrderDeptName = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_dept_name, "field 'tvPlusOrderDeptName'", TextView.class);
    target.tvPlusOrderVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_visit_date, "field 'tvPlusOrderVisitDate'", TextView.class);
    target.tvPlusOrderVisitSpecFee = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_visit_spec_fee, "field 'tvPlusOrderVisitSpecFee'", TextView.class);
    target.edPlusOrderPatName = Utils.findRequiredViewAsType(source, R.id.ed_plus_order_pat_name, "field 'edPlusOrderPatName'", EditText.class);
    target.edPlusOrderPatPhone = Utils.findRequiredViewAsType(source, R.id.ed_plus_order_pat_phone, "field 'edPlusOrderPatPhone'", EditText.class);
    target.tvPlusOrderRule = Utils.findRequiredViewAsType(source, R.id.tv_plus_order_rule, "field 'tvPlusOrderRule'", WebView.class);
    target.tvPlusOrder = Utils.findRequiredViewAsType(source, R.id.tv_plus_order, "field 'tvPlusOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusOrderConfirmActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPlusOrderDocHeader = null;
    target.tvPlusOrderDocName = null;
    target.tvPlusOrderDocTitle = null;
    target.tvPlusOrderHosName = null;
    target.tvPlusOrderDeptName = null;
    target.tvPlusOrderVisitDate = null;
    target.tvPlusOrderVisitSpecFee = null;
    target.edPlusOrderPatName = null;
    target.edPlusOrderPatPhone = null;
    target.tvPlusOrderRule = null;
    target.tvPlusOrder = null;
  }
}
