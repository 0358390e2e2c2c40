/*
 * ButterKnife binding class that assigns PatientTimeView's week and date TextViews by id and nulls
 * them on unbind.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PatientTimeView_ViewBinding implements Unbinder {
    private PatientTimeView target;

    public PatientTimeView_ViewBinding(PatientTimeView target) {
        this(target, target);
    }

    public PatientTimeView_ViewBinding(PatientTimeView target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView at either id, throws with the field name
        // in the message.
        target.mPatientTimeWeekTv = Utils.findRequiredViewAsType(source, R.id.patient_time_week_tv, "field 'mPatientTimeWeekTv'", TextView.class);
        target.mPatientTimeDateTv = Utils.findRequiredViewAsType(source, R.id.patient_time_date_tv, "field 'mPatientTimeDateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PatientTimeView target = this.target;
        // target is cleared first, so a second unbind throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPatientTimeWeekTv = null;
        target.mPatientTimeDateTv = null;
    }
}
