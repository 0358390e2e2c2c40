/*
 * Lists the doctor's adept entries in a pull-to-refresh RecyclerView and opens AdeptAddActivity
 * from an add button. Only pull-down refresh is used: paging and scroll loading start disabled,
 * and pulling down asks the presenter to loadData. The presenter pushes results and list state
 * back through setData, setLoadMore, the placeholder methods and loadFinish. The adapter also
 * receives the presenter so its rows can call it. onResume starts a refresh each time the screen
 * becomes visible, including after returning from the add screen.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.eldaza.futang.doctor.module.mine.adapter.AdeptAdapter;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.presenter.AAdeptPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.AdeptPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IAdeptView;

import java.util.List;

public class MyAdeptActivity extends BchBaseActivity implements IAdeptView {
    @BindView(R.id.adept_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.adept_add_btn)
    TextView adeptAddBtn;

    private AdeptAdapter mAdapter;
    private AAdeptPresenter mAdeptPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_adept);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Pull-up loading stays off until the presenter calls setLoadMore with true.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView mRrecyclerview = mContentPtrrv.getRefreshableView();
        mRrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRrecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRrecyclerview.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRrecyclerview.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1));
        mAdapter = new AdeptAdapter(this);
        // The adapter is wrapped in SmartRecyclerAdapter, while mAdapter keeps the reference that
        // setData writes to.
        mRrecyclerview.setAdapter(new SmartRecyclerAdapter(mAdapter));
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // mAdeptPresenter is assigned further down in initViews; this works because
                // refresh is first triggered from onResume, after onCreate has finished.
                mAdeptPresenter.loadData();
            }

            // Left empty because pull-up loading is disabled at the start.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
        adeptAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAdeptActivity.this, AdeptAddActivity.class);
                startActivity(intent);
            }
        });

        mAdeptPresenter = new AdeptPresenterImpl();
        mAdeptPresenter.attach(this);
        mAdeptPresenter.onCreate(null);

        // Must come after the presenter is created, or the adapter would hold null.
        mAdapter.setmAdeptPresenter(mAdeptPresenter);

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Runs on every resume, so new entries added in AdeptAddActivity appear when the
            // doctor returns; the 500 value is passed as the refresh delay.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }
    @Override
    public void setData(List<AdeptBean> datas) {
        if (datas != null) {
            // A null list leaves the adapter unchanged; whether earlier rows are replaced depends
            // on AdeptAdapter.addAll.
            mAdapter.addAll(datas);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String content) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, content);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean isCanLoadMore) {
        if (mContentPtrrv != null) {
            // The same flag drives both the more-data state and scroll loading, so they cannot
            // disagree.
            mContentPtrrv.setHasMoreData(isCanLoadMore);
            mContentPtrrv.setScrollLoadEnabled(isCanLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both completion calls are made because the presenter does not say which kind of
            // refresh finished.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
