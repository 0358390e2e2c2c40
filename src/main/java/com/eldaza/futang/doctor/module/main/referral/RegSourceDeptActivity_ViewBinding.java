/*
 * Looks up by id the three views the activity uses and stores them in its package-visible fields;
 * the one-argument constructor searches the activity window's decor view. Each lookup passes a
 * field description for the error raised when an id is missing or has the wrong type. unbind nulls
 * the fields and the target, so a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RegSourceDeptActivity_ViewBinding implements Unbinder {
  private RegSourceDeptActivity target;

  public RegSourceDeptActivity_ViewBinding(RegSourceDeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegSourceDeptActivity_ViewBinding(RegSourceDeptActivity target, View source) {
    this.target = target;

    // Must run after the layout is set, since the ids are searched in the existing view tree.
    target.ctvRegistrationTitle = Utils.findRequiredViewAsType(source, R.id.ctv_registration_title, "field 'ctvRegistrationTitle'", CommonTitleView.class);
    target.rcvRegistrationData = Utils.findRequiredViewAsType(source, R.id.rcv_registration_data, "field 'rcvRegistrationData'", RecyclerView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.dept_source_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    RegSourceDeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvRegistrationTitle = null;
    target.rcvRegistrationData = null;
    target.mContentPtrrv = null;
  }
}
