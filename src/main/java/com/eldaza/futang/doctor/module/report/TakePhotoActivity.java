/*
 * Sets the take-photo layout and binds the activity's views with ButterKnife, then calls
 * initViews, which sets nothing up.
 */
package com.eldaza.futang.doctor.module.report;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

/**
 * Full-screen camera view (JCameraView). Nothing in the app opens it.
 */
public class TakePhotoActivity extends BchBaseActivity {

    JCameraView mJCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
    }
}
