/*
 * Shows a summary of how follow-up plans were given out: six status counts in a header and a list
 * of plans below. The presenter is created and attached in initViews. Every onResume asks it for
 * both the counts and the plan list, and the results come back through
 * setPlanGiveRecordInfoSuccess and setDataList. Tapping a header count or a plan row opens the
 * distribution record screen, filtered by status codes, either without a specific plan or for the
 * tapped plan.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.FollowUpPlanRecordAdapter;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.AFollowUpPlanRecordPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.FollowUpRecordPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpRecordView;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecordInfoActivity extends BchBaseActivity implements IFollowUpRecordView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mFollowUpPlanTitle;
    @BindView(R.id.tv_record_all)
    TextView tvRecordAll;
    @BindView(R.id.tv_record_accepted)
    TextView tvRecordAccepted;
    @BindView(R.id.tv_record_not_accepted)
    TextView tvRecordNotAccepted;
    @BindView(R.id.tv_record_execution)
    TextView tvRecordExecution;
    @BindView(R.id.tv_record_not_closed)
    TextView tvRecordNotClosed;
    @BindView(R.id.tv_record_not_completed)
    TextView tvRecordNotCompleted;
    @BindView(R.id.recyclerView_record)
    RecyclerView recyclerViewRecord;
    private AFollowUpPlanRecordPresenter mAFollowUpPlanRecordPresenter;
    /**
     * Shared by the adapter and the item click handler. Adapter positions index into this list, so
     * it changes only in setDataList, together with replaceData.
     */
    private List<MyFollowUpPlanBean> followUpRecordListBeanList = new ArrayList<>();
    private FollowUpPlanRecordAdapter mFollowUpPlanRecordAdapter;
    /**
     * Comma-joined union of the five single status codes that the header filters send: 1 待接受, 2
     * 未接受, 3 执行中, 4 已完成, 5 已关闭.
     */
    private String visitStatusAll = "3,1,2,5,4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_record);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // initViews runs from onCreate after binding, so the presenter exists by the first
        // onResume.
        mAFollowUpPlanRecordPresenter = new FollowUpRecordPresenterImpl();
        mAFollowUpPlanRecordPresenter.attach(this);
        mAFollowUpPlanRecordPresenter.onCreate(null);

        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
        mFollowUpPlanRecordAdapter = new FollowUpPlanRecordAdapter(this, followUpRecordListBeanList);
        recyclerViewRecord.setAdapter(mFollowUpPlanRecordAdapter);
        mFollowUpPlanRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row opens the records of that one plan, using its id and title, with every
                // status selected.
                MyFollowUpPlanBean followUpListBean =  followUpRecordListBeanList.get(position);
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,followUpListBean.getPlanId(),followUpListBean.getPlanTitle(),visitStatusAll,"全部");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAFollowUpPlanRecordPresenter != null) {
            // Runs on the first showing and again on each return, so the counts and the list are
            // fetched again whenever the screen comes back into view.
            mAFollowUpPlanRecordPresenter.queryPlanGiveRecords();
            mAFollowUpPlanRecordPresenter.getFollowUpPlanList();
        }
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> list) {
        // A null list is ignored and the current rows stay. Otherwise the contents are replaced,
        // not appended.
        if (list != null) {
            followUpRecordListBeanList.clear();
            followUpRecordListBeanList.addAll(list);
            mFollowUpPlanRecordAdapter.replaceData(followUpRecordListBeanList);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean planGiveRecordInfoBean) {
        if (planGiveRecordInfoBean != null) {
            tvRecordAll.setText(String.valueOf(planGiveRecordInfoBean.getTotalCnt()));
            tvRecordAccepted.setText(String.valueOf(planGiveRecordInfoBean.getTodoCnt()));
            tvRecordExecution.setText(String.valueOf(planGiveRecordInfoBean.getDoingCnt()));
            tvRecordNotAccepted.setText(String.valueOf(planGiveRecordInfoBean.getNoReceiveCnt()));
            tvRecordNotCompleted.setText(String.valueOf(planGiveRecordInfoBean.getFinishCnt()));
            tvRecordNotClosed.setText(String.valueOf(planGiveRecordInfoBean.getClosedCnt()));
        }
    }

    @OnClick({R.id.lin_record_all, R.id.lin_record_accepted, R.id.lin_record_execution,
            R.id.lin_record_not_accepted, R.id.lin_record_not_completed, R.id.lin_record_not_closed})
    public void onViewClicked(View view) {
        // Header rows pass plan id 0 and an empty title instead of a specific plan, plus one
        // status code with its label. The exception is 全部, which sends visitStatusAll.
        switch (view.getId()) {
            case R.id.lin_record_all:
                //全部
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"",visitStatusAll,"全部");
                break;
            case R.id.lin_record_accepted:
                //待接受
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"","1","待接受");
                break;
            case R.id.lin_record_execution:
                //执行中
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"","3","执行中");
                break;
            case R.id.lin_record_not_accepted:
                //未接受
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"","2","未接受");
                break;
            case R.id.lin_record_not_completed:
                //已完成
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"","4","已完成");
                break;
            case R.id.lin_record_not_closed:
                //已关闭
                ActivityJumpUtils.openPlanDistributionRecordActivity(FollowUpRecordInfoActivity.this,
                        0,"","5","已关闭");
                break;
            default:
                break;
        }
    }
}
