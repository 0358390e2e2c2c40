/*
 * Connects MonthAccumulationActivity's view fields to the views with the matching IDs under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type, and the field description in each call is used in that error message.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MonthAccumulationActivity_ViewBinding implements Unbinder {
  private MonthAccumulationActivity target;

  public MonthAccumulationActivity_ViewBinding(MonthAccumulationActivity target) {
    // Uses the decor view as root, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MonthAccumulationActivity_ViewBinding(MonthAccumulationActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.single_month_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mSingleMonthDateTv = Utils.findRequiredViewAsType(source, R.id.single_month_date_tv, "field 'mSingleMonthDateTv'", TextView.class);
    target.mSingleMonthAmountTv = Utils.findRequiredViewAsType(source, R.id.single_month_amount_tv, "field 'mSingleMonthAmountTv'", TextView.class);
    target.mSingleMonthCountTv = Utils.findRequiredViewAsType(source, R.id.single_month_count_tv, "field 'mSingleMonthCountTv'", TextView.class);
    target.mRefundCountTv = Utils.findRequiredViewAsType(source, R.id.refund_count_tv, "field 'mRefundCountTv'", TextView.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelative'", RelativeLayout.class);
    target.settleGeaderImage = Utils.findRequiredViewAsType(source, R.id.settle_header_image, "field 'settleGeaderImage'", ImageView.class);
    target.mServiceLl = Utils.findRequiredViewAsType(source, R.id.single_month_service_ll, "field 'mServiceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthAccumulationActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mTitleView = null;
    target.mSingleMonthDateTv = null;
    target.mSingleMonthAmountTv = null;
    target.mSingleMonthCountTv = null;
    target.mRefundCountTv = null;
    target.mRelative = null;
    target.settleGeaderImage = null;
    target.mServiceLl = null;
  }
}
