/*
 * Binds RemindSettingActivity's two clickable rows and their four text views by ID, and sets them
 * back to null on unbind. The lookup runs in the constructor, so the layout must already be set.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class RemindSettingActivity_ViewBinding implements Unbinder {
    private RemindSettingActivity target;

    public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
        // The decor view is the search root, so the IDs are found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing ID or a view of another class throws at once, with the field name in the message.
     * initViews relies on both rows being non-null when it sets their click listeners.
     */
    public RemindSettingActivity_ViewBinding(RemindSettingActivity target, View source) {
        this.target = target;

        target.linAttendanceTimeout = Utils.findRequiredViewAsType(source, R.id.lin_attendance_timeout, "field 'linAttendanceTimeout'", LinearLayout.class);
        target.tvAttendanceTimeout = Utils.findRequiredViewAsType(source, R.id.tv_attendance_timeout, "field 'tvAttendanceTimeout'", TextView.class);
        target.tvTimeoutContent = Utils.findRequiredViewAsType(source, R.id.tv_timeout_content, "field 'tvTimeoutContent'", TextView.class);
        target.linEndConsultation = Utils.findRequiredViewAsType(source, R.id.lin_end_consultation, "field 'linEndConsultation'", LinearLayout.class);
        target.tvEndConsultation = Utils.findRequiredViewAsType(source, R.id.tv_end_consultation, "field 'tvEndConsultation'", TextView.class);
        target.tvEndContent = Utils.findRequiredViewAsType(source, R.id.tv_end_content, "field 'tvEndContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RemindSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields, so any later call fails the check above.
        this.target = null;

        target.linAttendanceTimeout = null;
        target.tvAttendanceTimeout = null;
        target.tvTimeoutContent = null;
        target.linEndConsultation = null;
        target.tvEndConsultation = null;
        target.tvEndContent = null;
    }
}
