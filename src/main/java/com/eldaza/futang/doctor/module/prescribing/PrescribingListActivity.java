/*
 * Lists imitate orders and opens the prescribing session for one of them. initViews creates a
 * PrescribingListImpl presenter and attaches this view. onResume asks the presenter for orders
 * each time the screen comes to the front. Results come back through setImitateOrderBeans, which
 * switches between the list and the empty-state placeholder. Tapping the go_prescribing child of a
 * row starts PrescribingSessionActivity with that row's orderId.
 */
package com.eldaza.futang.doctor.module.prescribing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.prescribing.adapter.ImitateOrderAdapter;
import com.eldaza.futang.doctor.module.prescribing.bean.ImitateOrderBean;
import com.eldaza.futang.doctor.module.prescribing.presenter.APrescribingListPresenter;
import com.eldaza.futang.doctor.module.prescribing.presenter.PrescribingListImpl;
import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingListView;

import java.util.List;

public class PrescribingListActivity extends BchBaseActivity implements IPrescribingListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_order_list_no_tip)
    TextView tvOrderListNoTip;

    @BindView(R.id.ll_order_list_none)
    LinearLayout llOrderListNone;

    private APrescribingListPresenter mAPrescribingListPresenter;

    private ImitateOrderAdapter mImitateOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescribing_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        tvOrderListNoTip.setText("当前无订单");
        mAPrescribingListPresenter = new PrescribingListImpl();
        mAPrescribingListPresenter.attach(this);
        // The presenter is attached and created here, in onCreate, which runs before the first
        // onResume query.
        mAPrescribingListPresenter.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAPrescribingListPresenter.queryImitateOrders();
    }

    @Override
    public void setImitateOrderBeans(final List<ImitateOrderBean> imitateOrderBeans) {
        // A null result leaves the screen unchanged, and an empty list shows the placeholder. Each
        // non-empty result builds a fresh layout manager and adapter, replacing the previous list
        // instead of updating it.
        if (imitateOrderBeans != null) {
            if (imitateOrderBeans.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llOrderListNone.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                mImitateOrderAdapter = new ImitateOrderAdapter(this, imitateOrderBeans);
                recyclerView.setAdapter(mImitateOrderAdapter);
                mImitateOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.go_prescribing:
                                Intent mIntent = new Intent(getActivity(), PrescribingSessionActivity.class);
                                // Indexes the list given to this call, which is the list the
                                // adapter was built from, so the position matches the tapped row.
                                mIntent.putExtra("orderId", imitateOrderBeans.get(position).orderId);
                                startActivity(mIntent);
                                break;
                        }
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
                llOrderListNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
