/*
 * Connects QLOnlineInspectReportInfoActivity's TextView fields to the views of its layout for
 * ButterKnife.bind, and clears them again on unbind. The one-argument constructor looks the views
 * up under the window's decor view, while the two-argument one takes any root view. Each lookup by
 * id is required. A layout lacking one of these ids, or holding a different view type under it,
 * fails at bind time instead of leaving a null field.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class QLOnlineInspectReportInfoActivity_ViewBinding implements Unbinder {
    private QLOnlineInspectReportInfoActivity target;

    /**
     * Uses the decor view as root, so setContentView must already have run.
     */
    public QLOnlineInspectReportInfoActivity_ViewBinding(QLOnlineInspectReportInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QLOnlineInspectReportInfoActivity_ViewBinding(QLOnlineInspectReportInfoActivity target, View source) {
        this.target = target;

        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tv_sourceName = Utils.findRequiredViewAsType(source, R.id.tv_sourceName, "field 'tv_sourceName'", TextView.class);
        target.tv_deptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tv_deptName'", TextView.class);
        target.tv_reportTime = Utils.findRequiredViewAsType(source, R.id.tv_reportTime, "field 'tv_reportTime'", TextView.class);
        target.tv_examineBody = Utils.findRequiredViewAsType(source, R.id.tv_examineBody, "field 'tv_examineBody'", TextView.class);
        target.tv_objectives = Utils.findRequiredViewAsType(source, R.id.tv_objectives, "field 'tv_objectives'", TextView.class);
        target.tv_subjectives = Utils.findRequiredViewAsType(source, R.id.tv_subjectives, "field 'tv_subjectives'", TextView.class);
        target.tv_inspectMethod = Utils.findRequiredViewAsType(source, R.id.tv_inspectMethod, "field 'tv_inspectMethod'", TextView.class);
        target.tv_open_image = Utils.findRequiredViewAsType(source, R.id.tv_open_image, "field 'tv_open_image'", TextView.class);
    }

    /**
     * Only one unbind per binding is allowed: target is cleared first, so a second call throws
     * instead of nulling fields twice.
     */
    @Override
    public void unbind() {
        QLOnlineInspectReportInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the views be collected even if the activity object
        // outlives its window.
        target.tvId = null;
        target.tv_sourceName = null;
        target.tv_deptName = null;
        target.tv_reportTime = null;
        target.tv_examineBody = null;
        target.tv_objectives = null;
        target.tv_subjectives = null;
        target.tv_inspectMethod = null;
        target.tv_open_image = null;
    }
}
