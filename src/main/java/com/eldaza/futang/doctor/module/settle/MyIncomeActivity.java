/*
 * Shows a settlement screen: a pull-to-refresh list of bill items between a summary header and a
 * clickable footer, plus a title-bar action that opens the bank card screen. The activity is the
 * ISettleView side of a presenter pair. initViews wires the widgets first, then creates and
 * attaches a SettlePresenterImpl. The presenter loads data when the list refreshes and reports
 * back through setData, the loading and placeholder callbacks, loadFinish and onQueryCardSuccess.
 * Every onResume starts a pull-down refresh, so loadData runs each time the screen comes to the
 * front.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.mine.entity.SettleAccountBean;
import com.eldaza.futang.doctor.module.mine.view.ISettleView;
import com.eldaza.futang.doctor.module.settle.adapter.SettleAdapter;
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;
import com.eldaza.futang.doctor.module.settle.presenter.ASettlePresenter;
import com.eldaza.futang.doctor.module.settle.presenter.SettlePresenterImpl;
import com.eldaza.futang.doctor.module.settle.weight.SettleHomeHeaderView;
import com.eldaza.futang.doctor.utils.Article;

import java.util.List;

public class MyIncomeActivity extends BchBaseActivity implements ISettleView {
    @BindView(R.id.settle_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.settle_title_view)
    CommonTitleView mTitleView;

    /**
     * Inner bill adapter; it is wrapped in a SmartRecyclerAdapter so the header and footer can sit
     * around its rows, and setData is what fills it.
     */
    private SettleAdapter mAdapter;
    /**
     * Assigned only at the end of initViews, so the listeners registered before that point check
     * it for null.
     */
    private ASettlePresenter mSettlePresenter;
    SettleHomeHeaderView mSettleHomeHeaderView;

    private Article mArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up settle_ptrv and
        // settle_title_view in it; initViews then relies on both bound fields.
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The title's right-hand text becomes a bank card button; its click only asks the
        // presenter to load cards, and the screen switch happens later in onQueryCardSuccess.
        mTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mTitleView.mRightTextTv.setText("银行卡");
        mTitleView.mRightTextTv.setTextSize(16);
        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSettlePresenter != null) {
                    if (mSettlePresenter!=null){
                        mSettlePresenter.loadBankCards();
                    }
                }
            }
        });

        // Only pull-down refresh is active; load-more stays off unless the presenter calls
        // setLoadMore(true).
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1));

        mAdapter = new SettleAdapter(this);
        mSettleHomeHeaderView = new SettleHomeHeaderView(this);
        // The footer is inflated without a parent, so it gets no layout params from the inflater;
        // the next two lines give it full width and wrap-content height.
        View view = LayoutInflater.from(this).inflate(R.layout.view_settle_home_foot_view, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // Header and footer are attached to the wrapper rather than to SettleAdapter, so the bill
        // adapter only deals with bill rows.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        smartRecyclerAdapter.setHeaderView(mSettleHomeHeaderView);
        smartRecyclerAdapter.setFooterView(view);
        mRecyclerView.setAdapter(smartRecyclerAdapter);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyIncomeActivity.this, SettleAccumulationActivity.class);
                startActivity(intent);
            }
        });

        // Pull-down delegates to the presenter's loadData; pull-up is left empty because pull and
        // scroll loading were disabled above.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mSettlePresenter != null) {
                    mSettlePresenter.loadData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        // The presenter is created last, so that attach receives a view whose widgets are already
        // set up; onCreate gets null because no saved state is passed on.
        mSettlePresenter = new SettlePresenterImpl();
        mSettlePresenter.attach(this);
        mSettlePresenter.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Starts a refresh on every resume, including the first showing after onCreate; the
            // listener above turns it into a loadData call.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStartLoading(String messge) {
        showLoading(this, messge);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onQueryCardSuccess(List<BankCardBean> listBankCards) {
        Intent intent = new Intent(MyIncomeActivity.this, MyBankCardActivity.class);
        if (listBankCards == null || listBankCards.size() == 0) {
            startActivity(intent);
        } else {
            BankCardBean bankCardBean = listBankCards.get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_bank_card", bankCardBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable placeholder, String holderText) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(placeholder, holderText);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void setData(SettleAccountBean settle) {
        if (settle != null) {
            List<BillItemBean> billlist = settle.settles;
            if (mAdapter != null) {
                mAdapter.addAll(billlist);
            }
            if (mSettleHomeHeaderView != null) {
                mSettleHomeHeaderView.setData(settle, this);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
