/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup requires the view to
 * exist with the given type and names the field in the error if it does not.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegPlusSourceActivity_ViewBinding implements Unbinder {
  private RegPlusSourceActivity target;

  public RegPlusSourceActivity_ViewBinding(RegPlusSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegPlusSourceActivity_ViewBinding(RegPlusSourceActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.rcvRegPlusData = Utils.findRequiredViewAsType(source, R.id.rcv_reg_plus_data, "field 'rcvRegPlusData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
    target.tvRegSourceTips = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_tips, "field 'tvRegSourceTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RegPlusSourceActivity target = this.target;
    // A second unbind fails instead of passing silently. The target is dropped first, so this
    // binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is what its null checks before
    // touching views guard against.
    target.commonTitleView = null;
    target.rcvRegPlusData = null;
    target.mRefreshLayout = null;
    target.recyclerview = null;
    target.llRegSourceNone = null;
    target.tvRegSourceTips = null;
  }
}
