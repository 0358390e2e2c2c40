/*
 * Fills the eight view fields of a SettleOrderActivity from a root view, by default the window's
 * decor view, and clears them again on unbind. Each lookup goes through findRequiredViewAsType,
 * which throws if no view has that id or the view is not of the requested class. The layout
 * therefore must contain every id listed. unbind sets target to null first, so a second call
 * throws instead of clearing twice.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class SettleOrderActivity_ViewBinding implements Unbinder {
  private SettleOrderActivity target;

  /**
   * Uses the decor view as the root, so the layout must already be set, as onCreate does before
   * binding.
   */
  public SettleOrderActivity_ViewBinding(SettleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleOrderActivity_ViewBinding(SettleOrderActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.order_ctv, "field 'mTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.order_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.mSingleMonthDateTv = Utils.findRequiredViewAsType(source, R.id.single_month_date_tv, "field 'mSingleMonthDateTv'", TextView.class);
    target.mSingleMonthAmountTv = Utils.findRequiredViewAsType(source, R.id.single_month_amount_tv, "field 'mSingleMonthAmountTv'", TextView.class);
    target.mSingleMonthCountTv = Utils.findRequiredViewAsType(source, R.id.single_month_count_tv, "field 'mSingleMonthCountTv'", TextView.class);
    target.mRefundCountTv = Utils.findRequiredViewAsType(source, R.id.refund_count_tv, "field 'mRefundCountTv'", TextView.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelative'", RelativeLayout.class);
    target.settleGeaderImage = Utils.findRequiredViewAsType(source, R.id.settle_header_image, "field 'settleGeaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleView = null;
    target.mContentPtrrv = null;
    target.mSingleMonthDateTv = null;
    target.mSingleMonthAmountTv = null;
    target.mSingleMonthCountTv = null;
    target.mRefundCountTv = null;
    target.mRelative = null;
    target.settleGeaderImage = null;
  }
}
