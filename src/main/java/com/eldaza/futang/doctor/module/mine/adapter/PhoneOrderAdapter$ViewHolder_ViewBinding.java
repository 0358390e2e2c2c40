/*
 * Binds the six views of a phone appointment row into a PhoneOrderAdapter.ViewHolder, and unbind
 * drops all six references so the holder no longer points at the row's views.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PhoneOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneOrderAdapter.ViewHolder target;

  public PhoneOrderAdapter$ViewHolder_ViewBinding(PhoneOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class, and the message names the field.
    target.rlPhoneOrder = Utils.findRequiredViewAsType(source, R.id.rl_phone_order, "field 'rlPhoneOrder'", RelativeLayout.class);
    target.ivPhoneOrderHeader = Utils.findRequiredViewAsType(source, R.id.iv_phone_order_header, "field 'ivPhoneOrderHeader'", ImageView.class);
    target.tvPhoneOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_order_time, "field 'tvPhoneOrderTime'", TextView.class);
    target.tvPhoneOrderState = Utils.findRequiredViewAsType(source, R.id.tv_phone_order_state, "field 'tvPhoneOrderState'", TextView.class);
    target.tvPhoneOrderName = Utils.findRequiredViewAsType(source, R.id.tv_phone_order_name, "field 'tvPhoneOrderName'", TextView.class);
    target.tvPhoneOrderAge = Utils.findRequiredViewAsType(source, R.id.tv_phone_order_age, "field 'tvPhoneOrderAge'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneOrderAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPhoneOrder = null;
    target.ivPhoneOrderHeader = null;
    target.tvPhoneOrderTime = null;
    target.tvPhoneOrderState = null;
    target.tvPhoneOrderName = null;
    target.tvPhoneOrderAge = null;
  }
}
