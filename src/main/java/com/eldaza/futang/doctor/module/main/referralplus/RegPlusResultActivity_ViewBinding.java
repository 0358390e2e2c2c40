/*
 * Binds the result activity's seven annotated view fields by id from a root view, and wires the
 * return-home button to the activity's onClick. The button view is kept in a field so unbind can
 * remove its listener. unbind clears every field and the listener, and may run only once.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RegPlusResultActivity_ViewBinding implements Unbinder {
  private RegPlusResultActivity target;

  private View btnReturnHomeView;

  public RegPlusResultActivity_ViewBinding(RegPlusResultActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegPlusResultActivity_ViewBinding(final RegPlusResultActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.imvRegResultImg = Utils.findRequiredViewAsType(source, R.id.imv_reg_result_img, "field 'imvRegResultImg'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_desc, "field 'tvPayResultDesc'", TextView.class);
    target.linRegSuccessCode = Utils.findRequiredViewAsType(source, R.id.lin_reg_success_code, "field 'linRegSuccessCode'", LinearLayout.class);
    target.imageQCode = Utils.findRequiredViewAsType(source, R.id.image_qCode, "field 'imageQCode'", ImageView.class);
    target.tvPsRegSuccessNotice = Utils.findRequiredViewAsType(source, R.id.tv_ps_reg_success_notice, "field 'tvPsRegSuccessNotice'", TextView.class);
    // The button is looked up as a required view; the quoted method name appears in the failure
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_return_home, "method 'onClick'");
    btnReturnHomeView = view;
    // The button's click listener is a DebouncingOnClickListener that forwards the clicked view to
    // target.onClick, which checks the id itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegPlusResultActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.commonTitleView = null;
    target.imvRegResultImg = null;
    target.tvPayResult = null;
    target.tvPayResultDesc = null;
    target.linRegSuccessCode = null;
    target.imageQCode = null;
    target.tvPsRegSuccessNotice = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    btnReturnHomeView.setOnClickListener(null);
    btnReturnHomeView = null;
  }
}
