/*
 * Binds the phone-forward screen's five view fields, the date/call-count text, the two section
 * containers and their RecyclerViews, to ids in its layout, and nulls all five on unbind. The
 * one-argument constructor looks them up in the activity's window decor view, so binding must
 * follow setContentView. Each required lookup fails inside ButterKnife, naming the field
 * description, when a view is missing or has the wrong type.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class MinePhoneForwardActivity_ViewBinding implements Unbinder {
  private MinePhoneForwardActivity target;

  @UiThread
  public MinePhoneForwardActivity_ViewBinding(MinePhoneForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePhoneForwardActivity_ViewBinding(MinePhoneForwardActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order; a failure on any one stops binding of the fields after it.
    target.tvDateAndCallCount = Utils.findRequiredViewAsType(source, R.id.tv_date_and_call_count, "field 'tvDateAndCallCount'", TextView.class);
    target.llNotFinish = Utils.findRequiredViewAsType(source, R.id.ll_not_finish, "field 'llNotFinish'", LinearLayout.class);
    target.rcvNotFinish = Utils.findRequiredViewAsType(source, R.id.rcv_not_finish, "field 'rcvNotFinish'", RecyclerView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.rcvFinish = Utils.findRequiredViewAsType(source, R.id.rcv_finish, "field 'rcvFinish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePhoneForwardActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateAndCallCount = null;
    target.llNotFinish = null;
    target.rcvNotFinish = null;
    target.llFinish = null;
    target.rcvFinish = null;
  }
}
