/*
 * Shows a pull-to-refresh list of hospitals and opens the referral home screen for the tapped
 * hospital's ID. Every onResume starts a pull-down refresh. The pull-down listener calls
 * getHospitalLists on the presenter, which reports back through setRegHospitals, the placeholder
 * methods, loadFinish and updateLoadTime. Load-more is turned off, and a pull-up only ends the
 * refresh state.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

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
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.main.referral.adapter.RegistrationHospitalAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.presenter.AHospitalListPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.HospitalListPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IHospitalListView;

import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends BchBaseActivity implements IHospitalListView {

    @BindView(R.id.history_list_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;

    private AHospitalListPresenter mAHospitalListPresenter;
    /**
     * The inner adapter holds this same instance, so setRegHospitals changes its contents in place
     * and never replaces it.
     */
    private List<RegHospital> mHospitalList = new ArrayList<>();
    private RegistrationHospitalAdapter mRegistrationHospitalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAHospitalListPresenter = new HospitalListPresenterImpl();
        mAHospitalListPresenter.attach(this);
        mAHospitalListPresenter.onCreate(null);

        // Pull-up and scroll loading are off and no more data is reported, so the whole list comes
        // from pull-down refreshes.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();

        mRegistrationHospitalAdapter = new RegistrationHospitalAdapter(mHospitalList, this);
        // The RecyclerView gets the wrapper, while data-change notices go to the inner adapter in
        // setRegHospitals.
        SmartRecyclerAdapter mSmartRecyclerAdapter = new SmartRecyclerAdapter(mRegistrationHospitalAdapter);
        recyclerView.setAdapter(mSmartRecyclerAdapter);

        //下拉刷新和上拉加载更多的监听
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Null only if a refresh fires before initViews has created the presenter.
                if (mAHospitalListPresenter != null) {
                    mAHospitalListPresenter.getHospitalLists();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With load-more off, a pull-up just ends the refresh state at once.
                loadFinish();
            }
        });

        mRegistrationHospitalAdapter.setOnItemClickListener(new RegistrationHospitalAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mHospitalList, the list the adapter shows.
                ActivityJumpUtils.openReferralHomeActivity(getActivity(), mHospitalList.get(position).getHospId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Starts a pull-down refresh on every resume, including a return from the referral
            // screen opened on tap.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void updateLoadTime() {
        // The view callbacks check for null because a presenter callback could arrive after the
        // view reference is gone.
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String msg) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, msg);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Ends both refresh directions, so this works whichever gesture started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void setRegHospitals(List<RegHospital> regHospitals) {
        // Replaces the contents in place, because the inner adapter holds this same list instance.
        mHospitalList.clear();
        mHospitalList.addAll(regHospitals);
        if (mRegistrationHospitalAdapter != null) {
            mRegistrationHospitalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
