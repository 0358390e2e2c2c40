/*
 * Binds HomeNotiFragment's refresh view from the inflated layout and clears it again on unbind.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class HomeNotiFragment_ViewBinding implements Unbinder {
    private HomeNotiFragment target;

    public HomeNotiFragment_ViewBinding(HomeNotiFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a
        // PullToRefreshRecycleView.
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.home_recy_noti, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        HomeNotiFragment target = this.target;
        // A second unbind fails because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentPtrrv = null;
    }
}
