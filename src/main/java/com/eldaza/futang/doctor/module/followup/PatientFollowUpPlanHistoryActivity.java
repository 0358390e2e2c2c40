/*
 * Shows one patient's follow-up plan records, taking the patient id and name from the launching
 * intent. onCreate binds the views first, because initViews then sets up the create-plan button,
 * the presenter, the list adapter and the refresh callbacks on those views. Each onResume and each
 * pull-to-refresh ask the presenter for records filtered by visitStatus. The presenter answers
 * through setDataList, which fills the list the adapter shows and switches between that list and
 * the empty placeholder, and through setOnStopRefresh and setNoMoreData, which end the refresh
 * states. Tapping a record opens its details by plan id.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.PatientFollowUpPlanHistoryListAdapter;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.APatientFollowUpPlanHistoryPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.PatientFollowUpPlanHistoryPresenterImpl;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanHistoryView;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访计划历史记录
 */

public class PatientFollowUpPlanHistoryActivity extends BchBaseActivity implements IPatientFollowUpPlanHistoryView {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llFollowUpPlanListNone;
    @BindView(R.id.image_list_no_data)
    ImageView imageListNoData;
    @BindView(R.id.tv_order_list_no_tip)
    TextView tvFollowUpPlanListNoTip;
    @BindView(R.id.tv_give_create_plan)
    TextView tvGiveCreatePlan;

    private APatientFollowUpPlanHistoryPresenter mAPatientFollowUpPlanHistoryPresenter;

    private PatientFollowUpPlanHistoryListAdapter mPatientFollowUpPlanHistoryListAdapter;

    /**
     * Holds the records on screen; item clicks read from this list by position, so it must stay in
     * the same order as the adapter's rows.
     */
    private List<PatientListInfoBean> myFollowUpPlanBeans = new ArrayList<>();

    /**
     * Read from the intent extra "patId", 0 when the extra is absent; used both for queries and
     * for the create-plan button.
     */
    private int patId;
    private String patName;
    /**
     * Comma-separated status filter, passed unchanged to every query made by this screen.
     */
    private String visitStatus = "3,1,4,5,2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_follow_up_plan_history);
        // Must run before initViews, which uses the bound views right away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        tvFollowUpPlanListNoTip.setText("当前没有记录");
        // With no "patId" extra the screen queries for patient 0.
        patId = getIntent().getIntExtra("patId",0);
        patName = getIntent().getStringExtra("patName");
        commonTitleView.mMiddleTextTv.setText(patName+"的随访记录");

        tvGiveCreatePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GroupInfoBean> patientInfoList = new ArrayList<>();
                GroupInfoBean groupInfoBean = new GroupInfoBean();
                groupInfoBean.setPatId(patId);
                groupInfoBean.setPatName(patName);
                patientInfoList.add(groupInfoBean);
                // Places this patient alone in the shared PatSelectUtils instance before opening
                // the plan screen.
                PatSelectUtils.getInstance().setPatList(patientInfoList,false);
                ActivityJumpUtils.openMyFollowUpPlanActivity(PatientFollowUpPlanHistoryActivity.this);
            }
        });

        mAPatientFollowUpPlanHistoryPresenter = new PatientFollowUpPlanHistoryPresenterImpl();
        // The presenter is attached to this view before any query, so its callbacks can reach
        // setDataList and the refresh methods.
        mAPatientFollowUpPlanHistoryPresenter.attach(this);
        mAPatientFollowUpPlanHistoryPresenter.onCreate(null);

        mPatientFollowUpPlanHistoryListAdapter = new PatientFollowUpPlanHistoryListAdapter(this, myFollowUpPlanBeans);

        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mPatientFollowUpPlanHistoryListAdapter);

        mPatientFollowUpPlanHistoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(PatientFollowUpPlanHistoryActivity.this,myFollowUpPlanBeans.get(position).getPatientPlanId());
            }
        });

        // A pull-down runs the same query as onResume, with the same filter and patient.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            mAPatientFollowUpPlanHistoryPresenter.queryPatientList(visitStatus,patId);
        });
        // Load-more requests nothing; it only ends the loading indicators.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            setOnStopRefresh();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check only matters if initViews has not run; after onCreate the presenter is
        // always set, so every return to the screen reloads the records.
        if(mAPatientFollowUpPlanHistoryPresenter!=null){
            mAPatientFollowUpPlanHistoryPresenter.queryPatientList(visitStatus,patId);
        }
    }

    /**
     * 设置刷新停止状态
     */
    @Override
    public void setOnStopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 设置或重置加载没有更多数据的状态
     *
     * @param isHave
     */
    @Override
    public void setNoMoreData(boolean isHave) {
        // True shows the no-more-data footer; false clears it so load-more can fire again.
        if (isHave) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.resetNoMoreData();
        }
    }


    @Override
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBean) {
    }

    @Override
    public void setDataList(List<PatientListInfoBean> mData) {
        // A null result leaves the previous records and visibility as they were.
        if (mData != null) {
                // The list is replaced as a whole rather than appended, so each query result
                // stands on its own.
                myFollowUpPlanBeans.clear();
                myFollowUpPlanBeans.addAll(mData);
                if (myFollowUpPlanBeans.size() > 0) {
                    llFollowUpPlanListNone.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mPatientFollowUpPlanHistoryListAdapter.replaceData(myFollowUpPlanBeans);
                } else {
                    // While the refresh layout is hidden, pull-to-refresh can't be used; the next
                    // onResume query shows the list again if records arrive.
                    llFollowUpPlanListNone.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Opens a bottom dialog listing the given choices and acts on the choice the user taps.
     */
    public void showSelectDialog(List<BottomSelectTypeBean> data) {
        final CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog,
                new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                if (view.getId() == R.id.comm_bottom_dialog_cancel) {
                    customDialog.dismiss();
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // Index 1 matches the RecyclerView id's position in the id array passed to the dialog
        // above.
        RecyclerView mainTopBannerRecyclerView = (RecyclerView) customDialog.getViews().get(1);
        mainTopBannerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter adapter = new MyBottomSelectTpeAdapter(this, data);
        mainTopBannerRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choice id 1 opens the create-plan screen with all zero arguments and id 2 opens
                // the template screen; any other id does nothing and leaves the dialog open.
                switch (data.get(position).getId()) {
                    case 1:
                        ActivityJumpUtils.openCreateFollowUpPlanActivity(PatientFollowUpPlanHistoryActivity.this, 0, 0, 0);
                        customDialog.dismiss();
                        break;
                    case 2:
                        ActivityJumpUtils.openFollowUpPlanTemplateActivity(PatientFollowUpPlanHistoryActivity.this);
                        customDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
