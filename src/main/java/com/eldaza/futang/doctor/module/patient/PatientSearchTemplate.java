/*
 * A LinearLayout that inflates view_patient_search_template into itself, binds its text view, and
 * lets callers change that label through setText.
 */
package com.eldaza.futang.doctor.module.patient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;

public class PatientSearchTemplate extends LinearLayout {
    @BindView(R.id.text)
    TextView mText;

    /**
     * Every constructor leads to the three-argument one, so inflation and binding happen whether
     * the view is built in code or from XML.
     */
    public PatientSearchTemplate(Context context) {
        this(context, null);
    }

    public PatientSearchTemplate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatientSearchTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View mView = mLayoutInflater.inflate(R.layout.view_patient_search_template, this);
        ButterKnife.bind(this,mView);
    }

    /**
     * Relies on mText having been bound during construction.
     */
    public void setText(String text) {
        mText.setText(text);
    }
}
