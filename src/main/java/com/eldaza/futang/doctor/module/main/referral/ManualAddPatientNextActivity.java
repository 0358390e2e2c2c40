/*
 * Inflates the next-step layout for adding a patient by hand, binds its views with ButterKnife,
 * then calls initViews; the layout must be set before binding so the bound views exist.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

public class ManualAddPatientNextActivity extends BchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maual_add_patient_next);
        ButterKnife.bind(this);
        initViews();


    }

    @Override
    public void initViews() {


    }

}
