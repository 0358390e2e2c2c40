/*
 * Connects FollowUpPlanTemplateActivity's fields to views found under a root view, and sends
 * clicks on the disease and department labels to the activity's onViewClicked. The constructor
 * does every lookup up front. unbind undoes this once: it clears the activity's fields and removes
 * both listeners, whose views this object keeps.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowUpPlanTemplateActivity_ViewBinding implements Unbinder {
  private FollowUpPlanTemplateActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the activity's own field for
   * the same view is cleared separately.
   */
  private View tvTemplateDiseaseView;

  private View tvTemplateDeptView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this is built, or the required lookups fail.
   */
  public FollowUpPlanTemplateActivity_ViewBinding(FollowUpPlanTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpPlanTemplateActivity_ViewBinding(final FollowUpPlanTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the given description, when the id is absent or the view
    // has another type. So a layout that lacks any of these ids fails at bind time rather than
    // later.
    target.mFollowUpPlanTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mFollowUpPlanTitle'", CommonTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llFollowUpPlanListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llFollowUpPlanListNone'", LinearLayout.class);
    target.imageListNoData = Utils.findRequiredViewAsType(source, R.id.image_list_no_data, "field 'imageListNoData'", ImageView.class);
    target.tvFollowUpPlanListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvFollowUpPlanListNoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_template_disease, "field 'mTvDisease' and method 'onViewClicked'");
    target.mTvDisease = Utils.castView(view, R.id.tv_template_disease, "field 'mTvDisease'", TextView.class);
    tvTemplateDiseaseView = view;
    // Butter Knife's debouncing listener drops a second click posted before the first has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template_dept, "field 'mTvDept' and method 'onViewClicked'");
    target.mTvDept = Utils.castView(view, R.id.tv_template_dept, "field 'mTvDept'", TextView.class);
    tvTemplateDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpPlanTemplateActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowUpPlanTitle = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llFollowUpPlanListNone = null;
    target.imageListNoData = null;
    target.tvFollowUpPlanListNoTip = null;
    target.mTvDisease = null;
    target.mTvDept = null;

    tvTemplateDiseaseView.setOnClickListener(null);
    tvTemplateDiseaseView = null;
    tvTemplateDeptView.setOnClickListener(null);
    tvTemplateDeptView = null;
  }
}
