/*
 * Binds FollowUpPlanTemplateInfoActivity's display fields from a root view and sends clicks on the
 * confirm view to onViewClicked. unbind clears those fields and that listener once.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class FollowUpPlanTemplateInfoActivity_ViewBinding implements Unbinder {
  private FollowUpPlanTemplateInfoActivity target;

  /**
   * The activity has no field for the confirm view, so this reference is the only way unbind can
   * remove its listener.
   */
  private View tvSureGivePlanView;

  public FollowUpPlanTemplateInfoActivity_ViewBinding(FollowUpPlanTemplateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpPlanTemplateInfoActivity_ViewBinding(final FollowUpPlanTemplateInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.planNameTv = Utils.findRequiredViewAsType(source, R.id.planNameTv, "field 'planNameTv'", TextView.class);
    target.tvDiseaseLabel = Utils.findRequiredViewAsType(source, R.id.tv_disease_label, "field 'tvDiseaseLabel'", TextView.class);
    target.tvDiseaseBaseTime = Utils.findRequiredViewAsType(source, R.id.tv_disease_base_time, "field 'tvDiseaseBaseTime'", TextView.class);
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.taskRv, "field 'taskRv'", RecyclerView.class);
    // Only a click handler is bound here, so the view is required to exist but is not cast to any
    // type.
    view = Utils.findRequiredView(source, R.id.tv_sure_give_plan, "method 'onViewClicked'");
    tvSureGivePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpPlanTemplateInfoActivity target = this.target;
    // target is set to null on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.planNameTv = null;
    target.tvDiseaseLabel = null;
    target.tvDiseaseBaseTime = null;
    target.taskRv = null;

    tvSureGivePlanView.setOnClickListener(null);
    tvSureGivePlanView = null;
  }
}
