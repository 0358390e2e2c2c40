/*
 * Lets a doctor send a follow-up plan to the patients picked on another screen. onCreate binds
 * views, reads the plan ids from the intent, attaches a presenter and asks it for the plan's
 * details. queryPlanInfoSuccess then fills in the title, diseases, time basis and task list. The
 * patient selection lives in the PatSelectUtils singleton shared with other screens, and onResume
 * rereads it each time the screen comes back. On a successful send, the success callback closes
 * the related plan screens, clears that shared selection and finishes.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.followup.adapter.SendFollowUpTaskAdapter;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.followup.presenter.ASendFollowUpPlanPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.SendFollowUpPlanPresenterImpl;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>Description  : 发放随访计划.</p>
 */
public class SendFollowUpPlanActivity extends BchBaseActivity implements ISendFollowUpPlanView {

    @BindView(R.id.lin_select_pat)
    LinearLayout linSelectPat;
    @BindView(R.id.tv_select_pat)
    TextView tvSelectPat;//选择的患者
    @BindView(R.id.image_select_pat)
    ImageView imageSelectPat;
    @BindView(R.id.noteEt_follow_up_plan)
    EditText noteEtFollowUpPlan;//留言
    @BindView(R.id.counterTv_follow_up_plan)
    TextView counterTvFollowUpPlan;
    @BindView(R.id.tv_follow_up_plan_name)
    TextView tvFollowUpPlanName;
    @BindView(R.id.tv_follow_up_plan_disease)
    TextView tvFollowUpPlanDisease;
    @BindView(R.id.tv_follow_up_plan_baseTimeTypeCn)
    TextView tvFollowUpPlanBaseTimeTypeCn;
    @BindView(R.id.send_follow_up_task_recy)
    RecyclerView mSendFollowUpTaskRecy;

    /**
     * Created and attached in initViews and released in onDestroy; the view callbacks below are
     * its responses.
     */
    private ASendFollowUpPlanPresenter mASendFollowUpPlanPresenter;
    /**
     * Starts as an empty bean so the field is never null before the query returns; only a non-null
     * result replaces it.
     */
    private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean = new DefaultFollowUpTaskInfoBean();
    private int doctorPlanId;//计划id
    private int patientPlanId;//患者计划id
    /**
     * Reused to parse the disease JSON in each plan-info result.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_follow_up_plan);
        // Must run before initViews and initClick, which both use the bound fields.
        ButterKnife.bind(this);

        initViews();

        initClick();
    }

    @Override
    public void initViews() {

        // Both ids default to 0 when the extra is absent; a positive value is what selects the
        // send path later.
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        patientPlanId = getIntent().getIntExtra("patientPlanId", 0);
        mASendFollowUpPlanPresenter = new SendFollowUpPlanPresenterImpl();
        // The view is attached before the query, so the presenter has a target for its result.
        mASendFollowUpPlanPresenter.attach(this);
        mASendFollowUpPlanPresenter.onCreate(null);
        mASendFollowUpPlanPresenter.queryDoctorFollowPlanInfo(doctorPlanId);

        // Only the layout manager is set here; the adapter comes later from queryPlanInfoSuccess.
        mSendFollowUpTaskRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initClick() {
        noteEtFollowUpPlan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed text, so a note of "abc " shows 4/200, while the initial value
                // below uses the trimmed length.
                counterTvFollowUpPlan.setText(s.length() + "/200");
            }
        });
        // Sets the counter before any edit, because the watcher only runs on changes.
        counterTvFollowUpPlan.setText(noteEtFollowUpPlan.getText().toString().trim().length() + "/200");

        // Puts the cursor after the trimmed text; setSelection throws for a position outside the
        // text, so any failure is only logged.
        try {
            noteEtFollowUpPlan.setSelection(noteEtFollowUpPlan.getText().toString().trim().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the shared flag is false, the patient row is not tappable and its arrow is hidden.
        if (!PatSelectUtils.getInstance().getIsSelectPat()) {
            linSelectPat.setEnabled(false);
            imageSelectPat.setVisibility(View.GONE);
        } else {
            linSelectPat.setEnabled(true);
            imageSelectPat.setVisibility(View.VISIBLE);
        }

        // A count of 3 shows "已选3位患者", a count of 1 shows the single name, and a count of 0 leaves
        // the label unchanged.
        if (PatSelectUtils.getInstance().getPatListSize() > 0) {
            if (PatSelectUtils.getInstance().getPatListSize() > 1) {
                tvSelectPat.setText("已选" + PatSelectUtils.getInstance().getPatListSize() + "位患者");
            } else {
                tvSelectPat.setText("已选择患者" + PatSelectUtils.getInstance().getPatNames());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs before detach, so the presenter can finish its own cleanup while the view
        // is still attached.
        if (mASendFollowUpPlanPresenter != null) {
            mASendFollowUpPlanPresenter.onDestroy();
            mASendFollowUpPlanPresenter.detach();
        }
        super.onDestroy();
    }

    @OnClick({R.id.lin_select_pat, R.id.sure_send_plan_Btn, R.id.edit_plan_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_send_plan_Btn:
                // Sending needs at least one selected patient; an empty trimmed note is replaced
                // with a default greeting.
                if (PatSelectUtils.getInstance().getPatListSize() > 0) {
                    String message = noteEtFollowUpPlan.getText().toString().trim();
                    if (TextUtils.isEmpty(message))
                        message = "家长您好，请按照随访时间定期复诊，祝早日康复";

                    // doctorPlanId wins when both ids are positive; when neither is positive,
                    // nothing is sent.
                    if (doctorPlanId > 0) {
                        mASendFollowUpPlanPresenter.giveVisitPlan(doctorPlanId, PatSelectUtils.getInstance().getPatIds(), message);
                    } else if (patientPlanId > 0) {
                        mASendFollowUpPlanPresenter.reGiveVisitPlan(patientPlanId, PatSelectUtils.getInstance().getPatIds(), message);
                    }

                } else {
                    ToastUtils.show("请先选择患者");
                }
                break;
            case R.id.lin_select_pat:
                ActivityJumpUtils.openSelectPatientActivity(this);
                break;
            case R.id.edit_plan_Btn:
                // Hands both ids to the editor and finishes this screen, so going back from the
                // editor does not return here.
                ActivityJumpUtils.openCreateFollowUpPlanActivity(this, doctorPlanId, patientPlanId, 0);
                finish();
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
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean bean) {
        // A null result is ignored, leaving the previous values on screen.
        if (bean != null) {
            mDefaultFollowUpTaskInfoBean = bean;
            tvFollowUpPlanName.setText(bean.planTitle);

            // The disease field holds a JSON array of SelectDiseaseBean; the names are joined with
            // a trailing space each, so two diseases A and B show "A B ".
            String disease = mDefaultFollowUpTaskInfoBean.disease;
            if (!TextUtils.isEmpty(disease)) {
                Type type = new TypeToken<List<SelectDiseaseBean>>() {
                }.getType();
                List<SelectDiseaseBean> mSelectDiseaseList = gson.fromJson(disease, type);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSelectDiseaseList.size(); i++) {
                    builder.append(mSelectDiseaseList.get(i).getName() + " ");
                }
                tvFollowUpPlanDisease.setText(builder.toString());
            }

            tvFollowUpPlanBaseTimeTypeCn.setText(bean.baseTimeTypeCn);

            // Without a task list, no adapter is set and the list stays empty.
            if (bean.taskList != null) {
                mSendFollowUpTaskRecy.setAdapter(new SendFollowUpTaskAdapter(this, bean.taskList));
            }
        }
    }

    /**
     * Presenter errors are shown in a dialog, not a toast.
     */
    @Override
    public void setDoctorPlanError(String message) {
        DoctorDialogUtils.showErrorDialog(this, message);
    }

    @Override
    public void setDoctorPlanSuccess() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setGiveVisitPlanSuccess() {
        // Closes the creation screen, and also the plan list and template screens when the manager
        // reports PatientDetailActivity. The shared selection is then cleared so the next send
        // starts with no patients.
        FinishActivityManager.getManager().finishActivity(CreateFollowUpPlanActivity.class);

        if (FinishActivityManager.getManager().equalsActivity(PatientDetailActivity.class)) {
            FinishActivityManager.getManager().finishActivity(MyFollowUpPlanActivity.class);
            FinishActivityManager.getManager().finishActivity(FollowUpPlanTemplateActivity.class);
        }
        PatSelectUtils.getInstance().clearPatList();
        ToastUtils.show("发放成功");
        finish();
    }

}
