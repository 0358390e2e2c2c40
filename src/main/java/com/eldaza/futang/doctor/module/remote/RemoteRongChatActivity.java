/*
 * Sets the title from the doctor name, falling back to a fixed label when the name is empty. It
 * then puts a chat fragment for the order into the container.
 */
package com.eldaza.futang.doctor.module.remote;

import android.os.Bundle;
import android.text.TextUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.remote.fragment.LaunchRongMessageFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The chat of one remote consultation (extras "orderId", "hospType", "doctorName", "source"):
 * hosts LaunchRongMessageFragment under a title with the consulted doctor's name.
 */
public class RemoteRongChatActivity extends BchBaseActivity {

    @BindView(R.id.remote_rong_title_view)
    CommonTitleView mTitleCtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_rong_chat);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleCtv.setDefaultBackListener(this);
        String doctorName = getIntent().getStringExtra("doctorName");
        mTitleCtv.mMiddleTextTv.setText(TextUtils.isEmpty(doctorName) ? "远程会诊" : doctorName);
        String orderId = getIntent().getStringExtra("orderId");
        // Without an order id there is no chat to show, so the screen closes before any fragment
        // is added; the title is already set by then.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        // replace, not add, so the container holds at most one chat fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.remote_rong_container_fl, LaunchRongMessageFragment.newInstance(orderId))
                .commit();
    }
}
