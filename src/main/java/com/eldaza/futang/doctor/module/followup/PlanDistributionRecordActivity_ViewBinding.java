/*
 * Connects the follow-up plan distribution record screen to its layout: the constructor finds each
 * required view by id and stores it in a field of the activity, and unbind later clears those
 * fields. The status selector and the go-search button also get click listeners. Both listeners
 * call the activity's onViewClicked, which tells the two apart by the clicked view. The views that
 * carry listeners are kept in this object's own fields so unbind can detach them. Construction
 * must come before unbind, and unbind may run only once.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanDistributionRecordActivity_ViewBinding implements Unbinder {
  private PlanDistributionRecordActivity target;

  private View tvSelectStatusNameView;

  private View tvGoSearchView;

  public PlanDistributionRecordActivity_ViewBinding(PlanDistributionRecordActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlanDistributionRecordActivity_ViewBinding(final PlanDistributionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the error message names the field.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvFollowUpPlanName = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_plan_name, "field 'tvFollowUpPlanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_status_name, "field 'tvSelectStatusName' and method 'onViewClicked'");
    target.tvSelectStatusName = Utils.castView(view, R.id.tv_select_status_name, "field 'tvSelectStatusName'", TextView.class);
    tvSelectStatusNameView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // handled, so quick repeated taps do not each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llFollowUpPlanListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llFollowUpPlanListNone'", LinearLayout.class);
    target.imageListNoData = Utils.findRequiredViewAsType(source, R.id.image_list_no_data, "field 'imageListNoData'", ImageView.class);
    target.tvFollowUpPlanListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvFollowUpPlanListNoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_search, "method 'onViewClicked'");
    tvGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanDistributionRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.tvFollowUpPlanName = null;
    target.tvSelectStatusName = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llFollowUpPlanListNone = null;
    target.imageListNoData = null;
    target.tvFollowUpPlanListNoTip = null;

    // Removing the listeners drops the references these views hold back to the activity through
    // the anonymous listeners.
    tvSelectStatusNameView.setOnClickListener(null);
    tvSelectStatusNameView = null;
    tvGoSearchView.setOnClickListener(null);
    tvGoSearchView = null;
  }
}
