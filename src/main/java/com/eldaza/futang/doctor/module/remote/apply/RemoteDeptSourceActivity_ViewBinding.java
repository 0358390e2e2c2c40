/*
 * Binds the activity's title view and list view fields to the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity
 * window's decor view; a required view that is missing or of the wrong type fails the lookup.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RemoteDeptSourceActivity_ViewBinding implements Unbinder {
  private RemoteDeptSourceActivity target;

  public RemoteDeptSourceActivity_ViewBinding(RemoteDeptSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteDeptSourceActivity_ViewBinding(RemoteDeptSourceActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_remote_title, "field 'commonTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.consultation_history_list_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    RemoteDeptSourceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mContentPtrrv = null;
  }
}
