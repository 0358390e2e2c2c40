/*
 * Wires RemotePayActivity's annotated view fields and its cancel click handler to views found
 * under a root view, and undoes that wiring in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set, as onCreate does before
 * ButterKnife.bind.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RemotePayActivity_ViewBinding implements Unbinder {
  private RemotePayActivity target;

  private View tvWaitOrderCancelView;

  public RemotePayActivity_ViewBinding(RemotePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemotePayActivity_ViewBinding(final RemotePayActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.linWaitPay = Utils.findRequiredViewAsType(source, R.id.lin_wait_pay, "field 'linWaitPay'", LinearLayout.class);
    target.tvWaitOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_order_price, "field 'tvWaitOrderPrice'", TextView.class);
    target.imageWaitOrderPayCode = Utils.findRequiredViewAsType(source, R.id.image_wait_order_pay_code, "field 'imageWaitOrderPayCode'", ImageView.class);
    target.tvSurplusWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_wait_time, "field 'tvSurplusWaitTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_wait_order_cancel, "method 'onClick'");
    tvWaitOrderCancelView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so one quick
    // double tap opens one cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemotePayActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.linWaitPay = null;
    target.tvWaitOrderPrice = null;
    target.imageWaitOrderPayCode = null;
    target.tvSurplusWaitTime = null;

    // The kept view reference lets the listener be removed after the target's fields are already
    // cleared.
    tvWaitOrderCancelView.setOnClickListener(null);
    tvWaitOrderCancelView = null;
  }
}
