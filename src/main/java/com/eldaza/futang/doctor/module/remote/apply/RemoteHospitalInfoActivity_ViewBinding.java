/*
 * Looks up each view the activity uses by id under a given root and assigns it to the activity's
 * matching field. unbind clears those fields again. A missing view or a view of the wrong type
 * fails in Utils.findRequiredViewAsType, and the quoted field name is used to identify it.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class RemoteHospitalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null by unbind, which marks the binding as cleared.
   */
  private RemoteHospitalInfoActivity target;

  public RemoteHospitalInfoActivity_ViewBinding(RemoteHospitalInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteHospitalInfoActivity_ViewBinding(RemoteHospitalInfoActivity target, View source) {
    this.target = target;

    // Nine fields are assigned here, one per bound view, matching the nine fields cleared in
    // unbind.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mAppbarRegistrationHomeTitle = Utils.findRequiredViewAsType(source, R.id.appbar_registration_home_title, "field 'mAppbarRegistrationHomeTitle'", AppBarLayout.class);
    target.imvRegHosImg = Utils.findRequiredViewAsType(source, R.id.imv_reg_hos_img, "field 'imvRegHosImg'", ImageView.class);
    target.tvRegHosName = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_name, "field 'tvRegHosName'", TextView.class);
    target.tvRegHosLevel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_level, "field 'tvRegHosLevel'", TextView.class);
    target.tvRegHosLabel = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_label, "field 'tvRegHosLabel'", TextView.class);
    target.tvRegHosType = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_type, "field 'tvRegHosType'", TextView.class);
    target.rcvRegLeft = Utils.findRequiredViewAsType(source, R.id.rcv_reg_left, "field 'rcvRegLeft'", MyRecyclerView.class);
    target.rcvRegRight = Utils.findRequiredViewAsType(source, R.id.rcv_reg_right, "field 'rcvRegRight'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteHospitalInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind is good for exactly one
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call fails even if
    // the clearing below were interrupted.
    this.target = null;

    // The activity's view fields are nulled so it no longer holds these views; code that runs
    // afterwards sees null, which is why the activity null-checks its views.
    target.commonTitleView = null;
    target.mAppbarRegistrationHomeTitle = null;
    target.imvRegHosImg = null;
    target.tvRegHosName = null;
    target.tvRegHosLevel = null;
    target.tvRegHosLabel = null;
    target.tvRegHosType = null;
    target.rcvRegLeft = null;
    target.rcvRegRight = null;
  }
}
