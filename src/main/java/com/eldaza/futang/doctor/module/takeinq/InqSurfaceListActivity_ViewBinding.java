/*
 * Binds the six view fields of InqSurfaceListActivity to views by resource id and releases them
 * again. The constructor looks up each view under a root view and stores it on the activity.
 * unbind() drops its reference to the activity before nulling those fields, so it can run only
 * once per binding.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * 问卷列表
 */
public class InqSurfaceListActivity_ViewBinding implements Unbinder {
  private InqSurfaceListActivity target;

  public InqSurfaceListActivity_ViewBinding(InqSurfaceListActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InqSurfaceListActivity_ViewBinding(InqSurfaceListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.inqSurfaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.inq_surface_recyclerView, "field 'inqSurfaceRecyclerView'", RecyclerView.class);
    target.linHaveData = Utils.findRequiredViewAsType(source, R.id.lin_have_data, "field 'linHaveData'", LinearLayout.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvInqSendNum = Utils.findRequiredViewAsType(source, R.id.tv_inq_send_num, "field 'tvInqSendNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InqSurfaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.inqSurfaceRecyclerView = null;
    target.linHaveData = null;
    target.linNoData = null;
    target.tvTips = null;
    target.tvInqSendNum = null;
  }
}
