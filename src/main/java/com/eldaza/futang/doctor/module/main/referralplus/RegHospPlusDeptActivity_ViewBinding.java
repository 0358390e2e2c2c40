/*
 * Connects the department activity's annotated view fields to views in its layout. The constructor
 * looks up each id in a root view, by default the window's decor view, and stores the typed view
 * into the matching field. unbind sets every field back to null. It can run only once, because it
 * also drops its reference to the activity.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;

public class RegHospPlusDeptActivity_ViewBinding implements Unbinder {
  private RegHospPlusDeptActivity target;

  public RegHospPlusDeptActivity_ViewBinding(RegHospPlusDeptActivity target) {
    // With no root given, lookups start from the whole window's decor view, so the activity must
    // already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegHospPlusDeptActivity_ViewBinding(RegHospPlusDeptActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails immediately, with the
    // quoted field name in the message.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.imvRegHosImg = Utils.findRequiredViewAsType(source, R.id.imv_reg_hos_img, "field 'imvRegHosImg'", ImageView.class);
    target.tvRegHosRule = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_rule, "field 'tvRegHosRule'", TextView.class);
    target.tvRegHosName = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_name, "field 'tvRegHosName'", TextView.class);
    target.tvRegHosLevel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_level, "field 'tvRegHosLevel'", TextView.class);
    target.tvRegHosLabel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_label, "field 'tvRegHosLabel'", TextView.class);
    target.tvRegHosType = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_type, "field 'tvRegHosType'", TextView.class);
    target.rcvRegLeft = Utils.findRequiredViewAsType(source, R.id.rcv_reg_left, "field 'rcvRegLeft'", MyRecyclerView.class);
    target.rcvRegRight = Utils.findRequiredViewAsType(source, R.id.rcv_reg_right, "field 'rcvRegRight'", MyRecyclerView.class);
    target.linPlusDeptInfo = Utils.findRequiredViewAsType(source, R.id.lin_plus_dept_info, "field 'linPlusDeptInfo'", LinearLayout.class);
    target.tvNoPlusDeptInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_plus_dept_info, "field 'tvNoPlusDeptInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RegHospPlusDeptActivity target = this.target;
    if (target == null) {
      // A second unbind call throws, because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.commonTitleView = null;
    target.imvRegHosImg = null;
    target.tvRegHosRule = null;
    target.tvRegHosName = null;
    target.tvRegHosLevel = null;
    target.tvRegHosLabel = null;
    target.tvRegHosType = null;
    target.rcvRegLeft = null;
    target.rcvRegRight = null;
    target.linPlusDeptInfo = null;
    target.tvNoPlusDeptInfo = null;
  }
}
