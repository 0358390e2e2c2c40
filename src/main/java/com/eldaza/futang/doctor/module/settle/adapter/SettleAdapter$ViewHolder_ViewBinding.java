/*
 * Connects SettleAdapter.ViewHolder to its row layout. The constructor looks up each of eight
 * views by id in the inflated row and stores it, cast to its expected widget type, in the matching
 * holder field. unbind clears those fields again. The holder is kept only until unbind, which may
 * run once.
 */
package com.eldaza.futang.doctor.module.settle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SettleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettleAdapter.ViewHolder target;

  public SettleAdapter$ViewHolder_ViewBinding(SettleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not of
    // the given type. A layout change therefore shows up when the holder is created, not later at
    // bind time.
    target.settleItemMonthTv = Utils.findRequiredViewAsType(source, R.id.settle_item_month_tv, "field 'settleItemMonthTv'", TextView.class);
    target.settleItemYearTv = Utils.findRequiredViewAsType(source, R.id.settle_item_year_tv, "field 'settleItemYearTv'", TextView.class);
    target.settleItemDateLl = Utils.findRequiredViewAsType(source, R.id.settle_item_date_ll, "field 'settleItemDateLl'", LinearLayout.class);
    target.settleItemOrderTv = Utils.findRequiredViewAsType(source, R.id.settle_item_order_tv, "field 'settleItemOrderTv'", TextView.class);
    target.settleItemRightIv = Utils.findRequiredViewAsType(source, R.id.settle_item_right_iv, "field 'settleItemRightIv'", ImageView.class);
    target.settleItemAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_item_amount_tv, "field 'settleItemAmountTv'", TextView.class);
    target.settleItemAccumulationLl = Utils.findRequiredViewAsType(source, R.id.settle_item_accumulation_ll, "field 'settleItemAccumulationLl'", LinearLayout.class);
    target.settleItemUnSettleTv = Utils.findRequiredViewAsType(source, R.id.settle_item_un_settle_tv, "field 'settleItemUnSettleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settleItemMonthTv = null;
    target.settleItemYearTv = null;
    target.settleItemDateLl = null;
    target.settleItemOrderTv = null;
    target.settleItemRightIv = null;
    target.settleItemAmountTv = null;
    target.settleItemAccumulationLl = null;
    target.settleItemUnSettleTv = null;
  }
}
