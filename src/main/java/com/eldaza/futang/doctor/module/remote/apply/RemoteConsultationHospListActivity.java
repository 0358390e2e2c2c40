/*
 * Shows the hospitals available for remote consultation in a pull-to-refresh list, acting as the
 * view side of a presenter. initViews creates and attaches ConsultationHospPresenterImpl, limits
 * the list to pull-down refresh, and wires the adapter over mHospitalList. Each onResume starts a
 * pull-down refresh, whose listener asks the presenter for the hospital list. Among the
 * IConsultationHospView callbacks, setRegHospitals replaces the list contents and loadFinish ends
 * the refresh states. A tapped row opens the hospital info screen by its hospId.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.remote.apply.adapter.ConsultationHospitalListAdapter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.AConsultationHospPresenter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.ConsultationHospPresenterImpl;
import com.eldaza.futang.doctor.module.remote.apply.view.IConsultationHospView;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程会诊转诊
 */
public class RemoteConsultationHospListActivity extends BchBaseActivity implements IConsultationHospView {

    @BindView(R.id.consultation_history_list_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;

    private ConsultationHospitalListAdapter mConsultationHospitalListAdapter;
    /**
     * Created eagerly and never reassigned, because this same instance is handed to the adapter
     * and read by the click handler.
     */
    private List<RegHospital> mHospitalList = new ArrayList<>();

    private AConsultationHospPresenter mAConsultationHospListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_consultation_hosp_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter is set up before the refresh listener below is registered, so a pull-down
        // finds it non-null once initViews has run.
        mAConsultationHospListPresenter = new ConsultationHospPresenterImpl();
        mAConsultationHospListPresenter.attach(this);
        mAConsultationHospListPresenter.onCreate(null);
        // Pull-up and scroll loading are switched off and no more data is reported, so there is no
        // paging and only pull-down reloads the list.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mConsultationHospitalListAdapter = new ConsultationHospitalListAdapter(mHospitalList, this);
        // Only the SmartRecyclerAdapter wrapper is set on the RecyclerView. Click registration and
        // notifyDataSetChanged still go to the inner hospital adapter.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mConsultationHospitalListAdapter);
        recyclerView.setAdapter(smartRecyclerAdapter);
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mAConsultationHospListPresenter != null) {
                    mAConsultationHospListPresenter.getHospitalLists();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up loading is disabled, so if this fires anyway it just completes the
                // refresh states.
                loadFinish();
            }
        });
        mConsultationHospitalListAdapter.setOnItemClickListener(new ConsultationHospitalListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mHospitalList directly, so the list must stay in step with what
                // the adapter shows.
                ActivityJumpUtils.openRemoteHospitalInfoActivity(getActivity(), mHospitalList.get(position).getHospId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting a pull refresh here reloads the hospitals each time the screen becomes visible,
        // including the first time after onCreate.
        if (mContentPtrrv != null)
            mContentPtrrv.doPullRefreshing(true, 500);
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null)
            mContentPtrrv.setCurLastUpdatedLabel();
    }

    @Override
    public void showPlaceholder(Drawable drawable, String tips) {
        if (mContentPtrrv != null)
            mContentPtrrv.showPlaceholder(drawable, tips);
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null)
            mContentPtrrv.hidePlaceholder();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void loadFinish() {
        // Both refresh states are completed, so the indicator stops whichever direction started
        // the load.
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void setRegHospitals(List<RegHospital> result) {
        // The list is cleared and refilled in place rather than replaced, so the instance given to
        // the adapter stays the one that holds the data. A null result makes addAll throw
        // NullPointerException.
        mHospitalList.clear();
        mHospitalList.addAll(result);
        if (mConsultationHospitalListAdapter != null)
            mConsultationHospitalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHospitalInfoView(BasicResponse<RegHospitalInfo> regHospitalInfoBasicResponse) {

    }

    @Override
    public void setHospitalDepts(BasicResponse<List<RegHospitalDepts>> listBasicResponse) {

    }
    @Override
    public Activity getActivity() {
        return this;
    }
}
