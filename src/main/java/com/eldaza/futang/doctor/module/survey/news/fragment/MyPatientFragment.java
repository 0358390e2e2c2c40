/*
 * Shows a second refreshable survey list, loaded through loadDataMyPatient with the filter [6]. It
 * uses the same presenter and list wiring as CasePoolFragment but has no loading dialog and no row
 * actions. The fragment registers on the default EventBus when its view is created and unregisters
 * in onDestroy. Between those points, every resume and every CaseEnvetMessage, which
 * CasePoolFragment posts from Success, triggers a refresh.
 */
package com.eldaza.futang.doctor.module.survey.news.fragment;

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

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.survey.news.CaseEnvetMessage;
import com.eldaza.futang.doctor.module.survey.news.adapter.SureryMyPatientAdapter;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;
import com.eldaza.futang.doctor.module.survey.news.persenter.ASurveyReportPresenter;
import com.eldaza.futang.doctor.module.survey.news.persenter.SurveyReportNewPresenterImpl;
import com.eldaza.futang.doctor.module.survey.news.view.ISSurveyView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPatientFragment extends Fragment implements ISSurveyView<SurveyListBean> {

    @BindView(R.id.survey_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    SureryMyPatientAdapter mAdapter;
    ASurveyReportPresenter aSurveyReportPresenter;
    /**
     * Gets a single 6 in initView, so each load sends the JSON array [6].
     */
    private List<Integer> statusList = new ArrayList<>();

    public MyPatientFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_patient, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The isRegistered check matters because EventBus throws on a second register, and
        // onCreateView can run again while the fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, so the view can be touched directly; it refreshes
     * after a case is accepted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerResponse(CaseEnvetMessage response) {
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    private void initView() {
        aSurveyReportPresenter = new SurveyReportNewPresenterImpl();
        // Attaching happens before any refresh can reach the presenter.
        aSurveyReportPresenter.attach(this);
        aSurveyReportPresenter.onCreate(null);
        // More-loading starts off until setLoadMore enables it.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        mAdapter = new SureryMyPatientAdapter(getActivity());
        SmartRecyclerAdapter smartAdapter = new SmartRecyclerAdapter(mAdapter);
        recyclerView.setAdapter(smartAdapter);
        statusList.add(6);
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            // Pull-down passes false to loadDataMyPatient and pull-up passes true, both with the
            // same filter.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //请求数据
                aSurveyReportPresenter.loadDataMyPatient(false, new Gson().toJson(statusList));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //请求数据
                aSurveyReportPresenter.loadDataMyPatient(true, new Gson().toJson(statusList));

            }
        });

    }

    /**
     * Left empty: this screen shows no loading dialog and does nothing after a success callback.
     */
    @Override
    public void Success() {
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setData(List<SurveyListBean> list) {
        // Rows are appended through addAll; the null check covers calls made before initView.
        if (mAdapter != null) {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String tip) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, tip);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * Has-more and scroll loading are switched together from one flag.
     */
    @Override
    public void setLoadMore(boolean isLoadMore) {

        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(isLoadMore);
            mContentPtrrv.setScrollLoadEnabled(isLoadMore);
        }
    }

    /**
     * Ends both refresh directions, whichever one started the load.
     */
    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than with the view matches registration that survives
        // view recreation.
        EventBus.getDefault().unregister(this);


    }
}
