/*
 * Connects RemoteSettingActivity's annotated fields to the views found by id under a source view,
 * and wires the max-number row to onViewClicked. unbind() undoes this by clearing the fields and
 * the listener, and it can run only once.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.ToggleButton;

public class RemoteSettingActivity_ViewBinding implements Unbinder {
    private RemoteSettingActivity target;

    private View relativeSelectMaxNumView;

    public RemoteSettingActivity_ViewBinding(RemoteSettingActivity target) {
        // With no source view given, the activity's decor view is searched, which covers its whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public RemoteSettingActivity_ViewBinding(final RemoteSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with the quoted field name when the layout lacks the id or
        // holds a view of another type.
        target.mMyServiceToggleButton = Utils.findRequiredViewAsType(source, R.id.my_remote_ToggleButton, "field 'mMyServiceToggleButton'", ToggleButton.class);
        target.mTvSelectMaxNum = Utils.findRequiredViewAsType(source, R.id.tvr_select_max_num, "field 'mTvSelectMaxNum'", TextView.class);
        target.mLinServiceStatusIsVisibility = Utils.findRequiredViewAsType(source, R.id.lin_service_status_is_visibility, "field 'mLinServiceStatusIsVisibility'", LinearLayout.class);
        target.tvOpenContent = Utils.findRequiredViewAsType(source, R.id.tv_open_content, "field 'tvOpenContent'", TextView.class);
        target.tvRemoteTips = Utils.findRequiredViewAsType(source, R.id.tv_remote_tips, "field 'tvRemoteTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_select_max_num, "method 'onViewClicked'");
        relativeSelectMaxNumView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open two
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoteSettingActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyServiceToggleButton = null;
        target.mTvSelectMaxNum = null;
        target.mLinServiceStatusIsVisibility = null;
        target.tvOpenContent = null;
        target.tvRemoteTips = null;

        relativeSelectMaxNumView.setOnClickListener(null);
        relativeSelectMaxNumView = null;
    }
}
