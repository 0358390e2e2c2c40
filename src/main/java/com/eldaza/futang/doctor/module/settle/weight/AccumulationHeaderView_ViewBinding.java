/*
 * Binds the four view fields of AccumulationHeaderView by id and clears them again. The
 * constructor looks up each id in the source view, cast to the field's type, and fails with an
 * exception naming the field if the view is absent or of another type. unbind nulls the fields and
 * the stored target, so a second call throws.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class AccumulationHeaderView_ViewBinding implements Unbinder {
  private AccumulationHeaderView target;

  public AccumulationHeaderView_ViewBinding(AccumulationHeaderView target) {
    // The header itself is the view searched, which suits a view that inflates its layout into
    // itself.
    this(target, target);
  }

  public AccumulationHeaderView_ViewBinding(AccumulationHeaderView target, View source) {
    this.target = target;

    target.mAccumulationAmountTv = Utils.findRequiredViewAsType(source, R.id.accumulation_amount_tv, "field 'mAccumulationAmountTv'", TextView.class);
    target.mAccumulationOrderTv = Utils.findRequiredViewAsType(source, R.id.accumulation_order_tv, "field 'mAccumulationOrderTv'", TextView.class);
    target.mAccumulationUnSettleAmountTv = Utils.findRequiredViewAsType(source, R.id.accumulation_un_settle_amount_tv, "field 'mAccumulationUnSettleAmountTv'", TextView.class);
    target.mAccumulationServiceRv = Utils.findRequiredViewAsType(source, R.id.accumulation_service_rv, "field 'mAccumulationServiceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccumulationHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccumulationAmountTv = null;
    target.mAccumulationOrderTv = null;
    target.mAccumulationUnSettleAmountTv = null;
    target.mAccumulationServiceRv = null;
  }
}
