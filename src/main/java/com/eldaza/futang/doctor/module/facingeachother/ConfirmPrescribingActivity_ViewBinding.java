/*
 * Binds ConfirmPrescribingActivity's views. The constructor looks up the patient name TextView and
 * the RecyclerView in the given root and stores them in the activity's fields. It then attaches
 * click handlers to the finish and send buttons, and both forward to the activity's onViewClicked.
 * The two button views are kept here only so that unbind can detach their listeners, and a second
 * call to unbind throws.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class ConfirmPrescribingActivity_ViewBinding implements Unbinder {
    private ConfirmPrescribingActivity target;

    private View tvFinishView;
    private View tvSendPrescribingView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ConfirmPrescribingActivity_ViewBinding(ConfirmPrescribingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPrescribingActivity_ViewBinding(final ConfirmPrescribingActivity target, View source) {
        this.target = target;

        target.mTvUserInfoPatientName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_user_info_patient_name, "field 'mTvUserInfoPatientName'", TextView.class);
        target.confirmPrescribingRecycler = Utils.findRequiredViewAsType(source, R.id.confirmPrescribing_recycler, "field 'confirmPrescribingRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        tvFinishView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once; the clicked view is passed through unchanged to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_prescribing, "method 'onViewClicked'");
        tvSendPrescribingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPrescribingActivity target = this.target;
        // Clearing target first makes any later unbind fail fast instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUserInfoPatientName = null;
        target.confirmPrescribingRecycler = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvSendPrescribingView.setOnClickListener(null);
        tvSendPrescribingView = null;
    }
}
