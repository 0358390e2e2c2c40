/*
 * Connects the plan-detail activity's fields to views found by id and clears them on unbind. The
 * constructor that takes only the activity searches the activity window's decor view, while the
 * two-argument form searches any given root. Each lookup fails when its view is missing or has
 * another type, so the layout must contain every listed id, including update_progress for the
 * progress bar.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PatientFollowUpPlanInfoActivity_ViewBinding implements Unbinder {
  private PatientFollowUpPlanInfoActivity target;

  public PatientFollowUpPlanInfoActivity_ViewBinding(
      PatientFollowUpPlanInfoActivity target) {
    // The window's decor view is used as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PatientFollowUpPlanInfoActivity_ViewBinding(PatientFollowUpPlanInfoActivity target,
                                                     View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.planNameTv = Utils.findRequiredViewAsType(source, R.id.planNameTv, "field 'planNameTv'", TextView.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.deadlineTv, "field 'deadlineTv'", TextView.class);
    target.expiredTimeTv = Utils.findRequiredViewAsType(source, R.id.expiredTimeTv, "field 'expiredTimeTv'", TextView.class);
    target.progressDescTv = Utils.findRequiredViewAsType(source, R.id.progressDescTv, "field 'progressDescTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.taskRv, "field 'taskRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientFollowUpPlanInfoActivity target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.commonTitleView = null;
    target.planNameTv = null;
    target.deadlineTv = null;
    target.expiredTimeTv = null;
    target.progressDescTv = null;
    target.progressBar = null;
    target.progressTv = null;
    target.taskRv = null;
  }
}
