/*
 * Shows a paged list of live broadcasts inside a SmartRefreshLayout and opens the tapped item's
 * live URL in a web screen. initViews attaches a LiveListPresenterImpl, sets up the adapter over
 * liveListBeans and requests page 1 right away. Pull-down resets pageNumber to 1 and load-more
 * increments it before each getLiveList call, so pageNumber always holds the last page requested.
 * The presenter reports back through setData, setOnStopRefresh and setNoMoreData.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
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
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.main.adapter.LiveListItemAdapter;
import com.eldaza.futang.doctor.module.main.entity.LiveListBean;
import com.eldaza.futang.doctor.module.main.presenter.ALiveListPresenter;
import com.eldaza.futang.doctor.module.main.presenter.LiveListPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.ILiveListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：直播
 */
public class HomeLiveBroadcastActivity extends BchBaseActivity implements ILiveListView {

    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llOrderListNone;
    @BindView(R.id.tv_order_list_no_tip)
    TextView tvOrderListNoTip;

    private ALiveListPresenter mALiveListPresenter;
    /**
     * Page counter shared by the first request, refresh and load-more. For example, a refresh
     * followed by two load-mores requests page 1, then 2, then 3.
     */
    private int pageNumber = 1;
    private List<LiveListBean> liveListBeans = new ArrayList<>();
    private LiveListItemAdapter mLiveListItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_live_broadcast);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        tvOrderListNoTip.setText("暂无更多内容");
        mALiveListPresenter = new LiveListPresenterImpl();
        mALiveListPresenter.attach(this);
        mALiveListPresenter.onCreate(null);

        mLiveListItemAdapter = new LiveListItemAdapter(this, liveListBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mLiveListItemAdapter);
        mLiveListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads the URL from liveListBeans by position, not from the adapter
                // argument.
                ActivityJumpUtils.openHomeWebActivity(HomeLiveBroadcastActivity.this, liveListBeans.get(position).getLiveUrl());
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            mALiveListPresenter.getLiveList(pageNumber);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber = pageNumber + 1;
            mALiveListPresenter.getLiveList(pageNumber);
        });
        // Requests the first page as soon as the screen is set up, without waiting for a pull
        // gesture.
        if (null != mALiveListPresenter){
            pageNumber = 1;
            mALiveListPresenter.getLiveList(pageNumber);
        }
    }

    @Override
    public void setData(List<LiveListBean> dataList) {
        // A null list is ignored, and the current items and visibility stay as they are.
        if (dataList == null){
            return;
        }
        // The list is replaced, not appended, so each call shows only the items passed in. An
        // empty list hides the refresh layout and shows the empty-state view instead.
        liveListBeans.clear();
        liveListBeans.addAll(dataList);
        if (liveListBeans.size() > 0) {
            llOrderListNone.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLiveListItemAdapter.replaceData(liveListBeans);
        } else {
            llOrderListNone.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnStopRefresh() {
        if (null != mRefreshLayout) {
            // Both animations are finished, because either a refresh or a load-more may be in
            // progress.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // true puts the layout into its no-more-data state so load-more stops. false clears that
        // state so load-more works again.
        if(noMoreData){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mRefreshLayout.resetNoMoreData();
        }
    }


    @Override
    public Activity getActivity() {
        return HomeLiveBroadcastActivity.this;
    }


}
