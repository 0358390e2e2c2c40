/*
 * Fills the seven view fields of a MySchedulingAdapter.ViewHolder from a row's root view, and
 * later sets them back to null. The constructor looks up every view at once, so the holder is
 * complete before any bind. unbind may be called only once per instance.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class MySchedulingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySchedulingAdapter.ViewHolder target;

  public MySchedulingAdapter$ViewHolder_ViewBinding(MySchedulingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view is not
    // of the given class. A layout mismatch therefore fails here rather than leaving a null field.
    target.mWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'mWeekTitle'", TextView.class);
    target.mLInWeek1 = Utils.findRequiredViewAsType(source, R.id.lin_week1, "field 'mLInWeek1'", LinearLayout.class);
    target.mLInWeek2 = Utils.findRequiredViewAsType(source, R.id.lin_week2, "field 'mLInWeek2'", LinearLayout.class);
    target.mLInWeek3 = Utils.findRequiredViewAsType(source, R.id.lin_week3, "field 'mLInWeek3'", LinearLayout.class);
    target.mWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'mWeek1'", TextView.class);
    target.mWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'mWeek2'", TextView.class);
    target.mWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'mWeek3'", TextView.class);
  }

  @Override
  public void unbind() {
    MySchedulingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekTitle = null;
    target.mLInWeek1 = null;
    target.mLInWeek2 = null;
    target.mLInWeek3 = null;
    target.mWeek1 = null;
    target.mWeek2 = null;
    target.mWeek3 = null;
  }
}
