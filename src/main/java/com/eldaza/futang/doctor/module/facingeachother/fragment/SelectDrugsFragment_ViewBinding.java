/*
 * Connects SelectDrugsFragment's bound fields and its click handler to views of the inflated
 * layout, and undoes that link. The constructor finds the three views by id and fails if any is
 * missing or has the wrong type. Clicks on the two containers go to onViewClicked through a
 * debouncing listener, which drops rapid repeats. unbind clears the fragment fields, removes both
 * listeners and drops the stored views.
 */
package com.eldaza.futang.doctor.module.facingeachother.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SelectDrugsFragment_ViewBinding implements Unbinder {

    private SelectDrugsFragment target;

    /**
     * These two views are kept only so unbind can remove the listeners set on them.
     */
    private View view7f09030d;
    private View view7f0903a3;

    public SelectDrugsFragment_ViewBinding(final SelectDrugsFragment target, View source) {
        this.target = target;

        View view;

        target.mEditPatientDiagnosis = Utils.findRequiredViewAsType(source, R.id.edit_patient_diagnosis, "field 'mEditPatientDiagnosis'", EditText.class);
        target.mSelectDrugsRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_drugs_recyclerView, "field 'mSelectDrugsRecyclerView'", RecyclerView.class);
        target.diagnosisTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_tips, "field 'diagnosisTipsTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.lin_add_drugs, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_diagnosis_box, "method 'onViewClicked'");
        view7f0903a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDrugsFragment target = this.target;
        // The first call nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mEditPatientDiagnosis = null;
        target.mSelectDrugsRecyclerView = null;
        target.diagnosisTipsTv = null;

        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f0903a3.setOnClickListener(null);
        view7f0903a3 = null;
    }
}
