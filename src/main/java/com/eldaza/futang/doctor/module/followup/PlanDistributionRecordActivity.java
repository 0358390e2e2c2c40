/*
 * Lists the patients who received one follow-up plan, filtered by visit status codes and a name
 * keyword, with per-row actions to resend, view details, send a reminder or contact the patient.
 * initViews reads the plan and status from the Intent and runs the first query. Search, the status
 * dialog and pull-to-refresh all call queryPatientList with patientNameLikeKey, visitStatus and
 * doctorPlanId, so those fields are the query state shared by every handler. Results are not
 * paged: each non-null delivery to setDataList replaces the whole list.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.module.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.PlanDistributionRecordListAdapter;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.APlanDistributionRecordPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.PlanDistributionRecordPresenterImpl;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.followup.view.IPlanDistributionRecordView;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划分发记录
 */
public class PlanDistributionRecordActivity extends BchBaseActivity implements IPlanDistributionRecordView {
    @BindView(R.id.tv_select_status_name)
    TextView tvSelectStatusName;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_follow_up_plan_name)
    TextView tvFollowUpPlanName;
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
    private APlanDistributionRecordPresenter mAPlanDistributionRecordPresenter;
    private List<PatientListInfoBean> patientPlanBeans = new ArrayList<>();
    private PlanDistributionRecordListAdapter mPlanDistributionRecordListAdapter;
    /**
     * From the "doctorPlanId" extra, 0 when absent, and unchanged for the life of the screen.
     */
    private int doctorPlanId;
    private String doctorPlanName;
    /**
     * Changes only when the search button is pressed, so text typed but not searched is not used
     * by refresh or by the status filter.
     */
    private String patientNameLikeKey = "";
    /**
     * Comma-separated status codes sent with each query; this default matches the dialog's all
     * entry, but initViews replaces it with the "visitStatus" extra, which is null if that extra
     * is absent.
     */
    private String visitStatus = "3,1,2,5,4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_distribution_record);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        tvFollowUpPlanListNoTip.setText("当前没有记录");
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        doctorPlanName = getIntent().getStringExtra("doctorPlanName");
        visitStatus = getIntent().getStringExtra("visitStatus");
        String visitStatusName = getIntent().getStringExtra("visitStatusName");
        // The label comes from the Intent rather than from visitStatus, so the caller has to pass
        // a matching code and label pair.
        tvSelectStatusName.setText(visitStatusName);
        if (!TextUtils.isEmpty(doctorPlanName)) {
            tvFollowUpPlanName.setVisibility(View.VISIBLE);
            tvFollowUpPlanName.setText("随访计划名称：" + doctorPlanName);
        } else {
            tvFollowUpPlanName.setVisibility(View.GONE);
        }
        mAPlanDistributionRecordPresenter = new PlanDistributionRecordPresenterImpl();
        mAPlanDistributionRecordPresenter.attach(this);
        mAPlanDistributionRecordPresenter.onCreate(null);
        // First query uses the empty keyword and the status codes taken from the Intent.
        mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
        mPlanDistributionRecordListAdapter = new PlanDistributionRecordListAdapter(this, patientPlanBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mPlanDistributionRecordListAdapter);
        mPlanDistributionRecordListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up by position in patientPlanBeans, the list the adapter was built on.
                PatientListInfoBean patientPlanBean = patientPlanBeans.get(position);
                switch (view.getId()) {
                    case R.id.tv_resend:
                        // Resend wraps this one patient in a one-element GroupInfoBean list, the
                        // shape the group screen stores, but passes false where that screen passes
                        // true, then opens plan creation with this row's patientPlanId.
                        List<GroupInfoBean> patDates = new ArrayList<>();
                        GroupInfoBean groupInfoBean = new GroupInfoBean();
                        groupInfoBean.setPatId(patientPlanBean.getPatientId());
                        groupInfoBean.setPatName(patientPlanBean.getPatientName());
                        patDates.add(groupInfoBean);
                        PatSelectUtils.getInstance().setPatList(patDates, false);
                        ActivityJumpUtils.openCreateFollowUpPlanActivity(PlanDistributionRecordActivity.this, 0, patientPlanBean.getPatientPlanId(), 0);
                        break;
                    case R.id.tv_view_details:
                        ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(PlanDistributionRecordActivity.this, patientPlanBean.getPatientPlanId());
                        break;
                    case R.id.tv_send_reminder:
                        // The reminder goes straight to the presenter; this screen does not reload
                        // the list afterwards.
                        mAPlanDistributionRecordPresenter.reGiveVisitPlan(patientPlanBean.getPatientPlanId());
                        break;
                    case R.id.tv_contact_the_patient:
                        Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                        intent.putExtra("patId", patientPlanBean.getPatientId());
                        // status 1 here, where the group patient list opens the same detail screen
                        // with 0.
                        intent.putExtra("status", 1);
                        startActivity(intent);
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId));
        // With no paging, load more just ends the loading animation at once.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> setOnStopRefresh());
    }

    @OnClick({R.id.tv_go_search, R.id.tv_select_status_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_search:
                // The trimmed keyword is stored before querying so later refreshes and status
                // changes reuse it.
                patientNameLikeKey = editSearch.getText().toString().trim();
                mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
                break;
            case R.id.tv_select_status_name:
                List<BottomSelectTypeBean> bottomSelectTypeBeans = new ArrayList<>();
                // Each entry pairs status codes with the label shown in the dialog; picking one
                // copies the codes into visitStatus and the label into the header.
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("3,1,2,5,4", "全部"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("1", "待接受"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("2", "未接受"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("3", "执行中"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("4", "已完成"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean("5", "已关闭"));
                showSelectDialog(bottomSelectTypeBeans);
                break;
        }
    }

    @Override
    public void setDataList(List<PatientListInfoBean> data) {
        // Null keeps the current rows; any non-null result, an empty one included, replaces them
        // entirely.
        if (data != null) {
            patientPlanBeans.clear();
            patientPlanBeans.addAll(data);
            if (patientPlanBeans.size() > 0) {
                llFollowUpPlanListNone.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mPlanDistributionRecordListAdapter.replaceData(patientPlanBeans);
            } else {
                // An empty result hides the list and shows the no-record placeholder text set in
                // initViews.
                llFollowUpPlanListNone.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnStopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onStartLoading() {
        // Presenter-driven hooks that show and hide the base activity's loading indicator around a
        // request.
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Builds a bottom dialog listing the given status options and wires its list: picking an entry
     * filters and requeries, cancel just closes. A new dialog is built on each call, so earlier
     * ones are not reused.
     */
    public void showSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans) {
        CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel}, 0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        // Shown before its list is configured; the adapter is attached straight after.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // The cast assumes getViews keeps the order of the id array passed above, where
        // R.id.recyclerView is second.
        RecyclerView recyclerView = (RecyclerView) customDialog.getViews().get(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter myBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, bottomSelectTypeBeans);
        recyclerView.setAdapter(myBottomSelectTpeAdapter);
        myBottomSelectTpeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the header label and visitStatus, requeries with the stored keyword and
                // plan id, then closes the dialog.
                BottomSelectTypeBean bottomSelectTypeBean = bottomSelectTypeBeans.get(position);
                tvSelectStatusName.setText(bottomSelectTypeBean.getValue());
                visitStatus = bottomSelectTypeBean.getType();
                mAPlanDistributionRecordPresenter.queryPatientList(patientNameLikeKey, visitStatus, doctorPlanId);
                customDialog.dismiss();
            }
        });
    }
}
