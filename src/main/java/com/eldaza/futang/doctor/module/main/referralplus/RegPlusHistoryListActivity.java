/*
 * Shows the user's history list. initViews sets the empty-state text, attaches a presenter and
 * asks it for the history entries. The presenter answers through setRegHistoryListBeans, which
 * either builds a fresh adapter over the returned list or shows the empty-state block. No list
 * state is kept in this activity between callbacks.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.referralplus.adapter.RegHistoryListAdapter;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegHistoryListBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.APlusRegHistoryListPresenter;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.PlusRegHistoryListPresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusRegHistoryListView;

import java.util.List;

public class RegPlusHistoryListActivity extends BchBaseActivity implements IPlusRegHistoryListView {


    @BindView(R.id.reg_history_list_RecyclerView)
    RecyclerView regHistoryListRecyclerView;
    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_no_tip)
    TextView  tvRegSourceNoTip;


    private APlusRegHistoryListPresenter mAPlusRegHistoryListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_plus_history_list);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {
        // The empty-state text is set before the query starts, so it is already in place if the
        // result comes back empty.
        tvRegSourceNoTip.setText("暂无历史信息");
        mAPlusRegHistoryListPresenter = new PlusRegHistoryListPresenterImpl();
        mAPlusRegHistoryListPresenter.attach(this);
        mAPlusRegHistoryListPresenter.onCreate(null);
        mAPlusRegHistoryListPresenter.queryAptHistoryList();
    }


    @Override
    public void setRegHistoryListBeans(List<RegHistoryListBean> mRegHistoryListBeans) {

        // A null result changes nothing, and both the list and the empty block keep their layout
        // visibility.
        if (mRegHistoryListBeans != null) {
            if (mRegHistoryListBeans.size() > 0) {
                llRegSourceNone.setVisibility(android.view.View.GONE);
                regHistoryListRecyclerView.setVisibility(android.view.View.VISIBLE);
                // Each non-empty callback installs a new layout manager and a new adapter over the
                // given list, replacing whatever was shown before.
                regHistoryListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                RegHistoryListAdapter adapter = new RegHistoryListAdapter(this, mRegHistoryListBeans);
                regHistoryListRecyclerView.setAdapter(adapter);
            }
            else {
                // An empty list swaps the visibility the other way, showing the empty block and
                // hiding the list.
                llRegSourceNone.setVisibility(android.view.View.VISIBLE);
                regHistoryListRecyclerView.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
