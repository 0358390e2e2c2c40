/*
 * A screen whose whole content is a CommonTitleView; the view's default back listener finishes it,
 * and initViews does nothing.
 */
package com.eldaza.futang.doctor.common.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * A blank screen with only a title bar.
 */
public class EmptyActivity extends BchBaseActivity {

    CommonTitleView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonTitleView titleView = new CommonTitleView(this);
        // An id lets the framework save and restore the title view's state when the activity is
        // recreated.
        titleView.setId(R.id.empty_title_view);
        setContentView(titleView);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
    }
}
