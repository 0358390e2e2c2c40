/*
 * Looks up the patient panel and its five text fields by ID and stores them on the activity, then
 * routes clicks on confirm, scan, cancel and manual-add to the activity's single onClick through
 * debouncing listeners. The four clickable views are kept here so unbind can detach their
 * listeners; unbind also nulls the activity's fields and may run only once.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class QiLuCodeShowDialogActivity_ViewBinding implements Unbinder {
  private QiLuCodeShowDialogActivity target;

  /**
   * Held only so unbind can remove the listeners; of the clickable views, the activity itself
   * keeps a reference to confirm alone.
   */
  private View tvConfirmView;

  private View imvAddPersonScanView;

  private View imvCancelView;

  private View imvAddPersonManualView;

  public QiLuCodeShowDialogActivity_ViewBinding(QiLuCodeShowDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiLuCodeShowDialogActivity_ViewBinding(final QiLuCodeShowDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if an ID is missing from the layout
    // or has the wrong type, so a layout change breaks at bind time rather than later.
    target.mLinPatInfo = Utils.findRequiredViewAsType(source, R.id.lin_pat_info, "field 'mLinPatInfo'", LinearLayout.class);
    target.tvAddPatName = Utils.findRequiredViewAsType(source, R.id.tv_add_pat_name, "field 'tvAddPatName'", TextView.class);
    target.tvMedCardId = Utils.findRequiredViewAsType(source, R.id.tv_med_card_id, "field 'tvMedCardId'", TextView.class);
    target.tvPatSex = Utils.findRequiredViewAsType(source, R.id.tv_add_pat_sex, "field 'tvPatSex'", TextView.class);
    target.tvMedPatAge = Utils.findRequiredViewAsType(source, R.id.tv_add_pat_age, "field 'tvMedPatAge'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // Confirm is both a stored field and a click target, so it is found once, then cast, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Scan, cancel and manual-add are only click targets, so they are found untyped and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.imv_add_person_scan, "method 'onClick'");
    imvAddPersonScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_cancel, "method 'onClick'");
    imvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_add_person_manual, "method 'onClick'");
    imvAddPersonManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiLuCodeShowDialogActivity target = this.target;
    // target is nulled before cleanup so that a later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the null checks in setReferralPatInfoBeanResult skip the text writes if
    // it is called after unbind.
    target.mLinPatInfo = null;
    target.tvAddPatName = null;
    target.tvMedCardId = null;
    target.tvPatSex = null;
    target.tvMedPatAge = null;
    target.tvIdNo = null;
    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imvAddPersonScanView.setOnClickListener(null);
    imvAddPersonScanView = null;
    imvCancelView.setOnClickListener(null);
    imvCancelView = null;
    imvAddPersonManualView.setOnClickListener(null);
    imvAddPersonManualView = null;
  }
}
