/*
 * Lists follow-up plan templates page by page and lets the user filter them by department and
 * disease. At start the presenter is asked for the department and hot-disease data the two filter
 * dialogs need, and for the first page of templates. Results come back through the
 * IFollowUpPlanTemplateView callbacks. pageNumber is set before each request and read in
 * setDataList when the response arrives, where it decides whether to replace or append;
 * mLoadedPage records the last page that arrived. Refreshing, or picking a department or disease,
 * goes back to page 1 with both current filter ids, and tapping a template opens plan creation
 * with that template's plan id.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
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
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.FollowUpPlanTemplateListAdapter;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.DiseasesBean;
import com.eldaza.futang.doctor.module.followup.bean.InqChildrenBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDeptBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.doctor.module.followup.bean.InqMyDiseaseCollectBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.presenter.AFollowUpPlanTemplatePresenter;
import com.eldaza.futang.doctor.module.followup.presenter.FollowUpPlanTemplatePresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanTemplateView;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.referral.bean.InqStandardScreenBean;
import com.eldaza.futang.doctor.utils.DiseaseScreenDialog;
import com.eldaza.futang.doctor.utils.ScreenDeptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访计划模版库列表
 */
public class FollowUpPlanTemplateActivity extends BchBaseActivity implements IFollowUpPlanTemplateView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mFollowUpPlanTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llFollowUpPlanListNone;

    @BindView(R.id.image_list_no_data)
    ImageView imageListNoData;

    @BindView(R.id.tv_order_list_no_tip)
    TextView tvFollowUpPlanListNoTip;

    @BindView(R.id.tv_template_dept)
    TextView mTvDept;

    @BindView(R.id.tv_template_disease)
    TextView mTvDisease;

    /**
     * The page being requested. setDataList reads it at response time: 1 means replace the list,
     * and anything higher means append.
     */
    private int pageNumber = 1;
    /**
     * Last page whose response was received; load-more asks for the page after it.
     */
    private int mLoadedPage;
    /**
     * Backing list for the adapter. It is cleared on page 1 and extended on later pages, and item
     * clicks index into it.
     */
    private List<MyFollowUpPlanBean> myFollowUpPlanBeans = new ArrayList<>();
    private FollowUpPlanTemplateListAdapter mFollowUpPlanTemplateListAdapter;
    private AFollowUpPlanTemplatePresenter mAFollowUpPlanTemplatePresenter;
    private ScreenDeptDialog mDeptScreenDialog;
    private DiseaseScreenDialog mDiseaseScreenDialog;
    /**
     * 我的病种数据
     */
    private List<InqMyDiseaseCollectBean> mMyDiseaseCollectList = new ArrayList<>();
    /**
     * Diseases of one department. setDiseaseData refills it and passes it to the disease dialog as
     * its child list.
     */
    private List<InqCollectKeyValueBean> mDiseaseAllBeanList = new ArrayList<>();
    /**
     * 科室列表
     */
    private List<InqStandardScreenBean> mDeptBean = new ArrayList<>();
    /**
     * Current filter values sent with every template list request. Both stay 0 until the user
     * picks a department or disease.
     */
    private int mUniDeptId;
    private int mDiseaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_follow_up_plan);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Empty-state tip, shown when setDataList leaves the list with no items.
        tvFollowUpPlanListNoTip.setText("暂无模版");
        mAFollowUpPlanTemplatePresenter = new FollowUpPlanTemplatePresenterImpl();
        mAFollowUpPlanTemplatePresenter.attach(this);
        mAFollowUpPlanTemplatePresenter.onCreate(null);
        // Departments and hot diseases are fetched first so the filter dialogs have data. Until
        // they arrive, tapping a filter returns without showing anything.
        mAFollowUpPlanTemplatePresenter.getDisease();
        mAFollowUpPlanTemplatePresenter.getUniDepts();
        mFollowUpPlanTemplateListAdapter = new FollowUpPlanTemplateListAdapter(FollowUpPlanTemplateActivity.this, myFollowUpPlanBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(FollowUpPlanTemplateActivity.this));
        mContentPtrrv.setAdapter(mFollowUpPlanTemplateListAdapter);
        mFollowUpPlanTemplateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens plan creation seeded with the tapped template's plan id. The position
                // matches myFollowUpPlanBeans because that list is what the adapter shows.
                ActivityJumpUtils.openCreateFollowUpPlanActivity(FollowUpPlanTemplateActivity.this, 0, 0,myFollowUpPlanBeans.get(position).getPlanId());
            }
        });
        //刷新模版数据
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Setting this to 1 makes setDataList clear the old items before adding the first
            // page.
            pageNumber = 1;
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId,1);
        });
        //下一页模版数据
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNumber is set to the page after the last loaded one before the request. setDataList
            // reads it when the response comes back, so a value above 1 makes it append.
            pageNumber = mLoadedPage + 1;
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId,pageNumber);
        });
        if (mAFollowUpPlanTemplatePresenter != null) {
            pageNumber = 1;
            // First load: page 1 with both filters still at 0.
            mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId,1);
        }
    }

    @OnClick({R.id.tv_template_dept, R.id.tv_template_disease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_template_dept:
                // The department dialog uses mDeptBean. The disease dialog uses
                // mMyDiseaseCollectList, which holds both hot-disease groups and department
                // groups.
                initDeptsPopWindow(mDeptBean);
                break;
            case R.id.tv_template_disease:
                initDiseasePopWindow(mMyDiseaseCollectList);
                break;
            default:
                break;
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
    public void setDepts(List<InqDeptBean> deptBeans) {
        // Builds two lists from the same department tree: disease-dialog groups, each a department
        // with its child departments, and department-dialog entries. A department whose children
        // are null gets no child list set.
        if (deptBeans != null) {
            for (int i = 0; i < deptBeans.size(); i++) {
                InqDeptBean deptBean = deptBeans.get(i);
                InqMyDiseaseCollectBean mInqMyDiseaseCollectBean = new InqMyDiseaseCollectBean(deptBean.getDeptId(), deptBean.getDeptName());
                List<InqCollectKeyValueBean> cflist = new ArrayList<>();
                if (deptBean.getChildren() != null) {
                    for (int j = 0; j < deptBean.getChildren().size(); j++) {
                        InqChildrenBean cbean = deptBean.getChildren().get(j);
                        InqCollectKeyValueBean cfbean = new InqCollectKeyValueBean(cbean.getDeptId(), cbean.getDeptName());
                        cflist.add(cfbean);
                    }
                    mInqMyDiseaseCollectBean.setmCollectKeyValueBean(cflist);
                }
                // Added after any hot-disease groups already in the list. Only mDeptBean is
                // cleared before it is rebuilt below.
                mMyDiseaseCollectList.add(mInqMyDiseaseCollectBean);
            }
            mDeptBean.clear();
            for (int i = 0; i < deptBeans.size(); i++) {
                InqDeptBean deptBean = deptBeans.get(i);
                InqStandardScreenBean inqStandardScreenBean = new InqStandardScreenBean(deptBean.getDeptId(), deptBean.getDeptName());
                List<InqCollectKeyValueBean> cflist = new ArrayList<>();
                if (deptBean.getChildren() != null) {
                    for (int j = 0; j < deptBean.getChildren().size(); j++) {
                        InqChildrenBean cbean = deptBean.getChildren().get(j);
                        InqCollectKeyValueBean cfbean = new InqCollectKeyValueBean(cbean.getDeptId(), cbean.getDeptName());
                        cflist.add(cfbean);
                    }
                    inqStandardScreenBean.setCollectChildBeans(cflist);
                }
                mDeptBean.add(inqStandardScreenBean);
            }
            // The first department starts selected; with departments A and B, A is marked.
            if (mDeptBean.size() > 0) {
                mDeptBean.get(0).setSelected(true);
            }
        }
    }

    @Override
    public void setDiseaseHotData(List<InqDiseaseHotBean> diseaseBaseBeans) {
        if (diseaseBaseBeans != null) {
            for (int i = 0; i < diseaseBaseBeans.size(); i++) {
                InqDiseaseHotBean diseearray = diseaseBaseBeans.get(i);
                InqMyDiseaseCollectBean mInqMyDiseaseCollectBean = new InqMyDiseaseCollectBean(diseearray.getTagId(), diseearray.getTagName());
                List<InqCollectKeyValueBean> cflist = new ArrayList<>();
                if (diseearray.getDiseases() != null) {
                    for (int j = 0; j < diseearray.getDiseases().size(); j++) {
                        DiseasesBean cbean = diseearray.getDiseases().get(j);
                        InqCollectKeyValueBean cfbean = new InqCollectKeyValueBean(cbean.getDiseaseId(), cbean.getDiseaseName());
                        cflist.add(cfbean);
                    }
                    mInqMyDiseaseCollectBean.setDiseaseValueBean(cflist);
                }

                // Inserting at index i keeps the hot groups in their own order and puts them ahead
                // of department groups setDepts may have added already. With two departments
                // present, the hot groups take indexes 0 and 1 and the departments move to 2 and
                // 3.
                mMyDiseaseCollectList.add(i, mInqMyDiseaseCollectBean);
            }
        }
    }

    @Override
    public void setDiseaseData(List<DiseasesBean> diseaseBaseBeans) {
        // Ignored until the disease dialog exists. The data is asked for from that dialog's
        // onItemChild callback, which is set only after the dialog is built.
        if (diseaseBaseBeans != null && mDiseaseScreenDialog != null) {
            mDiseaseAllBeanList.clear();
            for (int i = 0; i < diseaseBaseBeans.size(); i++) {
                DiseasesBean disearray = diseaseBaseBeans.get(i);
                InqCollectKeyValueBean disearraybean = new InqCollectKeyValueBean(disearray.getDiseaseId(), disearray.getDiseaseName());
                mDiseaseAllBeanList.add(disearraybean);
            }
            mDiseaseScreenDialog.setChildList(mDiseaseAllBeanList);
        }
    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> planBeanList) {
        if (planBeanList != null) {
            // pageNumber is read here, when the response arrives. After a refresh it is 1 and the
            // old items are dropped; after a load-more from page 2 it is 3 and the new items are
            // appended.
            if (pageNumber == 1) {
                myFollowUpPlanBeans.clear();
            }
            myFollowUpPlanBeans.addAll(planBeanList);
            // Records the page that arrived so the next load-more asks for the one after it. A
            // null response leaves it unchanged, so the same page is asked for again.
            mLoadedPage = pageNumber;
            if (myFollowUpPlanBeans.size() > 0) {
                llFollowUpPlanListNone.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // replaceData receives the whole accumulated list each time, not only the new
                // page.
                mFollowUpPlanTemplateListAdapter.replaceData(myFollowUpPlanBeans);
            } else {
                // With nothing to show, the refresh layout itself is hidden and the adapter is
                // left as it was.
                llFollowUpPlanListNone.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnStopRefresh() {
        if (mRefreshLayout != null) {
            // Both are finished because this callback does not say whether a refresh or a
            // load-more was running.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean defaultBean) {

    }

    @Override
    public void savePlanResultSuccess(SavePlanResultBean savePlanResultBean) {

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Clears an earlier no-more-data state so load-more works again, for example after a
            // filter change brings new results.
            mRefreshLayout.resetNoMoreData();
        }
    }


    private void initDiseasePopWindow(final List<InqMyDiseaseCollectBean> mBeanList) {
        // Returns without a dialog when the department and hot-disease data have not loaded yet.
        if (mBeanList == null || mBeanList.size() <= 0) {
            return;
        }

        // Built once, with the list as it stands on first open. Later opens reuse the same dialog.
        if (mDiseaseScreenDialog == null) {
            mDiseaseScreenDialog = new DiseaseScreenDialog(FollowUpPlanTemplateActivity.this, mBeanList).build();

        }
        // The listeners are set again on every open. Choosing a department inside the dialog asks
        // for its diseases, which come back through setDiseaseData.
        mDiseaseScreenDialog.setOnItemChildListener(new DiseaseScreenDialog.OnItemChildListener() {
            @Override
            public void onItemChild(int deptId) {

                if (mAFollowUpPlanTemplatePresenter != null) {
                    mAFollowUpPlanTemplatePresenter.getDiseaseWithDept(deptId);
                }
            }
        });
        mDiseaseScreenDialog.setOnItemClickListener(new DiseaseScreenDialog.OnItemClickListener() {

            @Override
            public void onItemClickClick(int diseaseId, String screenStr) {
                mDiseaseId = diseaseId;
                mTvDisease.setText(screenStr);
                // A new disease filter goes back to page 1 so setDataList replaces the list. The
                // department filter is kept.
                pageNumber = 1;
                mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);

            }
        });

        if (!mDiseaseScreenDialog.isShowing()) {
            mDiseaseScreenDialog.show();
        }


    }


    private void initDeptsPopWindow(final List<InqStandardScreenBean> mBeanList) {
        if (mBeanList == null || mBeanList.size() <= 0) {
            return;
        }
        if (mDeptScreenDialog == null) {
            mDeptScreenDialog = new ScreenDeptDialog(FollowUpPlanTemplateActivity.this, mBeanList).build();

        }
        mDeptScreenDialog.setOnItemClickListener(new ScreenDeptDialog.OnItemClickListener() {

            @Override
            public void onClick(int deptId, String screenStr) {
                mUniDeptId = deptId;
                mTvDept.setText(screenStr);
                // Same reset as for the disease filter. mDiseaseId is kept, so both filters apply
                // together.
                pageNumber = 1;
                mAFollowUpPlanTemplatePresenter.getFollowUpPlanList(mUniDeptId, mDiseaseId, pageNumber);
            }

        });
        mDeptScreenDialog.setOnDismissClickListener(new ScreenDeptDialog.OnDismissClickListener() {

            @Override
            public void onDismissClick() {

            }
        });

        if (!mDeptScreenDialog.isShowing()) {
            mDeptScreenDialog.show();
        }

    }
    @Override
    public Activity getActivity() {
        return this;
    }
}
