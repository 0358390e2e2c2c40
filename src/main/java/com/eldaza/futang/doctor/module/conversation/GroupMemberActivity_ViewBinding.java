/*
 * Binds the activity's pull-to-refresh grid field to the view with id group_member_ptrv and clears
 * that field on unbind.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity target;

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        // Without an explicit root view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has a different type, and
        // the quoted field name appears in that error.
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.group_member_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        GroupMemberActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentPtrrv = null;
    }
}
