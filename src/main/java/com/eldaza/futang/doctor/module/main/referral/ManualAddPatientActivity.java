/*
 * Shows the manual add-patient layout. Tapping the submit view opens ManualAddPatientNextActivity
 * without extras, so no data from this screen goes with it. initViews has nothing to set up.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

public class ManualAddPatientActivity extends BchBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maual_add_patient);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

    }

    /**
     * The binding comes from the ButterKnife.bind call in onCreate. It starts no result request,
     * so nothing is returned here when the next screen closes.
     */
    @OnClick(R.id.tv_manual_add_patient_submit)
    public void onClick(View view) {
        Intent intent = new Intent(this, ManualAddPatientNextActivity.class);
        startActivity(intent);
    }
}
