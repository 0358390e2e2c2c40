/*
 * Connects CustomLabelActivity's two view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookups.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class CustomLabelActivity_ViewBinding implements Unbinder {
    private CustomLabelActivity target;

    public CustomLabelActivity_ViewBinding(CustomLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomLabelActivity_ViewBinding(CustomLabelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
        // field name is only used to describe a missing or mistyped view in the error.
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.label_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
        target.labelAddBtn = Utils.findRequiredViewAsType(source, R.id.label_add_tv, "field 'labelAddBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomLabelActivity target = this.target;
        // A second unbind throws, because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentPtrrv = null;
        target.labelAddBtn = null;
    }
}
