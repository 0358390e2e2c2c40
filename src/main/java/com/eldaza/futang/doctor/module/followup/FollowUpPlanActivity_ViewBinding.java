/*
 * Connects FollowUpPlanActivity to its layout: it looks up the title and count views into the
 * activity's fields and sends clicks on the three entry views to onViewClicked. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which ignores a click that comes right after another.
 * unbind undoes all of this and may run only once.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class FollowUpPlanActivity_ViewBinding implements Unbinder {
  private FollowUpPlanActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View viewCreateFollowUp;
  private View viewMyFollowUp;
  private View viewHistoryFollowUp;

  public FollowUpPlanActivity_ViewBinding(FollowUpPlanActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpPlanActivity_ViewBinding(final FollowUpPlanActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or has another type, and the string names
    // the field or method in that error.
    target.mFollowUpPlanTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mFollowUpPlanTitle'", CommonTitleView.class);
    target.tvFollowHistorySize = Utils.findRequiredViewAsType(source, R.id.tv_follow_history_size, "field 'tvFollowHistorySize'", TextView.class);
    viewCreateFollowUp = Utils.findRequiredView(source, R.id.lin_create_follow_up, "method 'onViewClicked'");
    viewCreateFollowUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewMyFollowUp = Utils.findRequiredView(source, R.id.lin_my_follow_up, "method 'onViewClicked'");
    viewMyFollowUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewHistoryFollowUp = Utils.findRequiredView(source, R.id.lin_history_follow_up, "method 'onViewClicked'");
    viewHistoryFollowUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpPlanActivity target = this.target;
    // target is set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowUpPlanTitle = null;
    target.tvFollowHistorySize = null;

    // Removing the listeners lets the views stop pointing at the activity through the anonymous
    // click classes.
    viewCreateFollowUp.setOnClickListener(null);
    viewCreateFollowUp = null;
    viewMyFollowUp.setOnClickListener(null);
    viewMyFollowUp = null;
    viewHistoryFollowUp.setOnClickListener(null);
    viewHistoryFollowUp = null;
  }
}
