/*
 * Binds the activity's annotated view fields by looking up each id in a source view and casting it
 * to the field's type. unbind sets those fields back to null and can run only once per binding.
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

public class PatientGroupListActivity_ViewBinding implements Unbinder {
  private PatientGroupListActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public PatientGroupListActivity_ViewBinding(PatientGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent or has the wrong type, so a layout lacking
   * any of these seven views fails here.
   */
  public PatientGroupListActivity_ViewBinding(PatientGroupListActivity target, View source) {
    this.target = target;

    target.mGroupInfoTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mGroupInfoTitle'", CommonTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
    target.imageListNoData = Utils.findRequiredViewAsType(source, R.id.image_list_no_data, "field 'imageListNoData'", ImageView.class);
    target.tvOrderListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvOrderListNoTip'", TextView.class);
    target.tvPatGroupNext = Utils.findRequiredViewAsType(source, R.id.tv_pat_group_next, "field 'tvPatGroupNext'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientGroupListActivity target = this.target;
    // target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupInfoTitle = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llOrderListNone = null;
    target.imageListNoData = null;
    target.tvOrderListNoTip = null;
    target.tvPatGroupNext = null;
  }
}
