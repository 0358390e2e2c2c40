/*
 * Shows the patients of one group in a paged, pull-to-refresh list where rows can be ticked, and
 * hands the ticked patients on to the follow-up plan screen. initViews reads the group from the
 * Intent, wires the title's right button as a select-all toggle and requests page 1. The presenter
 * answers through setDataList, setOnStopRefresh and setNoMoreData. groupInfoBeans is the one list
 * shared by the adapter, the click handlers and setTitleStatus. setTitleStatus recounts ticks
 * after every change, so the toggle label, isSelectAll and the next button stay consistent with
 * the rows.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.PatientGroupListAdapter;
import com.eldaza.futang.doctor.module.followup.presenter.APatientGroupListPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.PatientGroupListPresenterImpl;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.followup.view.IPatientGroupListView;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组下患者列表
 */
public class PatientGroupListActivity extends BchBaseActivity implements IPatientGroupListView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mGroupInfoTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    /**
     * Created and attached in initViews; every page request for this group goes through it.
     */
    private APatientGroupListPresenter mAPatientGroupListPresenter;
    /**
     * Last page delivered to setDataList.
     */
    private int pageNumber = 1;
    /**
     * Page most recently requested. At 1, the next delivery to setDataList replaces the list
     * instead of appending to it.
     */
    private int loadingPage = 1;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llOrderListNone;
    @BindView(R.id.image_list_no_data)
    ImageView imageListNoData;
    @BindView(R.id.tv_order_list_no_tip)
    TextView tvOrderListNoTip;
    @BindView(R.id.tv_pat_group_next)
    TextView tvPatGroupNext;
    private PatientGroupListAdapter mPatientGroupListAdapter;
    /**
     * Read from the "groupId" extra, 0 when absent, and sent unchanged with every page request.
     */
    private int mGroupId = 0;
    private String groupName;
    /**
     * Single backing list: the adapter is built on it, click positions index into it, and
     * setDataList clears or extends it in place.
     */
    private List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
    /**
     * Written only by setTitleStatus; decides whether the next title-button click unticks or ticks
     * every row.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_group_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // getIntExtra falls back to 0 and getStringExtra to null, which the empty check below
        // turns into a blank title.
        mGroupId = getIntent().getIntExtra("groupId", 0);
        groupName = getIntent().getStringExtra("groupName");
        if (!TextUtils.isEmpty(groupName)) {
            mGroupInfoTitle.mMiddleTextTv.setText(groupName);
        } else {
            mGroupInfoTitle.mMiddleTextTv.setText("");
        }
        mGroupInfoTitle.mRightTextTv.setVisibility(View.VISIBLE);
        mGroupInfoTitle.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch uses the flag from the last recount, and setTitleStatus then
                // recomputes it. A fully ticked list is unticked; any other state, partial or
                // none, becomes fully ticked.
                if (isSelectAll) {
                    for (int i = 0; i < groupInfoBeans.size(); i++) {
                        groupInfoBeans.get(i).setSelect(false);
                    }
                } else {
                    for (int i = 0; i < groupInfoBeans.size(); i++) {
                        groupInfoBeans.get(i).setSelect(true);
                    }
                }
                setTitleStatus();
            }
        });
        tvOrderListNoTip.setText("当前暂无分组患者");
        // Attached and started before the first page request further down.
        mAPatientGroupListPresenter = new PatientGroupListPresenterImpl();
        mAPatientGroupListPresenter.attach(this);
        mAPatientGroupListPresenter.onCreate(null);
        mPatientGroupListAdapter = new PatientGroupListAdapter(this, groupInfoBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mPatientGroupListAdapter);
        mPatientGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes groupInfoBeans directly, which holds because the adapter shares
                // that list. The detail screen gets status 0 here, while the distribution record
                // screen passes 1.
                GroupInfoBean groupInfoBean = groupInfoBeans.get(position);
                Intent intent = new Intent(PatientGroupListActivity.this, PatientDetailActivity.class);
                intent.putExtra("patId", groupInfoBean.getPatId());
                intent.putExtra("status", 0);
                startActivity(intent);
            }
        });
        mPatientGroupListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_select:
                        // Flips one row's tick, then the recount updates the title label and next
                        // button.
                        GroupInfoBean groupInfoBean = groupInfoBeans.get(position);
                        if (groupInfoBean.isSelect()) {
                            groupInfoBean.setSelect(false);
                        } else {
                            groupInfoBean.setSelect(true);
                        }
                        setTitleStatus();
                        break;
                }
            }
        });
        // Requesting page 1 makes setDataList clear the list rather than append to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingPage = 1;
            mAPatientGroupListPresenter.getGroupInfoDateList(loadingPage, mGroupId);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNumber advances only when setDataList receives the requested page.
            loadingPage = pageNumber + 1;
            mAPatientGroupListPresenter.getGroupInfoDateList(loadingPage, mGroupId);
        });
        // pageNumber and loadingPage are both 1 at this point, so the first delivery clears and
        // fills the list rather than appending.
        if (mAPatientGroupListPresenter != null) {
            pageNumber = 1;
            mAPatientGroupListPresenter.getGroupInfoDateList(pageNumber, mGroupId);
        }
        tvPatGroupNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects ticked rows in list order and stores them in the PatSelectUtils
                // singleton with the flag true before opening the follow-up plan screen.
                List<GroupInfoBean> patDates = new ArrayList<>();
                for (int i = 0; i < groupInfoBeans.size(); i++) {
                    if (groupInfoBeans.get(i).isSelect()) {
                        patDates.add(groupInfoBeans.get(i));
                    }
                }
                PatSelectUtils.getInstance().setPatList(patDates, true);
                ActivityJumpUtils.openMyFollowUpPlanActivity(PatientGroupListActivity.this);
            }
        });
    }

    /**
     * Counts ticked rows and derives the rest from that count: isSelectAll and the title label
     * when every row is ticked, and the next button's enabled and selected state when at least one
     * is. Example: 3 rows with 2 ticked gives isSelectAll false, label 全选, next enabled. With no
     * rows the count 0 equals the size 0, so isSelectAll becomes true. It also redraws the whole
     * adapter, so callers need not notify it.
     */
    private void setTitleStatus() {
        int selectAll = 0;
        for (int i = 0; i < groupInfoBeans.size(); i++) {
            if (groupInfoBeans.get(i).isSelect()) {
                selectAll++;
            }
        }
        if (selectAll == groupInfoBeans.size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        if (isSelectAll) {
            mGroupInfoTitle.mRightTextTv.setText("全不选");
        } else {
            mGroupInfoTitle.mRightTextTv.setText("全选");
        }
        if (mPatientGroupListAdapter != null) {
            mPatientGroupListAdapter.notifyDataSetChanged();
        }
        if (selectAll > 0) {
            tvPatGroupNext.setEnabled(true);
            tvPatGroupNext.setSelected(true);
        } else {
            tvPatGroupNext.setEnabled(false);
            tvPatGroupNext.setSelected(false);
        }
    }

    @Override
    public void setDataList(List<GroupInfoBean> data) {
        // A null list is ignored, leaving pageNumber, rows and views untouched, so a load more
        // that yields nothing asks for the same page next time.
        if (data != null) {

            // The requested page is committed only now. Example: pageNumber 2, load more requests
            // 3; if page 3 arrives pageNumber becomes 3, otherwise the next load more asks for 3
            // again.
            pageNumber = loadingPage;
            if (pageNumber == 1) {
                groupInfoBeans.clear();
            }
            groupInfoBeans.addAll(data);
            // Emptiness is judged on the whole list, so an empty later page keeps the rows shown,
            // while an empty first page shows the placeholder and hides the list and next button.
            if (groupInfoBeans.size() > 0) {
                llOrderListNone.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Every non-empty delivery marks only the newly delivered rows as selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(true);
                }
                // Runs after the new rows are ticked so the label and next button count them.
                setTitleStatus();
                mPatientGroupListAdapter.replaceData(groupInfoBeans);
                tvPatGroupNext.setVisibility(View.VISIBLE);
            } else {
                llOrderListNone.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                tvPatGroupNext.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnStopRefresh() {
        // Ends both the refresh and the load-more animation, whichever one was running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // After finishLoadMoreWithNoMoreData the layout stops offering load more until
        // resetNoMoreData is called.
        if (noMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
