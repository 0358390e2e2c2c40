/*
 * Shows a refreshable list of survey cases loaded through loadDataPool and lets the user accept
 * one. onCreateView binds the view, builds the loading dialog and calls initViews, which creates
 * the presenter and wires up the list and the refresh listener. Each resume then asks the list to
 * refresh, and the listener sends the status filter to the presenter. The presenter answers
 * through the ISSurveyView callbacks, which drive the dialog, the adapter, the placeholder and the
 * refresh state. An adapter button click opens a confirm dialog whose OK calls acceptOrder, and
 * Success refreshes the list and posts CaseEnvetMessage.
 */
package com.eldaza.futang.doctor.module.survey.news.fragment;

import android.content.Context;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.survey.news.CaseEnvetMessage;
import com.eldaza.futang.doctor.module.survey.news.adapter.SureryPoolAdapter;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;
import com.eldaza.futang.doctor.module.survey.news.persenter.ASurveyReportPresenter;
import com.eldaza.futang.doctor.module.survey.news.persenter.SurveyReportNewPresenterImpl;
import com.eldaza.futang.doctor.module.survey.news.view.ISSurveyView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CasePoolFragment extends Fragment implements ISSurveyView<SurveyListBean>, SureryPoolAdapter.OnButtonOnClickListener {
    @BindView(R.id.survey_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    SureryPoolAdapter mAdapter;
    /**
     * Created and attached in initViews; every load and every accept goes through this presenter.
     */
    ASurveyReportPresenter aSurveyReportPresenter;
    /**
     * Built in onCreateView before initViews runs; only onStartLoading and onStopLoading show or
     * hide it.
     */
    private LoadingView loading;
    /**
     * Status filter sent with every load; initViews adds 5, so Gson serializes it as the JSON
     * array [5].
     */
    private List<Integer> statusList = new ArrayList<>();
    public CasePoolFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_pool, container, false);
        // Binding must happen before initViews, which uses mContentPtrrv without a null check.
        ButterKnife.bind(this, view);
        loading = new LoadingView(getActivity(), R.style.CustomDialog);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Refreshing on every resume reloads the list each time the fragment comes back to the
            // foreground.
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    private void initViews() {
        aSurveyReportPresenter = new SurveyReportNewPresenterImpl();
        // The view is attached before onCreate and before any refresh, so the presenter has
        // somewhere to send its callbacks.
        aSurveyReportPresenter.attach(this);
        aSurveyReportPresenter.onCreate(null);
        // Pull-up and scroll loading start off; setLoadMore switches scroll loading on once the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        mAdapter = new SureryPoolAdapter(getActivity(),this);
        // The wrapper is what the RecyclerView displays, but rows are added through mAdapter.
        SmartRecyclerAdapter smartAdapter = new SmartRecyclerAdapter(mAdapter);
        recyclerView.setAdapter(smartAdapter);
        statusList.add(5);
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            // Pull-down passes false to loadDataPool, while pull-up passes true, and both send the
            // same JSON filter.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //请求数据
                aSurveyReportPresenter.loadDataPool(false, new Gson().toJson(statusList));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //请求数据
                aSurveyReportPresenter.loadDataPool(true, new Gson().toJson(statusList));
            }
        });

    }

    @Override
    public void onStartLoading() {
        // Shows the dialog only when it isn't already up and the activity is still alive. A dim
        // amount of 0 keeps the screen behind it from darkening.
        if (loading != null && getActivity() != null && !getActivity().isFinishing() && !loading.isShowing()) {
            //处理背景闪         打开
            loading.getWindow().setDimAmount(0f);
            loading.show();
        }
    }

    @Override
    public void onStopLoading() {
        // Dismisses only a showing dialog, and only while the activity is not finishing.
        if (loading != null && getActivity() != null && !getActivity().isFinishing() && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * After a success the list refreshes, and the posted CaseEnvetMessage makes MyPatientFragment,
     * which subscribes to it, refresh as well.
     */
    @Override
    public void Success() {
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
        EventBus.getDefault().post(new CaseEnvetMessage());
    }

    @Override
    public void setData(List<SurveyListBean> list) {
        // Rows are passed to addAll. The null check covers callbacks that arrive before initViews
        // has created the adapter.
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
     * Both flags move together, so scroll loading is on exactly when the presenter says more data
     * exists.
     */
    @Override
    public void setLoadMore(boolean isLoadMore) {

        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(isLoadMore);
            mContentPtrrv.setScrollLoadEnabled(isLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        // Completes both directions, since either a pull-down or a pull-up may have started the
        // request.
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onButtonClick(String orderId) {
        showDialog(getActivity(),orderId);
    }
    /**
     * The context comes from getActivity and is dereferenced for colours, so this only works while
     * the fragment is attached.
     */
    private void showDialog(Context context, final String surveyId) {
        BchMaterialDialog.getInstance().create(context)
                .content("确认要为该患者解读报告单吗？")
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(context.getResources().getColor(R.color.surver_new_color))
                .negativeColor(context.getResources().getColor(R.color.color_normal_text_black))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The orderId from the adapter click arrives here as surveyId, captured by
                        // the final parameter.
                        aSurveyReportPresenter.acceptOrder(surveyId);
                    }
                }).show();
    }

}
