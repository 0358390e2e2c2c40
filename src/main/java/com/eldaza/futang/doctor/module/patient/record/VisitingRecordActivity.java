/*
 * Screen that lists one patient's visiting records, using the patient id passed in the "patId"
 * intent extra. A pull-down refresh asks PatientRecordPresenterImpl for the history, and the
 * presenter calls back into this activity's IPatientRecordView methods to fill the list, toggle
 * the placeholder and end the refresh. A refresh is started on every resume, so the list reloads
 * whenever the screen comes back to the front.
 */
package com.eldaza.futang.doctor.module.patient.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.record.adapter.VisitingRecordAdapter;
import com.eldaza.futang.doctor.module.patient.record.view.IPatientRecordView;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;

import java.util.ArrayList;
import java.util.List;

public class VisitingRecordActivity extends BchBaseActivity implements IPatientRecordView {

    @BindView(R.id.reg_visiting_record_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    private APatientRecordPresenter mARecipePresenter;

    private VisitingRecordAdapter mVisitingRecordAdapter;

    /**
     * The adapter is built over this exact list, so updates must change it in place and not
     * replace it.
     */
    private List<VisitingRecordBean> visitingRecordBeanList = new ArrayList<>();

    /**
     * Holds the "patId" extra; when it is empty, refreshes do nothing.
     */
    private String medCardInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_visiting_record);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Starts a refresh programmatically, which leads to the presenter load in
            // onPullDownToRefresh.
            mContentPtrrv.doPullRefreshing(true, 200L);
        }
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if(intent != null)
        {
            medCardInfo = intent.getStringExtra("patId");
        }
        RecyclerView listRecyclerView = mContentPtrrv.getRefreshableView();
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecyclerView.setItemAnimator(new DefaultItemAnimator());
        listRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        mVisitingRecordAdapter = new VisitingRecordAdapter(visitingRecordBeanList,this);
        listRecyclerView.setAdapter(new SmartRecyclerAdapter(mVisitingRecordAdapter));
        // attach must come before onCreate, because the presenter's onCreate reads the activity
        // through the attached view; the bundle argument is not used there.
        mARecipePresenter = new PatientRecordPresenterImpl();
        mARecipePresenter.attach(this);
        mARecipePresenter.onCreate(null);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Without a patient id no request is made, so the list stays empty.
                if (TextUtils.isEmpty(medCardInfo)) {
                    return;
                }
                mARecipePresenter.getDateList(medCardInfo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<VisitingRecordBean> itemBeanList) {
        // A null list leaves the current rows untouched; otherwise the shared list is replaced in
        // place and the adapter is notified.
        if (itemBeanList != null) {
            visitingRecordBeanList.clear();
            visitingRecordBeanList.addAll(itemBeanList);
            mVisitingRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null)
            mContentPtrrv.setCurLastUpdatedLabel();
    }

    @Override
    public void showPlaceholder(Drawable placeholderIcon, String placeholderText) {
        if (mContentPtrrv != null)
            mContentPtrrv.showPlaceholder(placeholderIcon, placeholderText);
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null)
            mContentPtrrv.hidePlaceholder();
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        if (mContentPtrrv != null){
            // Load-more is switched off whatever canLoadMore says, since the history arrives in
            // one response.
            mContentPtrrv.setHasMoreData(false);
            mContentPtrrv.setScrollLoadEnabled(false);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed, so the refresh header is reset whichever gesture
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    /**
     * The drug and recipe callbacks receive nothing on this screen, which only requests visit
     * history.
     */
    @Override
    public void ontRecipelDrugs(List<PatientRecipelDrugBean> dataList) {

    }

    @Override
    public void onReloadRecipes(List<RecipeBean> recipeBeans) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
