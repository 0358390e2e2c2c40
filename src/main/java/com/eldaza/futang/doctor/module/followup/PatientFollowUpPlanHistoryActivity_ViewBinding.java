/*
 * Connects the activity's view fields to views found by id, and clears them again on unbind. The
 * constructor that takes only the activity searches the activity window's decor view, while the
 * two-argument form searches any given root view. Each lookup fails when its view is missing or
 * has another type, so the layout must contain every id listed.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientFollowUpPlanHistoryActivity_ViewBinding implements Unbinder {
  private PatientFollowUpPlanHistoryActivity target;

  public PatientFollowUpPlanHistoryActivity_ViewBinding(
      PatientFollowUpPlanHistoryActivity target) {
    // The window's decor view is the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PatientFollowUpPlanHistoryActivity_ViewBinding(PatientFollowUpPlanHistoryActivity target,
      View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llFollowUpPlanListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llFollowUpPlanListNone'", LinearLayout.class);
    target.imageListNoData = Utils.findRequiredViewAsType(source, R.id.image_list_no_data, "field 'imageListNoData'", ImageView.class);
    target.tvFollowUpPlanListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvFollowUpPlanListNoTip'", TextView.class);
    target.tvGiveCreatePlan = Utils.findRequiredViewAsType(source, R.id.tv_give_create_plan, "field 'tvGiveCreatePlan'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientFollowUpPlanHistoryActivity target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.commonTitleView = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llFollowUpPlanListNone = null;
    target.imageListNoData = null;
    target.tvFollowUpPlanListNoTip = null;
    target.tvGiveCreatePlan = null;
  }
}
