/*
 * Fills the four view fields of a TimeSettingAdapter.ViewHolder from one inflated date row and
 * clears them again. The vertical line is looked up as a plain View with no class check, while the
 * other three are checked against their declared types. Every id must exist in the row. unbind
 * nulls all four fields and throws if called a second time.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;

public class TimeSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSettingAdapter.ViewHolder target;

  @UiThread
  public TimeSettingAdapter$ViewHolder_ViewBinding(TimeSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'tvTimeStr'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewVerticalLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'viewVerticalLine'");
    target.RecyclerViewTimeChild = Utils.findRequiredViewAsType(source, R.id.RecyclerView_time_child, "field 'RecyclerViewTimeChild'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStr = null;
    target.tvDate = null;
    target.viewVerticalLine = null;
    target.RecyclerViewTimeChild = null;
  }
}
