/*
 * Binds OutpatientDepartmentDetailActivity's avatar, text views and prescription container by id,
 * and releases them on unbind. With only the activity given, lookups run against its window decor
 * view; otherwise they run against source. Each lookup fails if the id is absent or the view has
 * another type, and the error names the field.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class OutpatientDepartmentDetailActivity_ViewBinding implements Unbinder {
    private OutpatientDepartmentDetailActivity target;

    public OutpatientDepartmentDetailActivity_ViewBinding(OutpatientDepartmentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutpatientDepartmentDetailActivity_ViewBinding(OutpatientDepartmentDetailActivity target, View source) {
        this.target = target;

        target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", CircleImageView.class);
        target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_Department, "field 'mTvDepartment'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
        // mLinPatientRecipel must be a LinearLayout, since onRecipelDrugs adds rows to it with
        // LinearLayout.LayoutParams.
        target.mLinPatientRecipel = Utils.findRequiredViewAsType(source, R.id.lin_patient_recipel, "field 'mLinPatientRecipel'", LinearLayout.class);
        target.mTvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_specName, "field 'mTvSpecName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        OutpatientDepartmentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running again.
        this.target = null;

        // Fields are set to null in the same order they were bound. Nothing is removed from the
        // layout itself.
        target.mineAvatarIv = null;
        target.mTvDoctorName = null;
        target.mTvDepartment = null;
        target.mTvTitle = null;
        target.mTvDiagnose = null;
        target.mLinPatientRecipel = null;
        target.mTvSpecName = null;
        target.mTvDate = null;
    }
}
