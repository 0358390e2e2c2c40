/*
 * Shows one day's phone-forwarding appointments in two lists, not yet called successfully and
 * called successfully, for the date passed as the "ChooseDate" extra. initViews asks the presenter
 * to query orders for that date. The presenter hands the result to setAptOrders, which updates the
 * note line and then builds both lists. Tapping any row opens PatientDetailActivity with that
 * order's patient id, status 1 and session id.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.mine.adapter.PhoneOrderAdapter;
import com.eldaza.futang.doctor.module.mine.entity.QueryAptOrders;
import com.eldaza.futang.doctor.module.mine.presenter.APhoneForwardPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.PhoneForwardPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IAPhoneForwardView;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

/**
 * 电话呼转界面
 */
public class MinePhoneForwardActivity extends BchBaseActivity implements IAPhoneForwardView {
    @BindView(R.id.tv_date_and_call_count)
    TextView tvDateAndCallCount;
    @BindView(R.id.ll_not_finish)
    LinearLayout llNotFinish;
    @BindView(R.id.rcv_not_finish)
    RecyclerView rcvNotFinish;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.rcv_finish)
    RecyclerView rcvFinish;

    private APhoneForwardPresenter mAPhoneForwardPresenter;

    /**
     * Date string read once from the intent and passed unchanged to the query; it may be null if
     * the extra is absent.
     */
    String chooseDate;
    /**
     * Last result from the presenter; the row click handlers read it when clicked, so they index
     * into whatever lists are stored at that moment.
     */
    QueryAptOrders aptOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_phone_forward);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The date must be read before queryAptOrders, which is the last step and starts the data
        // load.
        chooseDate = getIntent().getStringExtra("ChooseDate");
        mAPhoneForwardPresenter = new PhoneForwardPresenterImpl();
        mAPhoneForwardPresenter.attach(this);
        mAPhoneForwardPresenter.onCreate(null);
        mAPhoneForwardPresenter.queryAptOrders(chooseDate);
    }

    /**
     * Builds a fresh adapter and layout manager for each list on every call, so each new result
     * replaces the previous rows. Both sections stay hidden until a non-null result arrives.
     */
    void initRecycleView() {
        if (aptOrders != null) {
            llNotFinish.setVisibility(View.VISIBLE);
            PhoneOrderAdapter notFinishAdapter = new PhoneOrderAdapter(this, aptOrders.getUnCalledSuccessOrders());
            rcvNotFinish.setLayoutManager(new LinearLayoutManager(this));
            rcvNotFinish.setAdapter(notFinishAdapter);
            notFinishAdapter.setOnItemClickListener(new PhoneOrderAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Position comes from the adapter built over getUnCalledSuccessOrders, so it
                    // stays valid while aptOrders still returns the same list.
                    Intent intent = new Intent(MinePhoneForwardActivity.this, PatientDetailActivity.class);
                    intent.putExtra("patId", aptOrders.getUnCalledSuccessOrders().get(position).getPatId());
                    intent.putExtra("status", 1);
                    intent.putExtra("KEY_IM_SESSION_ID", aptOrders.getUnCalledSuccessOrders().get(position).getSessionId());
                    startActivity(intent);
                }
            });
            llFinish.setVisibility(View.VISIBLE);
            PhoneOrderAdapter finishAdapter = new PhoneOrderAdapter(this, aptOrders.getCalledSuccessOrders());
            rcvFinish.setLayoutManager(new LinearLayoutManager(this));
            rcvFinish.setAdapter(finishAdapter);
            finishAdapter.setOnItemClickListener(new PhoneOrderAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Same hand-off as the other list, but drawn from getCalledSuccessOrders;
                    // status is 1 here as well.
                    Intent intent = new Intent(MinePhoneForwardActivity.this, PatientDetailActivity.class);
                    intent.putExtra("patId", aptOrders.getCalledSuccessOrders().get(position).getPatId());
                    intent.putExtra("status", 1);
                    intent.putExtra("KEY_IM_SESSION_ID", aptOrders.getCalledSuccessOrders().get(position).getSessionId());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setAptOrders(QueryAptOrders aptDate) {
        // A null result is ignored entirely, keeping whatever orders and note were shown before.
        if (aptDate != null) {
            aptOrders = aptDate;
            // An empty note hides the header line instead of leaving an empty TextView taking up
            // space.
            if (TextUtils.isEmpty(aptDate.getNote())) {
                tvDateAndCallCount.setVisibility(View.GONE);
            } else {
                tvDateAndCallCount.setVisibility(View.VISIBLE);
                tvDateAndCallCount.setText(aptOrders.getNote());
            }
            initRecycleView();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
