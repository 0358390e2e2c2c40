/*
 * Connects CitySelectActivity to its layout: the constructor finds city_ptrrrv in the source view
 * and stores it in the activity's mContentPtrrv, and unbind clears that field again.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
        this.target = target;

        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.city_ptrrrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        CitySelectActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentPtrrv = null;
    }
}
