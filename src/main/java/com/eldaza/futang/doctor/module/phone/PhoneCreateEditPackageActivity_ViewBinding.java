/*
 * Wires the activity's annotated view fields to views found in a layout root, and routes the
 * commit view's clicks to onViewClicked. unbind reverses this once: it clears every bound field
 * and the click listener. A second unbind throws.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * Keeps the target and the commit view so unbind can clear the fields and detach the listener
 * later.
 */
public class PhoneCreateEditPackageActivity_ViewBinding implements Unbinder {
  private PhoneCreateEditPackageActivity target;

  private View commitView;

  public PhoneCreateEditPackageActivity_ViewBinding(PhoneCreateEditPackageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCreateEditPackageActivity_ViewBinding(final PhoneCreateEditPackageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.consultationTitle = Utils.findRequiredViewAsType(source, R.id.consultation_title, "field 'consultationTitle'", CommonTitleView.class);
    target.editPhonePackagePrice = Utils.findRequiredViewAsType(source, R.id.edit_phone_package_price, "field 'editPhonePackagePrice'", EditText.class);
    target.tvPhonePackagePriceTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_package_price_Tips, "field 'tvPhonePackagePriceTips'", TextView.class);
    target.linErrorPrice = Utils.findRequiredViewAsType(source, R.id.lin_error_price, "field 'linErrorPrice'", LinearLayout.class);
    target.editPhonePackageTime = Utils.findRequiredViewAsType(source, R.id.edit_phone_package_time, "field 'editPhonePackageTime'", EditText.class);
    target.tvPhonePackageTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_package_time_Tips, "field 'tvPhonePackageTimeTips'", TextView.class);
    target.linErrorTime = Utils.findRequiredViewAsType(source, R.id.lin_error_time, "field 'linErrorTime'", LinearLayout.class);
    target.editPhonePackageExplain = Utils.findRequiredViewAsType(source, R.id.edit_phone_package_explain, "field 'editPhonePackageExplain'", EditText.class);
    target.tvPackageExplainNum = Utils.findRequiredViewAsType(source, R.id.tv_package_explain_num, "field 'tvPackageExplainNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone_package_commit, "field 'tvPhonePackageCommit' and method 'onViewClicked'");
    target.tvPhonePackageCommit = Utils.castView(view, R.id.tv_phone_package_commit, "field 'tvPhonePackageCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from sending two create or change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linNoti = Utils.findRequiredViewAsType(source, R.id.lin_noti, "field 'linNoti'", LinearLayout.class);
    target.tvNoti = Utils.findRequiredViewAsType(source, R.id.tv_noti, "field 'tvNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneCreateEditPackageActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultationTitle = null;
    target.editPhonePackagePrice = null;
    target.tvPhonePackagePriceTips = null;
    target.linErrorPrice = null;
    target.editPhonePackageTime = null;
    target.tvPhonePackageTimeTips = null;
    target.linErrorTime = null;
    target.editPhonePackageExplain = null;
    target.tvPackageExplainNum = null;
    target.tvPhonePackageCommit = null;
    target.linNoti = null;
    target.tvNoti = null;

    // The listener must be detached before the reference is dropped so the view no longer calls
    // back into the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
