/*
 * Shows a finished remote consultation as read-only details. initViews wires the message list,
 * attaches a RemoteOrderInfoPresenterImpl with this activity as its view and loads the order once.
 * setRemoteOrderInfoBean draws whatever non-null order arrives. onDestroy stops and detaches the
 * presenter. The accept, delay and control callbacks do nothing; this screen has no buttons that
 * start those actions.
 */
package com.eldaza.futang.doctor.module.remote;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.remote.adapter.RemoteOrderInfoMessageListAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderInfoPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderInfoPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderInfoView;
import com.eldaza.futang.doctor.utils.GlideUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

/**
 * A finished remote consultation (extra "orderId"): the consulted doctor, times, amount, the
 * refusal reason if any, and the pre-consultation messages.
 */
public class RemoteOrderEndInfoActivity extends BchBaseActivity implements IRemoteOrderInfoView {

    @BindView(R.id.remote_end_title_view)
    CommonTitleView mTitleCtv;
    @BindView(R.id.remote_end_doctor_avatar_iv)
    CircleImageView mDoctorAvatarIv;
    @BindView(R.id.remote_end_doctor_name_tv)
    TextView mDoctorNameTv;
    @BindView(R.id.remote_end_doctor_hosp_tv)
    TextView mDoctorHospTv;
    @BindView(R.id.remote_end_status_tv)
    TextView mStatusTv;
    @BindView(R.id.remote_end_time_tv)
    TextView mTimeTv;
    @BindView(R.id.remote_end_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.remote_end_reason_tv)
    TextView mReasonTv;
    @BindView(R.id.remote_end_message_rv)
    RecyclerView mMessageRv;

    private RemoteOrderInfoMessageListAdapter mMessageAdapter;
    /**
     * Set only in initViews; onDestroy checks it for null in case setup never reached that point.
     */
    private ARemoterOrderInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_order_end_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleCtv.setDefaultBackListener(this);
        mTitleCtv.mMiddleTextTv.setText("会诊详情");
        mMessageAdapter = new RemoteOrderInfoMessageListAdapter(this);
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageRv.setAdapter(mMessageAdapter);
        mPresenter = new RemoteOrderInfoPresenterImpl();
        mPresenter.attach(this);
        mPresenter.onCreate(null);
        // The order is loaded only here, not in onResume, so the details are not refreshed when
        // the screen returns to the front. The id is null if the extra is missing.
        mPresenter.loadOrderInfo(getIntent().getStringExtra("orderId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter is stopped before it is detached from this view.
            mPresenter.onDestroy();
            mPresenter.detach();
        }
    }

    @Override
    public void setRemoteOrderInfoBean(RemoteOrderInfoBean bean) {
        // A null result leaves every field as it was.
        if (bean == null) {
            return;
        }
        GlideUtils.loadDoctorImage(this, bean.getDoctorAvatarUrl(), mDoctorAvatarIv);
        mDoctorNameTv.setText(bean.getDoctorName());
        mDoctorHospTv.setText(bean.getHospName() + " " + bean.getHospDeptName());
        mStatusTv.setText(bean.getInqStatusLabel());
        // Two lines: the appointment time, then the finish time after a line break.
        mTimeTv.setText("会诊时间：" + bean.getAptTime() + "\n完成时间：" + bean.getFinishedTime());
        // The amount is shown as given, after the yuan sign, so a value of 120 shows as ¥120; no
        // number formatting is applied.
        mAmountTv.setText("¥" + bean.getTotalAmount());
        // Shows the refusal reason; a null reason leaves the text empty.
        mReasonTv.setText(bean.getRefuseReason());
        mMessageAdapter.setNewData(bean.getPreInfoList());
    }

    @Override
    public void onAccepted(AcceptOrderBean bean) {
    }

    @Override
    public void delayRemoteOrderSuccess() {
    }

    @Override
    public void orderControlSuccess() {
    }

    @Override
    public void showDialogError(String code) {
        ToastUtils.show(code);
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
