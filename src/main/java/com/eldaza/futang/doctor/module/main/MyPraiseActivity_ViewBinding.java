/*
 * Binds the six view fields of MyPraiseActivity to views found by ID, and sets them back to null
 * on unbind. The lookup runs at once in the constructor, so the activity's layout must already be
 * set. Call unbind only once, because a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MyPraiseActivity_ViewBinding implements Unbinder {
    private MyPraiseActivity target;

    /**
     * Uses the window's decor view as the search root, so each bound ID can be anywhere in the
     * activity's content.
     */
    public MyPraiseActivity_ViewBinding(MyPraiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with the field name in its message if the ID is absent or the view is of
     * another class. A layout change that drops one of these IDs therefore fails when the screen
     * is created.
     */
    public MyPraiseActivity_ViewBinding(MyPraiseActivity target, View source) {
        this.target = target;

        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.mTvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate, "field 'mTvFavorableRate'", TextView.class);
        target.mTvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'mTvPatientTime'", TextView.class);
        target.mTvPatientRate = Utils.findRequiredViewAsType(source, R.id.tv_patient_rate, "field 'mTvPatientRate'", TextView.class);
        target.linPraise = Utils.findRequiredViewAsType(source, R.id.lin_praise, "field 'linPraise'", LinearLayout.class);
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.praise_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind hits the null check
        // instead of running again.
        MyPraiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleView = null;
        target.mTvFavorableRate = null;
        target.mTvPatientTime = null;
        target.mTvPatientRate = null;
        target.linPraise = null;
        target.mContentPtrrv = null;
    }
}
