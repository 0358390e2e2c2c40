/*
 * Connects RegResultActivity's annotated view fields to views under a root view and forwards
 * clicks on its two buttons to the activity's onClick; unbind reverses this once. All lookups
 * happen in the constructor, so every id must be present in the layout being searched, or binding
 * throws.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RegResultActivity_ViewBinding implements Unbinder {
  private RegResultActivity target;

  /**
   * This field and the next keep the two button views only so that unbind can detach their
   * listeners.
   */
  private View view7f0900c1;

  private View view7f0900c9;

  /**
   * Searches the decor view, so the content view must be set first, as RegResultActivity.onCreate
   * does before calling ButterKnife.bind.
   */
  public RegResultActivity_ViewBinding(RegResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegResultActivity_ViewBinding(final RegResultActivity target, View source) {
    this.target = target;

    View view;
    target.imvRegResultImg = Utils.findRequiredViewAsType(source, R.id.imv_reg_result_img, "field 'imvRegResultImg'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_desc, "field 'tvPayResultDesc'", TextView.class);
    target.webSuccessTip = Utils.findRequiredViewAsType(source, R.id.web_success_tip, "field 'webSuccessTip'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_reg, "field 'btnContinueReg' and method 'onClick'");
    target.btnContinueReg = Utils.castView(view, R.id.btn_continue_reg, "field 'btnContinueReg'", Button.class);
    view7f0900c1 = view;
    // The debounced listener passes on one click per burst of taps; onClick then branches on the
    // view id, so both buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'btnReturnHome' and method 'onClick'");
    target.btnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'btnReturnHome'", Button.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
  }

  /**
   * Throws if called twice. It clears target first, then the fields, then the listeners, which
   * would otherwise keep a reference to the activity.
   */
  @Override
  public void unbind() {
    RegResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvRegResultImg = null;
    target.tvPayResult = null;
    target.tvPayResultDesc = null;
    target.webSuccessTip = null;
    target.btnContinueReg = null;
    target.btnReturnHome = null;
    target.commonTitleView = null;

    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
