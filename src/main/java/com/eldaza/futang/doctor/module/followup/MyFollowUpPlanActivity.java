/*
 * Shows the doctor's follow-up plans as a paged list with pull-to-refresh and load-more, opens a
 * plan when its row is tapped, and offers a bottom dialog for creating a new plan. The view fields
 * are filled on bind, and initViews then sets up the presenter, adapter and listeners. Every list
 * request goes through the presenter with a page number, and the presenter reports back through
 * setDataList, setOnStopRefresh and setNoMoreData. The shared pageNumber field ties requests to
 * replies: page 1 replaces the list, and any later page appends to it. onResume reloads page 1
 * each time the screen returns to the foreground.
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
import com.eldaza.futang.doctor.module.followup.adapter.MyFollowUpPlanListAdapter;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.presenter.AFollowUpPlanListPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.FollowUpPlanPresenterImpl;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFollowUpPlanActivity extends BchBaseActivity implements IFollowUpPlanListView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mFollowUpPlanTitle;
    @BindView(R.id.tv_select_tips)
    TextView tvSelectTips;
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
    @BindView(R.id.tv_create_follow_up_plan_next)
    TextView tvCreateFollowUpPlanNext;

    private AFollowUpPlanListPresenter mAFollowUpPlanListPresenter;
    private MyFollowUpPlanListAdapter mMyFollowUpPlanListAdapter;
    /**
     * Page most recently requested. setDataList reads it to decide between replacing and
     * appending, so each listener updates it before calling the presenter.
     */
    private int pageNumber = 1;
    /**
     * The list that is handed to the adapter and used by the row click handler, so a row position
     * is an index into this list.
     */
    private List<MyFollowUpPlanBean> myFollowUpPlanBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_up_plan);
        // Binding must happen before initViews, because initViews uses the bound views straight
        // away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        tvFollowUpPlanListNoTip.setText("当前没有随访计划");
        // When PatSelectUtils already holds selected patients, the screen is titled for picking a
        // plan ("选择随访计划") and the selection hint is shown. Otherwise it is titled "我的随访计划" and the
        // hint is hidden.
        if (PatSelectUtils.getInstance().getPatListSize() > 0) {
            mFollowUpPlanTitle.mMiddleTextTv.setText("选择随访计划");
            tvSelectTips.setVisibility(View.VISIBLE);
        } else {
            mFollowUpPlanTitle.mMiddleTextTv.setText("我的随访计划");
            tvSelectTips.setVisibility(View.GONE);
        }
        mAFollowUpPlanListPresenter = new FollowUpPlanPresenterImpl();
        // attach runs before onCreate so the presenter has its view before it starts. No list
        // request is made here, because onResume runs after onCreate and loads page 1.
        mAFollowUpPlanListPresenter.attach(this);
        mAFollowUpPlanListPresenter.onCreate(null);
        mMyFollowUpPlanListAdapter = new MyFollowUpPlanListAdapter(this, myFollowUpPlanBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mMyFollowUpPlanListAdapter);
        mMyFollowUpPlanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the plan editor for the tapped plan's planId, with the two trailing
                // arguments set to 0.
                ActivityJumpUtils.openCreateFollowUpPlanActivity(MyFollowUpPlanActivity.this, myFollowUpPlanBeans.get(position).getPlanId(), 0, 0);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes setDataList clear the old rows instead of appending to
            // them.
            pageNumber = 1;
            mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so setDataList sees a page other than 1 and
            // appends, for example page 2 adds to the page 1 rows.
            pageNumber++;
            mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
        });

        tvCreateFollowUpPlanNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectTypeBean> bottomSelectTypeBeans = new ArrayList<>();
                // The ids 1 and 2 are what showSelectDialog switches on, so these ids and its
                // cases must stay in step.
                bottomSelectTypeBeans.add(new BottomSelectTypeBean(1, "自定义创建"));
                bottomSelectTypeBeans.add(new BottomSelectTypeBean(2, "从随访计划模版库中导入"));
                showSelectDialog(bottomSelectTypeBeans);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the reload if initViews has not created the presenter. After
        // onCreate it is always set, so every resume refetches page 1 and replaces the list.
        if (mAFollowUpPlanListPresenter != null) {
            pageNumber = 1;
            mAFollowUpPlanListPresenter.getFollowUpPlanList(pageNumber);
        }
    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> beans) {
        // A null reply changes nothing, and the current rows and empty-state view stay as they
        // are.
        if (beans != null) {
            if (pageNumber == 1) {
                myFollowUpPlanBeans.clear();
            }
            myFollowUpPlanBeans.addAll(beans);
            // The empty placeholder depends on the accumulated list, not on this page alone. Page
            // 1 with 0 items shows the placeholder, but page 3 with 0 items after 20 earlier rows
            // keeps the list visible.
            if (myFollowUpPlanBeans.size() > 0) {
                llFollowUpPlanListNone.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mMyFollowUpPlanListAdapter.replaceData(myFollowUpPlanBeans);
            } else {
                llFollowUpPlanListNone.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnStopRefresh() {
        // One callback ends both kinds of loading, because the layout may be in either a refresh
        // or a load-more. The null check covers a call that arrives after the views are gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean isNoMore) {
        if (isNoMore) {
            // Marks the list as finished so load-more stops triggering. resetNoMoreData turns
            // load-more back on, for example after a refresh returns a full page.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void showSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans) {
        // The id array lists the views the dialog exposes. The cast below assumes getViews returns
        // them in this order, which makes index 1 the R.id.recyclerView list.
        CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel}, 0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                // Only the cancel view closes the dialog here, and taps on the title view are
                // ignored.
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        RecyclerView ryView = ((RecyclerView) customDialog.getViews().get(1));
        ryView.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter myBottomSelectTpeAdapter = new MyBottomSelectTpeAdapter(this, bottomSelectTypeBeans);
        ryView.setAdapter(myBottomSelectTpeAdapter);
        myBottomSelectTpeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch uses the option's own id rather than its position, so the actions
                // follow the options even if the list order changes. The dialog is dismissed after
                // either choice.
                switch (bottomSelectTypeBeans.get(position).getId()) {
                    case 1:
                        ActivityJumpUtils.openCreateFollowUpPlanActivity(MyFollowUpPlanActivity.this, 0, 0, 0);
                        break;
                    case 2:
                        ActivityJumpUtils.openFollowUpPlanTemplateActivity(MyFollowUpPlanActivity.this);
                        break;
                }
                customDialog.dismiss();
            }
        });
    }
}
