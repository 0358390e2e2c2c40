/*
 * Connects the ten view fields of RefuseActivity to their layout ids, and clears them again on
 * unbind. Lookups use the given root view or, by default, the window's decor view.
 */
package com.eldaza.futang.doctor.module.order.refuse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RefuseActivity_ViewBinding implements Unbinder {
  private RefuseActivity target;

  public RefuseActivity_ViewBinding(RefuseActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RefuseActivity_ViewBinding(RefuseActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or has a different type, and the
    // string names the field for that error.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.refuse_title_view, "field 'mCommonTitleView'", CommonTitleView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.mDepartmentSelect = Utils.findRequiredViewAsType(source, R.id.tet_department_select, "field 'mDepartmentSelect'", TextView.class);
    target.mDoctorSelect = Utils.findRequiredViewAsType(source, R.id.et_doctor_select, "field 'mDoctorSelect'", TextView.class);
    target.mRefuseLin = Utils.findRequiredViewAsType(source, R.id.refuse_lin, "field 'mRefuseLin'", LinearLayout.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    target.linRemarks = Utils.findRequiredViewAsType(source, R.id.lin_remarks, "field 'linRemarks'", LinearLayout.class);
    target.linRefuseBottom = Utils.findRequiredViewAsType(source, R.id.lin_refuse_bottom, "field 'linRefuseBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefuseActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops this binding's references to the views.
    target.mCommonTitleView = null;
    target.tvSelect = null;
    target.tvRefuseReason = null;
    target.mDepartmentSelect = null;
    target.mDoctorSelect = null;
    target.mRefuseLin = null;
    target.reasonEt = null;
    target.remarksEt = null;
    target.linRemarks = null;
    target.linRefuseBottom = null;
  }
}
