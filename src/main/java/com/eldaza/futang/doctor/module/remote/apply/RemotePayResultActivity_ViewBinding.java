/*
 * Binds RemotePayResultActivity's six view fields and sends clicks on the return-home and
 * order-list buttons to its single onClick, which tells them apart by view id. Both button views
 * are kept so that unbind can remove their listeners after the target's fields are cleared. The
 * one-argument constructor searches from the window's decor view, so the layout must be set before
 * binding.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RemotePayResultActivity_ViewBinding implements Unbinder {
  private RemotePayResultActivity target;

  private View tvReturnHomeView;

  private View tvCancelReturnOrderListView;

  public RemotePayResultActivity_ViewBinding(RemotePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemotePayResultActivity_ViewBinding(final RemotePayResultActivity target, View source) {
    this.target = target;

    // Required lookups throw with the quoted field name when an id is absent or the view has
    // another type, so layout and fields must match.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.imageCancelResultIcon = Utils.findRequiredViewAsType(source, R.id.image_cancel_result_icon, "field 'imageCancelResultIcon'", ImageView.class);
    target.tvPayResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_status, "field 'tvPayResultStatus'", TextView.class);
    target.tvPayResultTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_tips, "field 'tvPayResultTips'", TextView.class);
    // Each button is found once and then cast for its field, so one lookup serves both the field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_return_home, "field 'tvReturnHome' and method 'onClick'");
    target.tvReturnHome = Utils.castView(view, R.id.tv_return_home, "field 'tvReturnHome'", TextView.class);
    tvReturnHomeView = view;
    // Debouncing drops extra clicks until the next frame, so rapid taps do not start the same
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_return_order_list, "field 'tvCancelReturnOrderList' and method 'onClick'");
    target.tvCancelReturnOrderList = Utils.castView(view, R.id.tv_cancel_return_order_list, "field 'tvCancelReturnOrderList'", TextView.class);
    tvCancelReturnOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemotePayResultActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.imageCancelResultIcon = null;
    target.tvPayResultStatus = null;
    target.tvPayResultTips = null;
    target.tvReturnHome = null;
    target.tvCancelReturnOrderList = null;

    // Listeners are removed so the buttons stop calling into the released activity.
    tvReturnHomeView.setOnClickListener(null);
    tvReturnHomeView = null;
    tvCancelReturnOrderListView.setOnClickListener(null);
    tvCancelReturnOrderListView = null;
  }
}
