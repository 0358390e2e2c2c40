/*
 * Connects five HomeInquiryFragment fields, a wait-pay row, its time text, two RecyclerViews and a
 * no-data layout, to views found by id in the inflated layout. Each lookup requires the view to
 * exist with the stated type. unbind clears the target reference first and then nulls every field,
 * so calling it twice throws.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HomeInquiryFragment_ViewBinding implements Unbinder {
  private HomeInquiryFragment target;

  public HomeInquiryFragment_ViewBinding(HomeInquiryFragment target, View source) {
    this.target = target;

    target.relativeRemoteWaitPay = Utils.findRequiredViewAsType(source, R.id.relative_remote_wait_pay, "field 'relativeRemoteWaitPay'", RelativeLayout.class);
    target.tvWaitPayTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_time, "field 'tvWaitPayTime'", TextView.class);
    // mContentPtrrv and homeRecyclerView are separate lists, bound from recent_list_ptrv and
    // home_RecyclerView.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recent_list_ptrv, "field 'mContentPtrrv'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_RecyclerView, "field 'homeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated call reach the exception
    // above.
    this.target = null;

    target.relativeRemoteWaitPay = null;
    target.tvWaitPayTime = null;
    target.mContentPtrrv = null;
    target.linNoData = null;
    target.homeRecyclerView = null;
  }
}
