/*
 * Looks up the pull-to-refresh list by id, assigns it to the activity's mContentPtrrv field, and
 * clears that field again on unbind. The one-argument constructor searches the whole window
 * through its decor view. The lookup throws if the view is absent or of another type, and a second
 * unbind throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

// Generated code from Butter Knife. Do not modify!
public class RemoteConsultationHospListActivity_ViewBinding implements Unbinder {
  private RemoteConsultationHospListActivity target;

  public RemoteConsultationHospListActivity_ViewBinding(RemoteConsultationHospListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteConsultationHospListActivity_ViewBinding(RemoteConsultationHospListActivity target,
      View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.consultation_history_list_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    RemoteConsultationHospListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
