/*
 * Connects MyPatientFragment's mContentPtrrv to the layout. The constructor looks up
 * survey_list_ptrv in the root view and throws if it is missing or has the wrong type, and unbind
 * clears the field again.
 */
package com.eldaza.futang.doctor.module.survey.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class MyPatientFragment_ViewBinding implements Unbinder {
    private MyPatientFragment target;

    public MyPatientFragment_ViewBinding(MyPatientFragment target, View source) {
        this.target = target;
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.survey_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        MyPatientFragment target = this.target;
        // A second unbind throws, because the first one nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContentPtrrv = null;
    }
}
