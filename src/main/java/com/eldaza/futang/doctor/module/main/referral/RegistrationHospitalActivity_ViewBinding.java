/*
 * Wires the activity's annotated fields to views in its layout and sends clicks on three of them
 * to the activity's onClick. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id under source, and ButterKnife's required lookups throw if a
 * view is missing or of the wrong type. The three clickable views are also kept in fields so
 * unbind can remove their listeners. unbind clears the target's fields and these listeners, and a
 * second call throws.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class RegistrationHospitalActivity_ViewBinding implements Unbinder {
  private RegistrationHospitalActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View imvRegHosImgView;

  private View tvRegHosRuleView;

  private View tvRegHosNameView;

  public RegistrationHospitalActivity_ViewBinding(RegistrationHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationHospitalActivity_ViewBinding(final RegistrationHospitalActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mAppbarRegistrationHomeTitle = Utils.findRequiredViewAsType(source, R.id.appbar_registration_home_title, "field 'mAppbarRegistrationHomeTitle'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_reg_hos_img, "field 'imvRegHosImg' and method 'onClick'");
    target.imvRegHosImg = Utils.castView(view, R.id.imv_reg_hos_img, "field 'imvRegHosImg'", ImageView.class);
    imvRegHosImgView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_hos_rule, "field 'tvRegHosRule' and method 'onClick'");
    target.tvRegHosRule = Utils.castView(view, R.id.tv_reg_hos_rule, "field 'tvRegHosRule'", TextView.class);
    tvRegHosRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_hos_name, "field 'tvRegHosName' and method 'onClick'");
    target.tvRegHosName = Utils.castView(view, R.id.tv_reg_hos_name, "field 'tvRegHosName'", TextView.class);
    tvRegHosNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegHosLevel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_level, "field 'tvRegHosLevel'", TextView.class);
    target.tvRegHosLabel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_label, "field 'tvRegHosLabel'", TextView.class);
    target.tvRegHosType = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_type, "field 'tvRegHosType'", TextView.class);
    target.rcvRegLeft = Utils.findRequiredViewAsType(source, R.id.rcv_reg_left, "field 'rcvRegLeft'", MyRecyclerView.class);
    target.rcvRegRight = Utils.findRequiredViewAsType(source, R.id.rcv_reg_right, "field 'rcvRegRight'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RegistrationHospitalActivity target = this.target;
    // Nulling target first means any later unbind call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mAppbarRegistrationHomeTitle = null;
    target.imvRegHosImg = null;
    target.tvRegHosRule = null;
    target.tvRegHosName = null;
    target.tvRegHosLevel = null;
    target.tvRegHosLabel = null;
    target.tvRegHosType = null;
    target.rcvRegLeft = null;
    target.rcvRegRight = null;

    // Removing the listeners stops these views from holding the click wrappers, which capture the
    // activity.
    imvRegHosImgView.setOnClickListener(null);
    imvRegHosImgView = null;
    tvRegHosRuleView.setOnClickListener(null);
    tvRegHosRuleView = null;
    tvRegHosNameView.setOnClickListener(null);
    tvRegHosNameView = null;
  }
}
