/*
 * Binds the hospital list activity's RecyclerView, empty-state layout and tip text to their layout
 * ids, and clears them in unbind. The one-argument form searches the window's decor view, so the
 * layout must already be set, and any missing or mistyped view fails at once. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class ReferralPlusHospitalListActivity_ViewBinding implements Unbinder {
  private ReferralPlusHospitalListActivity target;

  public ReferralPlusHospitalListActivity_ViewBinding(ReferralPlusHospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralPlusHospitalListActivity_ViewBinding(ReferralPlusHospitalListActivity target,
      View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.hosp_list_RecyclerView, "field 'mContentPtrrv'", RecyclerView.class);
    target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
    target.tvRegSourceNoTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_no_tip, "field 'tvRegSourceNoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralPlusHospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.llRegSourceNone = null;
    target.tvRegSourceNoTip = null;
  }
}
