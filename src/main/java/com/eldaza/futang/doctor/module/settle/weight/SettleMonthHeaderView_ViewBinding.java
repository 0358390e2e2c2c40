/*
 * Binds and releases the five view fields of SettleMonthHeaderView, looking each id up in the
 * source view with a type check. A missing view or wrong type throws an exception naming the
 * field; unbind clears the stored target before nulling the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SettleMonthHeaderView_ViewBinding implements Unbinder {
  private SettleMonthHeaderView target;

  public SettleMonthHeaderView_ViewBinding(SettleMonthHeaderView target) {
    // Searches the header itself, since its layout is inflated into it.
    this(target, target);
  }

  public SettleMonthHeaderView_ViewBinding(SettleMonthHeaderView target, View source) {
    this.target = target;

    target.mSingleMonthDateTv = Utils.findRequiredViewAsType(source, R.id.single_month_date_tv, "field 'mSingleMonthDateTv'", TextView.class);
    target.mSingleMonthAmountTv = Utils.findRequiredViewAsType(source, R.id.single_month_amount_tv, "field 'mSingleMonthAmountTv'", TextView.class);
    target.mSingleMonthCountTv = Utils.findRequiredViewAsType(source, R.id.single_month_count_tv, "field 'mSingleMonthCountTv'", TextView.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelative'", RelativeLayout.class);
    // The image field is bound from the settle_header_image id, the same id SettleHomeHeaderView
    // binds from its own layout.
    target.settleGeaderImage = Utils.findRequiredViewAsType(source, R.id.settle_header_image, "field 'settleGeaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettleMonthHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleMonthDateTv = null;
    target.mSingleMonthAmountTv = null;
    target.mSingleMonthCountTv = null;
    target.mRelative = null;
    target.settleGeaderImage = null;
  }
}
