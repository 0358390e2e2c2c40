/*
 * Shows one follow-up plan template, fetched by the tempPlanId intent extra, and lets the user
 * either open it in the plan editor or save it as their own plan. onCreate binds the views,
 * attaches a FollowUpPlanTemplatePresenterImpl and asks it for the plan detail. The presenter
 * answers through onPlanInfoReceived, which fills in the name, the disease label, the base time
 * and the task list. The received bean is kept so that the confirm button can pass it back to
 * saveFollowPlan. On success, savePlanResultSuccess opens the editor on the new plan id and closes
 * this screen.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.PatientFollowUpPlanInfoTaskAdapter;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.DiseasesBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDeptBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.followup.presenter.AFollowUpPlanTemplatePresenter;
import com.eldaza.futang.doctor.module.followup.presenter.FollowUpPlanTemplatePresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanTemplateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanTemplateInfoActivity extends BchBaseActivity implements IFollowUpPlanTemplateView {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.planNameTv)
    TextView planNameTv;
    @BindView(R.id.tv_disease_label)
    TextView tvDiseaseLabel;
    @BindView(R.id.tv_disease_base_time)
    TextView tvDiseaseBaseTime;
    @BindView(R.id.taskRv)
    RecyclerView taskRv;
    private AFollowUpPlanTemplatePresenter mAFollowUpPlanTemplatePresenter;
    /**
     * Backing list for the task adapter; final, so each adapter built in onPlanInfoReceived sees
     * this same list.
     */
    private final List<DefaultFollowUpTaskInfoBean.TaskListDTO> taskList = new ArrayList<>();
    private PatientFollowUpPlanInfoTaskAdapter taskAdapter;
    /**
     * Null until the detail arrives; while it is null the confirm button does nothing.
     */
    private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean;
    private int planId;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_follow_up_plan_info);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is missing, and that 0 is still sent to
        // getFollowUpPlanDetail.
        planId = getIntent().getIntExtra("tempPlanId", 0);
        commonTitleView.mRightTextTv.setText("编辑");
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // 使用模板
        commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with the template id as the fourth argument and zeros for the
                // first two. savePlanResultSuccess instead passes the saved plan id first. This
                // screen finishes in both cases.
                ActivityJumpUtils.openCreateFollowUpPlanActivity(FollowUpPlanTemplateInfoActivity.this, 0, 0, planId);
                finish();
            }
        });
        mAFollowUpPlanTemplatePresenter = new FollowUpPlanTemplatePresenterImpl();
        mAFollowUpPlanTemplatePresenter.attach(this);
        // attach and onCreate run before the detail request, so the presenter already holds this
        // view when the reply comes back.
        mAFollowUpPlanTemplatePresenter.onCreate(null);
        initViews();
        mAFollowUpPlanTemplatePresenter.getFollowUpPlanDetail(planId);


    }

    @Override
    public void initViews() {

    }

    @Override
    public void setDataList(List<MyFollowUpPlanBean> orderInfo) {

    }

    @Override
    public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean defaultFollowUpTaskInfoBeans) {
        if (defaultFollowUpTaskInfoBeans == null) {
            return;
        }
        mDefaultFollowUpTaskInfoBean = defaultFollowUpTaskInfoBeans;
        planNameTv.setText(defaultFollowUpTaskInfoBeans.planTitle);
        if (!TextUtils.isEmpty(defaultFollowUpTaskInfoBeans.disease)) {
            // disease holds a JSON array of disease objects, and only their names are shown, each
            // followed by a space. For names A and B the label reads 随访适用疾病：A B, with a trailing
            // space. When disease is empty, the label keeps its earlier text.
            List<SelectDiseaseBean> list = gson.fromJson(defaultFollowUpTaskInfoBeans.disease,
                    new TypeToken<List<SelectDiseaseBean>>() {
                    }.getType());
            StringBuilder builder = new StringBuilder();
            builder.append("随访适用疾病：");
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getName() + " ");
            }
            tvDiseaseLabel.setText(builder.toString());
        }
        tvDiseaseBaseTime.setText("随访基准时间：" + defaultFollowUpTaskInfoBeans.baseTimeTypeCn);
        // Clearing before adding makes a repeated reply replace the tasks rather than append to
        // them. A new adapter and layout manager are also set on every reply.
        taskList.clear();
        taskList.addAll(defaultFollowUpTaskInfoBeans.taskList);
        taskAdapter = new PatientFollowUpPlanInfoTaskAdapter(this, taskList, 0);
        taskRv.setLayoutManager(new LinearLayoutManager(this));
        taskRv.setAdapter(taskAdapter);
        taskAdapter.replaceData(taskList);
    }

    @Override
    public void setDepts(List<InqDeptBean> mDepts) {

    }

    @Override
    public void setDiseaseData(List<DiseasesBean> diseases) {

    }

    @Override
    public void setDiseaseHotData(List<InqDiseaseHotBean> diseases) {

    }

    @Override
    public void savePlanResultSuccess(SavePlanResultBean mSavePlanResultBean) {
        // Reached after saveFollowPlan succeeds. Opens the editor on the newly saved plan rather
        // than on the template, then closes.
        ActivityJumpUtils.openCreateFollowUpPlanActivity(this, mSavePlanResultBean.getDoctorPlanId(), 0, 0);
        finish();
    }

    @Override
    public void setOnStopRefresh() {

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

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
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tv_sure_give_plan)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_give_plan:
                // Clicks before the detail has loaded are ignored, because there is no bean to
                // save yet.
                if (mDefaultFollowUpTaskInfoBean != null) {
                    mAFollowUpPlanTemplatePresenter.saveFollowPlan(mDefaultFollowUpTaskInfoBean);
                }
                break;
            default:
                break;
        }
    }
}
