/*
 * Binds and releases the eleven view fields of SettleHomeHeaderView. The constructor finds each id
 * in the source view and casts it to the field's type; a missing view or wrong type throws an
 * exception whose message names the field. unbind takes the target, clears the stored reference
 * first, then nulls every field, so the header must not touch these views afterwards; calling
 * unbind twice throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SettleHomeHeaderView_ViewBinding implements Unbinder {
  private SettleHomeHeaderView target;

  public SettleHomeHeaderView_ViewBinding(SettleHomeHeaderView target) {
    // Uses the header as its own search root, matching a layout inflated into the header.
    this(target, target);
  }

  public SettleHomeHeaderView_ViewBinding(SettleHomeHeaderView target, View source) {
    this.target = target;

    target.mSettleHeaderMonthTv = Utils.findRequiredViewAsType(source, R.id.settle_header_month_tv, "field 'mSettleHeaderMonthTv'", TextView.class);
    target.mSettleHeaderCurrentAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_header_current_amount_tv, "field 'mSettleHeaderCurrentAmountTv'", TextView.class);
    target.mSettleHeaderTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_header_total_amount_tv, "field 'mSettleHeaderTotalAmountTv'", TextView.class);
    target.mSettleHeaderTotalCountTv = Utils.findRequiredViewAsType(source, R.id.settle_header_total_count_tv, "field 'mSettleHeaderTotalCountTv'", TextView.class);
    target.mSettleHeaderServiceLl = Utils.findRequiredViewAsType(source, R.id.settle_header_service_ll, "field 'mSettleHeaderServiceLl'", LinearLayout.class);
    // Both layout ids must resolve to LinearLayouts; a layout giving either id another view type
    // makes binding throw.
    target.settleHeaderAccumulationLl = Utils.findRequiredViewAsType(source, R.id.settle_header_accumulation_ll, "field 'settleHeaderAccumulationLl'", LinearLayout.class);
    target.mSettleHeaderImage = Utils.findRequiredViewAsType(source, R.id.settle_header_image, "field 'mSettleHeaderImage'", ImageView.class);
    target.mEndCountTv = Utils.findRequiredViewAsType(source, R.id.end_count_tv, "field 'mEndCountTv'", TextView.class);
    target.mInqCountTv = Utils.findRequiredViewAsType(source, R.id.inq_count_tv, "field 'mInqCountTv'", TextView.class);
    target.mRefundCountTv = Utils.findRequiredViewAsType(source, R.id.refund_count_tv, "field 'mRefundCountTv'", TextView.class);
    target.imageYingYeBank = Utils.findRequiredViewAsType(source, R.id.image_ying_ye_bank, "field 'imageYingYeBank'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettleHomeHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the check above instead of
    // nulling again.
    this.target = null;

    target.mSettleHeaderMonthTv = null;
    target.mSettleHeaderCurrentAmountTv = null;
    target.mSettleHeaderTotalAmountTv = null;
    target.mSettleHeaderTotalCountTv = null;
    target.mSettleHeaderServiceLl = null;
    target.settleHeaderAccumulationLl = null;
    target.mSettleHeaderImage = null;
    target.mEndCountTv = null;
    target.mInqCountTv = null;
    target.mRefundCountTv = null;
    target.imageYingYeBank = null;
  }
}
