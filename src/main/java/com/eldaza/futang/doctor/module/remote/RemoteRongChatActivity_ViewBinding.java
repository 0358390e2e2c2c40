/*
 * Connects RemoteRongChatActivity's title bar to its layout. The constructor finds it by id with a
 * type check, and unbind clears it, throwing if called twice.
 */
package com.eldaza.futang.doctor.module.remote;

import android.view.View;

import android.os.Bundle;
import android.text.TextUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.remote.fragment.LaunchRongMessageFragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Finds the views RemoteRongChatActivity binds by id and wires its clicks, as ButterKnife generates it. */
public class RemoteRongChatActivity_ViewBinding implements Unbinder {
  private RemoteRongChatActivity target;

  public RemoteRongChatActivity_ViewBinding(RemoteRongChatActivity target) {
    // Searches the window's decor view, which holds the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteRongChatActivity_ViewBinding(final RemoteRongChatActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the title view is missing or is not a CommonTitleView.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.remote_rong_title_view, "field 'mTitleCtv'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    RemoteRongChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleCtv = null;
  }
}
