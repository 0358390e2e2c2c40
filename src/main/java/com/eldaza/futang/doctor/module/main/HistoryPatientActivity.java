/*
 * Shows a pull-to-refresh list of GroupInfoBean entries and lets the user open a search screen
 * from a search bar. onCreate binds the views and then runs initViews, which attaches a
 * HistoryPatientPresenterImpl, sets up the list with pull-up loading turned off, and routes both
 * refresh gestures to the presenter's getDateList. Every onResume starts a pull-down refresh, so
 * the list reloads each time the screen returns to the front. The presenter answers through the
 * IHistoryPatientView callbacks: setDataList refills the shared mDataList, setLoadMore switches
 * paging on or off, and loadFinish closes the refresh indicators.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.adapter.GroupInfoListAdapter;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.presenter.AHistoryPatientPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HistoryPatientPresenterImpl;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.main.view.IHistoryPatientView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：历史患者
 */
public class HistoryPatientActivity extends BchBaseActivity implements IHistoryPatientView{

    @BindView(R.id.history_patient_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    private AHistoryPatientPresenter mAHistoryPatientPresenter;

    /**
     * Backing list shared with mGroupInfoListAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter always reads this same instance.
     */
    private List<GroupInfoBean> mDataList = new ArrayList<GroupInfoBean>();
    private GroupInfoListAdapter mGroupInfoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_patient);
        // Binding must happen before initViews, because initViews uses linSearch and mContentPtrrv
        // directly.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against an unbound view, then starts a refresh with 500 passed as the delay
        // argument.
        if(mContentPtrrv != null){
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void initViews() {

        linSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HistoryPatientActivity.this, SearchActivity.class));
            }
        });

        // The presenter is created and attached before the refresh listener is registered, so the
        // pull callbacks below always find it set.
        mAHistoryPatientPresenter = new HistoryPatientPresenterImpl();
        mAHistoryPatientPresenter.attach(this);
        mAHistoryPatientPresenter.onCreate(null);

        // All loading by pull-up or scroll starts disabled. Only setLoadMore turns scroll loading
        // back on, when the presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        mGroupInfoListAdapter = new GroupInfoListAdapter(mDataList,this,0);

        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //使用默认的item动画
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_background, ScreenUtil.dip2px(this, 1)));
        // The adapter is wrapped in SmartRecyclerAdapter before it is installed. Change
        // notifications still go through mGroupInfoListAdapter in setDataList.
        refreshableView.setAdapter(new SmartRecyclerAdapter(mGroupInfoListAdapter));

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAHistoryPatientPresenter.getDateList(false,-1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAHistoryPatientPresenter.getDateList(true,-1);
            }
        });
    }

    @Override
    public void setDataList(List<GroupInfoBean> dataList) {
        // Clearing and then adding keeps the list object the adapter holds. An empty dataList
        // leaves the list empty, and a null one makes addAll throw.
        mDataList.clear();
        mDataList.addAll(dataList);
        mGroupInfoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateLoadTime() {
        if (null != mContentPtrrv) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String message) {
        if (null != mContentPtrrv){
            mContentPtrrv.showPlaceholder(drawable, "当前无患者");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (null != mContentPtrrv) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if (null != mContentPtrrv) {
            // The has-more flag and scroll loading are always set together, so scroll loading is
            // on only while more data is reported.
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (null != mContentPtrrv) {
            // Both indicators are completed, because either gesture may have started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }


    @Override
    public Activity getActivity() {
        return HistoryPatientActivity.this;
    }

    /**
     * Left empty: loading feedback comes from the pull-to-refresh indicators, which loadFinish
     * closes.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }
}
