/*
 * Shows a remote consultation application and lets the doctor act on it. initViews wires the
 * message list and attaches a RemoteOrderInfoPresenterImpl with this activity as its view. It then
 * asks the presenter to read the pre-consultation messages. onResume asks the presenter to load
 * the order, so the screen reloads each time it comes back to the front. Results arrive through
 * the IRemoteOrderInfoView methods: the loaded order is kept in mOrder and drawn, an accept opens
 * the chat and closes this screen, a delay reloads, and other completed actions close it.
 */
package com.eldaza.futang.doctor.module.remote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.remote.adapter.RemoteOrderInfoMessageListAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderInfoPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderInfoPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderInfoView;
import com.eldaza.futang.doctor.utils.GlideUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

/**
 * A remote consultation application (extra "orderId"): the consulted doctor, the time asked for,
 * the remark and the pre-consultation messages, with accept, refuse, delay and a message to send.
 */
public class RemoteOrderApplyInfoActivity extends BchBaseActivity implements IRemoteOrderInfoView {

    @BindView(R.id.remote_apply_title_view)
    CommonTitleView mTitleCtv;
    @BindView(R.id.remote_apply_doctor_avatar_iv)
    CircleImageView mDoctorAvatarIv;
    @BindView(R.id.remote_apply_doctor_name_tv)
    TextView mDoctorNameTv;
    @BindView(R.id.remote_apply_doctor_hosp_tv)
    TextView mDoctorHospTv;
    @BindView(R.id.remote_apply_status_tv)
    TextView mStatusTv;
    @BindView(R.id.remote_apply_time_tv)
    TextView mTimeTv;
    @BindView(R.id.remote_apply_additional_tv)
    TextView mAdditionalTv;
    @BindView(R.id.remote_apply_message_rv)
    RecyclerView mMessageRv;
    @BindView(R.id.remote_apply_message_et)
    EditText mMessageEt;

    /**
     * Created and attached in initViews; every click path and onResume use it, so they rely on
     * initViews having run first.
     */
    private ARemoterOrderInfoPresenter mPresenter;
    private RemoteOrderInfoMessageListAdapter mMessageAdapter;
    /**
     * The last non-null order given to setRemoteOrderInfoBean. It stays null until the first load
     * arrives, which the refuse click and onAccepted both check for.
     */
    private RemoteOrderInfoBean mOrder;
    /**
     * Read once from the extra "orderId" in initViews and passed to every presenter call; it is
     * null if the extra is absent.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_order_apply_info);
        // Binding needs the layout that setContentView sets, and initViews needs the bound views,
        // so these three steps must stay in this order.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleCtv.setDefaultBackListener(this);
        mTitleCtv.mMiddleTextTv.setText("会诊申请");
        orderId = getIntent().getStringExtra("orderId");
        mMessageAdapter = new RemoteOrderInfoMessageListAdapter(this);
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageRv.setAdapter(mMessageAdapter);
        mPresenter = new RemoteOrderInfoPresenterImpl();
        mPresenter.attach(this);
        mPresenter.onCreate(null);
        // Messages are read once, at creation. The order itself is loaded in onResume, which runs
        // after onCreate, so the first order load happens there.
        mPresenter.readOrderPreInfo(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, for example after RefuseActivity closes, so the
        // status shown is refreshed.
        mPresenter.loadOrderInfo(orderId);
    }

    @OnClick({R.id.remote_apply_accept_tv, R.id.remote_apply_refuse_tv, R.id.remote_apply_delay_tv, R.id.remote_apply_send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remote_apply_accept_tv:
                mPresenter.doRemoteAccept(orderId);
                break;
            case R.id.remote_apply_refuse_tv:
                // The refuse screen needs the service id and status from the loaded order, so this
                // click does nothing before the first load arrives.
                if (mOrder != null) {
                    Intent intent = new Intent(this, RefuseActivity.class);
                    intent.putExtra("type", mOrder.getServiceId());
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderStatus", mOrder.getInqStatus());
                    startActivity(intent);
                }
                break;
            case R.id.remote_apply_delay_tv:
                mPresenter.delayOrder(orderId);
                break;
            case R.id.remote_apply_send_tv:
                // The text is trimmed first, so a message of only spaces counts as empty and is
                // rejected with a toast.
                String message = mMessageEt.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.show("请输入留言内容");
                    return;
                }
                // The input is cleared before the request is sent, so the text is gone even if the
                // send later fails.
                mMessageEt.setText("");
                mPresenter.createOrderPreInfo(orderId, message);
                break;
        }
    }

    @Override
    public void setRemoteOrderInfoBean(RemoteOrderInfoBean bean) {
        // A null result leaves both the screen and mOrder as they were.
        if (bean == null) {
            return;
        }
        mOrder = bean;
        GlideUtils.loadDoctorImage(this, bean.getDoctorAvatarUrl(), mDoctorAvatarIv);
        mDoctorNameTv.setText(bean.getDoctorName());
        // Hospital and department are joined by one space: "A" and "B" give "A B". A null part
        // shows as the text null.
        mDoctorHospTv.setText(bean.getHospName() + " " + bean.getHospDeptName());
        mStatusTv.setText(bean.getInqStatusLabel());
        mTimeTv.setText("会诊时间：" + bean.getAptTime());
        mAdditionalTv.setText(bean.getAdditional());
        mMessageAdapter.setNewData(bean.getPreInfoList());
    }

    @Override
    public void onAccepted(AcceptOrderBean bean) {
        // Without a loaded order, the chat opens with hospital type 0 and no doctor name; the last
        // argument is 0 in every case. The screen then finishes, so back does not return to the
        // accepted application.
        ActivityJumpUtils.openRemoteLaunchRongActivity(this, orderId, mOrder == null ? 0 : mOrder.getHospType(),
                mOrder == null ? null : mOrder.getDoctorName(), 0);
        finish();
    }

    @Override
    public void delayRemoteOrderSuccess() {
        // Reloads the order so the changed time and status appear.
        mPresenter.loadOrderInfo(orderId);
    }

    @Override
    public void orderControlSuccess() {
        finish();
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
