/*
 * Binds the activity's PhotoView and reload TextView fields to the views with ids photoView and
 * tv_Reload, and sets both fields back to null on unbind.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.photoview.PhotoView;

import com.eldaza.futang.doctor.R;

public class RongImageCheckActivity_ViewBinding implements Unbinder {
    private RongImageCheckActivity target;

    public RongImageCheckActivity_ViewBinding(RongImageCheckActivity target) {
        // When no source view is given, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RongImageCheckActivity_ViewBinding(RongImageCheckActivity target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
        // Each lookup throws when the id is missing or has the wrong type. The quoted field name
        // identifies which binding failed.
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_Reload, "field 'tvReload'", TextView.class);
    }

    @Override
    public void unbind() {
        RongImageCheckActivity target = this.target;
        // The target is cleared here, so unbinding twice raises an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity object may still be referenced.
        target.photoView = null;
        target.tvReload = null;
    }
}
