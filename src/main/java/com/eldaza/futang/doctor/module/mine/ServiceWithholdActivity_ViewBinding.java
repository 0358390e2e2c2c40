/*
 * Finds nine views of ServiceWithholdActivity and assigns them to its fields. The lin_i_do row and
 * the whit_hold_btn button each get a debouncing click listener that calls target.onViewClicked.
 * The constructor must run first. unbind may then be called once, nulling the fields and detaching
 * both listeners.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.utils.MyGridView;

public class ServiceWithholdActivity_ViewBinding implements Unbinder {
  private ServiceWithholdActivity target;

  /**
   * Kept so unbind can still reach the view after target's linIDo field has been set to null.
   */
  private View linIDoView;

  private View whitHoldBtnView;

  public ServiceWithholdActivity_ViewBinding(ServiceWithholdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public ServiceWithholdActivity_ViewBinding(final ServiceWithholdActivity target, View source) {
    this.target = target;

    target.mServiceTitleView = Utils.findRequiredViewAsType(source, R.id.service_title_view, "field 'mServiceTitleView'", CommonTitleView.class);
    target.webAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
    target.imageWhitHoldSelect = Utils.findRequiredViewAsType(source, R.id.image_whit_hold_select, "field 'imageWhitHoldSelect'", ImageView.class);
    View view;
    // The raw View is kept for listener setup and cleanup, while castView produces the typed field
    // value.
    view = Utils.findRequiredView(source, R.id.lin_i_do, "field 'linIDo' and method 'onViewClicked'");
    target.linIDo = Utils.castView(view, R.id.lin_i_do, "field 'linIDo'", LinearLayout.class);
    linIDoView = view;
    // Suppresses clicks that arrive in quick succession, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler; the view passed in is the only thing that
        // shows which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whit_hold_btn, "field 'whitHoldBtn' and method 'onViewClicked'");
    target.whitHoldBtn = Utils.castView(view, R.id.whit_hold_btn, "field 'whitHoldBtn'", Button.class);
    whitHoldBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_Tips, "field 'tvTips'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.whit_hold_gridView, "field 'mGridView'", MyGridView.class);
    target.linAddIdCard = Utils.findRequiredViewAsType(source, R.id.lin_add_idCard, "field 'linAddIdCard'", LinearLayout.class);
    target.tvAddRedTips = Utils.findRequiredViewAsType(source, R.id.tv_add_red_tips, "field 'tvAddRedTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceWithholdActivity target = this.target;
    // After this line target is null, so any further unbind call throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceTitleView = null;
    target.webAgreement = null;
    target.imageWhitHoldSelect = null;
    target.linIDo = null;
    target.whitHoldBtn = null;
    target.tvTips = null;
    target.mGridView = null;
    target.linAddIdCard = null;
    target.tvAddRedTips = null;

    // Both listeners hold target, so detaching them stops these views from keeping the activity
    // alive or calling into it after unbind.
    linIDoView.setOnClickListener(null);
    linIDoView = null;
    whitHoldBtnView.setOnClickListener(null);
    whitHoldBtnView = null;
  }
}
