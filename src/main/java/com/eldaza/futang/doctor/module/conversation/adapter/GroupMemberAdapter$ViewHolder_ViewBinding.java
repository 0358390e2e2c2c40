/*
 * Fills the avatar and name fields of a GroupMemberAdapter.ViewHolder from one inflated member
 * tile and clears them again. Lookups search the tile by id and check each view's class, so the
 * tile layout must hold both ids. unbind clears the fields and throws if called twice.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder target;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGroupMemberAvatarIv = Utils.findRequiredViewAsType(source, R.id.group_member_avatar_iv, "field 'mGroupMemberAvatarIv'", CircleImageView.class);
    target.mGroupMemberNameTv = Utils.findRequiredViewAsType(source, R.id.group_member_name_tv, "field 'mGroupMemberNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupMemberAvatarIv = null;
    target.mGroupMemberNameTv = null;
  }
}
