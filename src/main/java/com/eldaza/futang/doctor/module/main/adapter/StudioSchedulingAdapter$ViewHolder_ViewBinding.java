/*
 * Connects the scheduling holder's nine fields to their views by id when constructed. They are one
 * weekday title, three work-time images with their labels, and the two rows that the adapter swaps
 * between. unbind nulls all of them and can run only once.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class StudioSchedulingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudioSchedulingAdapter.ViewHolder target;

  public StudioSchedulingAdapter$ViewHolder_ViewBinding(StudioSchedulingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the named class,
    // and the quoted field name appears in that failure message.
    target.mWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'mWeekTitle'", TextView.class);
    target.mImageWeek1 = Utils.findRequiredViewAsType(source, R.id.image_week1, "field 'mImageWeek1'", ImageView.class);
    target.mImageWeek2 = Utils.findRequiredViewAsType(source, R.id.image_week2, "field 'mImageWeek2'", ImageView.class);
    target.mImageWeek3 = Utils.findRequiredViewAsType(source, R.id.image_week3, "field 'mImageWeek3'", ImageView.class);
    target.mWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'mWeek1'", TextView.class);
    target.mWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'mWeek2'", TextView.class);
    target.mWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'mWeek3'", TextView.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudioSchedulingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mWeekTitle = null;
    target.mImageWeek1 = null;
    target.mImageWeek2 = null;
    target.mImageWeek3 = null;
    target.mWeek1 = null;
    target.mWeek2 = null;
    target.mWeek3 = null;
    target.linData = null;
    target.linContent = null;
  }
}
