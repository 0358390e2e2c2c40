/*
 * Shows the follow-up plan home screen, which has a count of issued plans and three entries that
 * open plan creation, the doctor's own plans and the follow-up records. initViews attaches a
 * FollowUpRecordPresenterImpl, and onResume asks it for the plan list each time the screen comes
 * back. The presenter reports back through the IFollowUpRecordView callbacks, and only setDataList
 * changes what is on screen. The create entry opens a bottom dialog with two choices, and tapping
 * a choice starts either blank plan creation or the template library.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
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
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.AFollowUpPlanRecordPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.FollowUpRecordPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpRecordView;

import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanActivity extends BchBaseActivity implements IFollowUpRecordView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mFollowUpPlanTitle;
    @BindView(R.id.tv_follow_history_size)
    TextView tvFollowHistorySize;

    /**
     * Created and attached in initViews during onCreate. onResume relies on it to reload the
     * issued-plan count.
     */
    private AFollowUpPlanRecordPresenter mAFollowUpPlanRecordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_plan);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAFollowUpPlanRecordPresenter = new FollowUpRecordPresenterImpl();
        mAFollowUpPlanRecordPresenter.attach(this);
        // The presenter gets null rather than savedInstanceState, so no state from an earlier
        // instance reaches it this way.
        mAFollowUpPlanRecordPresenter.onCreate(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAFollowUpPlanRecordPresenter != null) {
            // Runs on every return to this screen, so the count in tvFollowHistorySize picks up
            // plans created in the screens opened from here.
            mAFollowUpPlanRecordPresenter.getFollowUpPlanList();
        }
    }

    /**
     * 从随访计划模版中导入
     * 自定义创建随访计划
     * @param view
     */
    @OnClick({R.id.lin_create_follow_up, R.id.lin_my_follow_up,R.id.lin_history_follow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_create_follow_up:
                //创建
                //模版库  自定义
                List<BottomSelectTypeBean> typeBeans = new ArrayList<>();

                // Ids 1 and 2 are the values the item click handler in showSelectDialog checks.
                // The labels are the custom-create choice and the import-from-template choice,
                // shown in list order.
                BottomSelectTypeBean typeBean = new BottomSelectTypeBean(1,"自定义创建");
                BottomSelectTypeBean typeBean2 = new BottomSelectTypeBean(2,"从随访计划模版库中导入");
                typeBeans.add(typeBean);
                typeBeans.add(typeBean2);
                showSelectDialog(typeBeans);


                break;

            case R.id.lin_my_follow_up:
                //我的随访计划
                ActivityJumpUtils.openMyFollowUpPlanActivity(FollowUpPlanActivity.this);
                break;

            case R.id.lin_history_follow_up:
                //随访记录
                ActivityJumpUtils.openFollowUpRecordActivity(FollowUpPlanActivity.this);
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
    public void setDataList(List<MyFollowUpPlanBean> planBeanList) {
        // A null list leaves the earlier text in place, and an empty list shows a count of 0. Only
        // the size is used, so three beans give a text containing 3.
        if(planBeanList != null){
            tvFollowHistorySize.setText("已发放随访计划" + planBeanList.size() + "个");
        }
    }

    @Override
    public void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean bean) {

    }

    public void showSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans) {
        // Opens at the bottom of the screen. The id array names the title, list and cancel views,
        // and the listener below handles only the cancel view.
        CustomDialog customDialog = new CustomDialog(FollowUpPlanActivity.this, R.layout.view_bottom_select_type_dialog,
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
        // The dialog is shown first, and the list is filled after that.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // Read by index 1, which is where R.id.recyclerView sits in the id array given to the
        // constructor, so the two must stay in the same order.
        RecyclerView recyclerView = (RecyclerView) customDialog.getViews().get(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(FollowUpPlanActivity.this));
        MyBottomSelectTpeAdapter typeAdapter = new MyBottomSelectTpeAdapter(FollowUpPlanActivity.this,bottomSelectTypeBeans);

        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The bean's id, not the row position, picks the action. Any id other than 1 or 2
              // does nothing and the dialog stays open.
              int checkId =  bottomSelectTypeBeans.get(position).getId();
              if(checkId == 1){
                  // All three extra arguments are 0 here, while the template screen passes a
                  // template's plan id as the last one.
                  ActivityJumpUtils.openCreateFollowUpPlanActivity(FollowUpPlanActivity.this,0,0,0);
                  customDialog.dismiss();
              }else if(checkId == 2){
                  ActivityJumpUtils.openFollowUpPlanTemplateActivity(FollowUpPlanActivity.this);
                  customDialog.dismiss();
              }
            }
        });


    }

    @Override
    public Activity getActivity() {
        return FollowUpPlanActivity.this;
    }
}
