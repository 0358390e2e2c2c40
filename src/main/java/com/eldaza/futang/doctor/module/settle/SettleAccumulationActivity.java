/*
 * Shows a settlement accumulation screen: a header view with totals from an AccumulationBean sits
 * above a pull-to-refresh list of BillItemBean rows. initViews builds the list, adapter and
 * header, routes pull gestures to the presenter's loadBillList, then creates the presenter,
 * attaches this activity as its view and asks for the accumulation. The presenter answers through
 * the IAccumulationView methods below. Those methods push data into the adapter and header, and
 * drive the refresh widget's placeholder, more-data flag and completion state. Every resume starts
 * a pull-down refresh, so the list reloads whenever the screen returns to the front.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.settle.adapter.AccumulationAdapter;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.presenter.AccumulationPresenter;
import com.eldaza.futang.doctor.module.settle.presenter.AccumulationPresenterImpl;
import com.eldaza.futang.doctor.module.settle.view.IAccumulationView;
import com.eldaza.futang.doctor.module.settle.weight.AccumulationHeaderView;

import java.util.List;

public class SettleAccumulationActivity extends BchBaseActivity implements IAccumulationView {
    @BindView(R.id.accumulation_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    private AccumulationAdapter mAdapter;
    private AccumulationPresenter mAccumulationPresenter;

    /**
     * Added to the adapter as its header, so it scrolls with the rows; setHeaderData updates this
     * view directly rather than going through the adapter's list.
     */
    private AccumulationHeaderView mAccumulationHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settle_accumulation);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before initViews, which uses mContentPtrrv at once.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {
        //refreshMode
        mContentPtrrv.setPullLoadEnabled(false);
        // Pull-up and scroll loading start off; setLoadMore turns pull-up loading on only once the
        // presenter reports more data.
        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);

        RecyclerView mRecycleView = mContentPtrrv.getRefreshableView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();

        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1);
        mRecycleView.addItemDecoration(itemDecoration);

        mAdapter = new AccumulationAdapter(R.layout.view_settle_item);

        mAccumulationHeaderView = new AccumulationHeaderView(this);

        mAdapter.setHeaderView(mAccumulationHeaderView);
        mAdapter.setHeaderFooterEmpty(false, false);

        mRecycleView.setAdapter(mAdapter);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullDownToRefresh");
                // The listener is registered before the presenter is created below, so each
                // callback checks for null; a pull-down passes false to loadBillList and a pull-up
                // passes true.
                if (mAccumulationPresenter != null) {
                    mAccumulationPresenter.loadBillList(false);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullUpToRefresh");
                if (mAccumulationPresenter != null) {
                    mAccumulationPresenter.loadBillList(true);
                }
            }
        });

        //数据初始化
        mAccumulationPresenter = new AccumulationPresenterImpl();
        // The presenter is attached to this activity before onCreate(null) and loadAccumulation(0)
        // run, so results from those calls can come back through this class's view methods.
        mAccumulationPresenter.attach(this);
        mAccumulationPresenter.onCreate(null);
        mAccumulationPresenter.loadAccumulation(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Runs on every resume, the first one right after onCreate included, so the list is
            // refreshed each time the screen comes back.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }


    @Override
    public void setData(List<BillItemBean> entityList) {
        if (mAdapter != null) {
            // replaceData swaps in the whole list instead of appending, so each result from the
            // presenter has to carry every row that should show.
            mAdapter.replaceData(entityList);
        }
    }

    @Override
    public void setHeaderData(AccumulationBean accumulation) {
        // A null bean is ignored, so the header keeps its last values.
        if (accumulation != null && mAccumulationHeaderView != null) {
            mAccumulationHeaderView.setData(accumulation);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable icon, String message) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, message);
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
            // Both the more-data flag and pull-up loading follow hasMore, so a pull-up can only
            // start loading while the presenter says more rows exist.
            mContentPtrrv.setPullLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both refresh states are closed because the call does not say whether a pull-down or
            // a pull-up load just ended.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter the Activity through the view interface.
        return this;
    }
}
