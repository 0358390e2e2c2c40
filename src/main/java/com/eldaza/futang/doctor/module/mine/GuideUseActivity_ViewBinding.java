/*
 * Connects GuideUseActivity's title view and refresh list fields to their layout views, failing
 * with an error naming the field if one is missing. unbind nulls both fields and allows only one
 * call.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class GuideUseActivity_ViewBinding implements Unbinder {
    private GuideUseActivity target;

    public GuideUseActivity_ViewBinding(GuideUseActivity target) {
        // With only the activity given, lookups start from the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public GuideUseActivity_ViewBinding(GuideUseActivity target, View source) {
        this.target = target;

        target.adeptAddTitleView = Utils.findRequiredViewAsType(source, R.id.adept_add_title_view, "field 'adeptAddTitleView'", CommonTitleView.class);
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.app_info_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        GuideUseActivity target = this.target;
        // Setting target to null before clearing the fields makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adeptAddTitleView = null;
        target.mContentPtrrv = null;
    }
}
