/*
 * Binds FacingEachOtherActivity's views for ButterKnife. The constructor looks up thirteen typed
 * views in the given root and writes them into the activity's fields. It also makes the confirm
 * button both a field and a click source that forwards to onViewClicked. unbind reverses this by
 * nulling every field and detaching the button's listener, and it may be called only once.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class FacingEachOtherActivity_ViewBinding implements Unbinder {
    private FacingEachOtherActivity target;

    private View tvConfirmPrescribingView;

    /**
     * Searches from the window's decor view, so this must run after setContentView, as onCreate
     * does before ButterKnife.bind.
     */
    public FacingEachOtherActivity_ViewBinding(FacingEachOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FacingEachOtherActivity_ViewBinding(final FacingEachOtherActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in its message, so a layout that lacks one of these ids fails at bind time
        // rather than later.
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.mDoctorFacingEachOtherAvatar = Utils.findRequiredViewAsType(source, R.id.doctor_facing_each_other_avatar_iv, "field 'mDoctorFacingEachOtherAvatar'", CircleImageView.class);
        target.mDoctorFacingEachOtherName = Utils.findRequiredViewAsType(source, R.id.doctor_facing_each_other_name, "field 'mDoctorFacingEachOtherName'", TextView.class);
        target.mDoctorFacingEachOtherDeptName = Utils.findRequiredViewAsType(source, R.id.doctor_facing_each_other_dept_name, "field 'mDoctorFacingEachOtherDeptName'", TextView.class);
        target.mDoctorFacingEachOtherCode = Utils.findRequiredViewAsType(source, R.id.image_doctor_facing_each_other_code, "field 'mDoctorFacingEachOtherCode'", ImageView.class);
        target.mLinDoctorFacingEachOtherCode = Utils.findRequiredViewAsType(source, R.id.lin_doctor_facing_each_other_code, "field 'mLinDoctorFacingEachOtherCode'", LinearLayout.class);
        target.mLinUserPhoneStatus = Utils.findRequiredViewAsType(source, R.id.lin_user_phone_status, "field 'mLinUserPhoneStatus'", LinearLayout.class);
        target.mTvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'", TextView.class);
        target.mLinUserInfoStatus = Utils.findRequiredViewAsType(source, R.id.lin_user_info_status, "field 'mLinUserInfoStatus'", LinearLayout.class);
        target.mTvUserInfoPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_patient_phone, "field 'mTvUserInfoPatientPhone'", TextView.class);
        target.mTvUserInfoPatientName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_patient_name, "field 'mTvUserInfoPatientName'", TextView.class);
        target.mTvUserInfoPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_patient_sex, "field 'mTvUserInfoPatientSex'", TextView.class);
        target.mTvUserInfoPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_user_info_patient_age, "field 'mTvUserInfoPatientAge'", TextView.class);
        View view;
        // The confirm button is found once and then cast, because the same view feeds both the
        // field and the click handler; the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.tv_confirm_prescribing, "field 'mTvConfirmPrescribing' and method 'onViewClicked'");
        target.mTvConfirmPrescribing = Utils.castView(view, R.id.tv_confirm_prescribing, "field 'mTvConfirmPrescribing'", TextView.class);
        tvConfirmPrescribingView = view;
        // Debouncing drops rapid repeat clicks, so a quick double tap does not send two
        // updateFacedStatus requests through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FacingEachOtherActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleView = null;
        target.mDoctorFacingEachOtherAvatar = null;
        target.mDoctorFacingEachOtherName = null;
        target.mDoctorFacingEachOtherDeptName = null;
        target.mDoctorFacingEachOtherCode = null;
        target.mLinDoctorFacingEachOtherCode = null;
        target.mLinUserPhoneStatus = null;
        target.mTvUserInfoPhone = null;
        target.mLinUserInfoStatus = null;
        target.mTvUserInfoPatientPhone = null;
        target.mTvUserInfoPatientName = null;
        target.mTvUserInfoPatientSex = null;
        target.mTvUserInfoPatientAge = null;
        target.mTvConfirmPrescribing = null;

        // Detaching the listener drops the anonymous class's captured reference to the activity.
        tvConfirmPrescribingView.setOnClickListener(null);
        tvConfirmPrescribingView = null;
    }
}
