/*
 * Shows a notification's title and content taken from the launching intent. It also asks
 * NotiInfoPresenterImpl for the related order detail using serviceOrderId. When setData receives
 * that detail, it shows a button leading to the patient detail screen only if the inquiry status
 * equals 6, and hides the button in every other case. The unbinder saved at bind time releases the
 * views in onDestroy.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.presenter.ANotiInfoPresenter;
import com.eldaza.futang.doctor.module.main.presenter.NotiInfoPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.INotiInfoView;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

/**
 * Function：通知详情
 */
public class HomeNotiInfoActivity extends BchBaseActivity implements INotiInfoView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tv_title_noti)
    TextView tvTitleNoti;
    @BindView(R.id.tv_content_noti)
    TextView tvContentNoti;
    @BindView(R.id.tv_go_phone_inq)
    TextView tvGoPhoneInq;


    private String contentUrl;
    private String serviceOrderId;
    private ANotiInfoPresenter mANotiInfoPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_noti_info);
        // Kept so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        mANotiInfoPresenter = new NotiInfoPresenterImpl();
        mANotiInfoPresenter.attach(this);
        mANotiInfoPresenter.onCreate(null);

        if (getIntent() != null) {
            tvTitleNoti.setText(getIntent().getStringExtra("title"));
            tvContentNoti.setText(getIntent().getStringExtra("content"));
            contentUrl = getIntent().getStringExtra("contentUrl");
            serviceOrderId = getIntent().getStringExtra("serviceOrderId");
            // The detail request runs even if the extra is missing, in which case getStringExtra
            // yields null and that null is passed on.
            mANotiInfoPresenter.getDetail(serviceOrderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setData(OrderDetailBean bean) {
        // A null bean or any status other than 6 hides the button. For example, a status of 5
        // takes the GONE branch.
        if(bean != null && bean.getInqStatus() == 6){
            tvGoPhoneInq.setVisibility(View.VISIBLE);
            tvGoPhoneInq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener uses the bean captured at this setData call. A later call
                    // installs a new listener holding its own bean.
                    Intent intent = new Intent(HomeNotiInfoActivity.this, PatientDetailActivity.class);
                    intent.putExtra("patId", bean.getPatId());
                    intent.putExtra("status",1);
                    intent.putExtra("KEY_RONG_TARGET_ID", bean.getGroupId());
                    intent.putExtra("orderId", bean.getOrderId());
                    startActivity(intent);
                }

            });
        }else{
            tvGoPhoneInq.setVisibility(View.GONE);
        }
    }


    @Override
    public Activity getActivity() {
        return HomeNotiInfoActivity.this;
    }
}
