/*
 * Shows a pull-to-refresh list of survey report items for the "status" and "timeOrders" passed in
 * the fragment arguments. onCreateView binds the views, and initViews builds a presenter, attaches
 * this fragment to it as the list view, and wires pull-down refresh to presenter.loadData.
 * onResume starts that refresh each time the fragment resumes. The presenter then reports back
 * through the IBaseListView callbacks, which fill the adapter, toggle the placeholder and end the
 * refresh. Those callbacks check the bound list view for null because unbind in onDestroyView
 * clears it.
 */
package com.eldaza.futang.doctor.module.survey.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.appbase.view.IBaseListView;
import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.survey.adapter.SurveyReportListAdapter;
import com.eldaza.futang.doctor.module.survey.entity.SurveyReportItemBean;
import com.eldaza.futang.doctor.module.survey.presenter.ASurveyReportListPresenter;
import com.eldaza.futang.doctor.module.survey.presenter.SurveyReportListPresenterImpl;

import java.util.List;

public class SurveyReportFragment extends Fragment implements IBaseListView<SurveyReportItemBean> {

    private SurveyReportListAdapter mAdapter;

    @BindView(R.id.survey_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;


    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Requires an arguments Bundle, or getArguments() returns null and this throws; a missing
        // "timeOrders" reads as 0 and a missing "status" as null.
        final int timeOrders = getArguments().getInt("timeOrders");
        final String status = getArguments().getString("status");
        final ASurveyReportListPresenter surveyReportPresenter = new SurveyReportListPresenterImpl();
        // attach runs before onCreate so the presenter already holds this view when it starts; no
        // saved state is passed to it.
        surveyReportPresenter.attach(this);
        surveyReportPresenter.onCreate(null);
        // Pull-up is enabled but there is never more data, scroll loading is off and
        // onPullUpToRefresh is empty, so only pull-down actually loads anything.
        mContentPtrrv.setPullLoadEnabled(true);
        mContentPtrrv.setHasMoreData(false);
        //不开启自动滚动加载更多
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView lv = mContentPtrrv.getRefreshableView();
        //创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置管理器
        lv.setLayoutManager(layoutManager);
        //设置动画
        lv.setItemAnimator(new DefaultItemAnimator());
        //设置固定大小
        lv.setHasFixedSize(true);
        //刷新时显示上次更新时间
        mContentPtrrv.setCurLastUpdatedLabel();
        //添加分割线
        lv.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_background, ScreenUtil.dip2px(getActivity(), 8.0F)));

        mAdapter = new SurveyReportListAdapter(getActivity());
        // The RecyclerView shows the wrapping SmartRecyclerAdapter, while data is still added
        // through mAdapter in setData.
        SmartRecyclerAdapter smartRecyclerAdapter=new SmartRecyclerAdapter(mAdapter);
        lv.setAdapter(smartRecyclerAdapter);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // status and timeOrders are final locals captured here, so every refresh reloads
                // with the same filter.
                surveyReportPresenter.loadData(false, status, timeOrders);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //全自动刷新
        if (null != mContentPtrrv) {
            // Starts a refresh programmatically on every resume, including the first one after
            // onCreateView, so the list loads without a user pull.
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    @Override
    public void setData(List<SurveyReportItemBean> bes) {
        if (null != mAdapter) {
            // Appends the delivered items to what the adapter already holds; nothing happens if
            // the adapter has not been created yet.
            mAdapter.addAll(bes);
        }
    }

    @Override
    public void updateLoadTime() {
        if (null != mContentPtrrv) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable placeholderImage, String placeholderText) {
        if (null != mContentPtrrv) {
            mContentPtrrv.showPlaceholder(placeholderImage, placeholderText);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (null != mContentPtrrv) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean bLoadMore) {
        if (null != mContentPtrrv) {
            mContentPtrrv.setHasMoreData(false);
            mContentPtrrv.setScrollLoadEnabled(false);
        }
    }

    @Override
    public void loadFinish() {
        if (null != mContentPtrrv) {
            // Ends both the header and the footer refresh states, whichever one was running.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mContentPtrrv, which the presenter callbacks above check for; a second unbind
        // would throw.
        unbinder.unbind();
    }
}
