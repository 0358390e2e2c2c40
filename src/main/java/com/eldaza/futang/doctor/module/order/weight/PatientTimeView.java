/*
 * Compound row that shows a week and a date from a PatientDateTimeBean, with its layout inflated
 * into itself and bound by ButterKnife. The no-argument setSelected gives single selection among
 * sibling rows in the same parent LinearLayout.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.patient.entity.PatientDateTimeBean;

public class PatientTimeView extends LinearLayout {

    @BindView(R.id.patient_time_week_tv)
    TextView mPatientTimeWeekTv;
    @BindView(R.id.patient_time_date_tv)
    TextView mPatientTimeDateTv;


    public PatientTimeView(Context context) {
        this(context, null);
    }

    public PatientTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatientTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context mContext) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_patient_time, this);
        ButterKnife.bind(this, rootView);
    }

    public void setData(PatientDateTimeBean data) {
        // A null bean leaves the current texts unchanged.
        if (data == null) {
            return;
        }
        // Null or empty fields are shown as empty text, so values from an earlier bean are cleared
        // rather than kept.
        mPatientTimeWeekTv.setText(!TextUtils.isEmpty(data.week) ? data.week : "");
        mPatientTimeDateTv.setText(!TextUtils.isEmpty(data.date) ? data.date : "");

    }

    /**
     * The parent must be a LinearLayout, or the cast throws. The loop stops at the first selected
     * child, so only one earlier selection is cleared. Selecting this view afterwards also covers
     * the case where this view was the one just cleared.
     */
    public void setSelected() {
        LinearLayout parent = (LinearLayout) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.isSelected()) {
                child.setSelected(false);
                break;
            }
        }
        setSelected(true);
    }
}
