/*
 * Connects MyFollowUpPlanActivity's eight annotated view fields to views in its layout by id and
 * clears them again on unbind. The single-argument constructor searches the activity window's
 * decor view. Each lookup throws if the id is absent or has the wrong type, so the layout must
 * contain every listed id. Unlike the record screen's binding, it attaches no listeners, because
 * the activity sets up its own in initViews.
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

public class MyFollowUpPlanActivity_ViewBinding implements Unbinder {
  private MyFollowUpPlanActivity target;

  public MyFollowUpPlanActivity_ViewBinding(MyFollowUpPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in one pass here, so they are all non-null before ButterKnife.bind returns
   * to onCreate and initViews runs.
   */
  public MyFollowUpPlanActivity_ViewBinding(MyFollowUpPlanActivity target, View source) {
    this.target = target;

    target.mFollowUpPlanTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mFollowUpPlanTitle'", CommonTitleView.class);
    target.tvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'tvSelectTips'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llFollowUpPlanListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llFollowUpPlanListNone'", LinearLayout.class);
    target.imageListNoData = Utils.findRequiredViewAsType(source, R.id.image_list_no_data, "field 'imageListNoData'", ImageView.class);
    target.tvFollowUpPlanListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvFollowUpPlanListNoTip'", TextView.class);
    target.tvCreateFollowUpPlanNext = Utils.findRequiredViewAsType(source, R.id.tv_create_follow_up_plan_next, "field 'tvCreateFollowUpPlanNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFollowUpPlanActivity target = this.target;
    // Calling unbind twice throws, and clearing target first ensures the fields are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowUpPlanTitle = null;
    target.tvSelectTips = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llFollowUpPlanListNone = null;
    target.imageListNoData = null;
    target.tvFollowUpPlanListNoTip = null;
    target.tvCreateFollowUpPlanNext = null;
  }
}
