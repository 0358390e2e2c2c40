/*
 * Shows the detail of one follow-up plan: its title, deadline, status text, task list and
 * completion progress. onCreate binds the views, reads the plan id from the "patientPlanId" extra
 * and attaches the presenter. Every onResume asks the presenter for the plan, and the presenter
 * delivers it through onPlanInfoReceived, which fills all the views. onStartLoading and
 * onStopLoading let the presenter show and hide the loading indicator, and onStop halts audio
 * playback through the shared AudioPlayManager.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.followup.adapter.PatientFollowUpPlanInfoTaskAdapter;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.APatientFollowUpPlanInfoPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.PatientFollowUpPlanInfoPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访任务详情
 *
 */
public class PatientFollowUpPlanInfoActivity extends BchBaseActivity implements IPatientFollowUpPlanInfoView {
  @BindView(R.id.commonTitleView)
  CommonTitleView commonTitleView;
  @BindView(R.id.planNameTv)
  TextView planNameTv;
  @BindView(R.id.deadlineTv)
  TextView deadlineTv;
  @BindView(R.id.expiredTimeTv)
  TextView expiredTimeTv;
  @BindView(R.id.progressDescTv)
  TextView progressDescTv;
  @BindView(R.id.update_progress)
  ProgressBar progressBar;
  @BindView(R.id.progressTv)
  TextView progressTv;
  @BindView(R.id.taskRv)
  RecyclerView taskRv;

  private APatientFollowUpPlanInfoPresenter presenter;
  private int planId;

  private PatientFollowUpPlanInfoTaskAdapter taskAdapter;
  private final List<DefaultFollowUpTaskInfoBean.TaskListDTO> taskList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_patient_follow_up_plan_info);
    ButterKnife.bind(this);
    // Defaults to 0 when the extra is missing; this id is sent with every detail request.
    planId = getIntent().getIntExtra("patientPlanId", 0);
    presenter = new PatientFollowUpPlanInfoPresenterImpl();
    presenter.attach(this);
    presenter.onCreate(null);

    initViews();
  }

  @Override
  public void initViews() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    if (presenter != null) {
      // The detail is fetched again each time the screen returns to the foreground.
      presenter.getFollowUpPlanDetail(planId);
    }
  }

  @Override
  public void onPlanInfoReceived(DefaultFollowUpTaskInfoBean info) {
    // A null result leaves the views showing whatever they held before.
    if (info == null) return;
    planNameTv.setText(info.patName + "的" + info.planTitle);
    deadlineTv.setText(info.visitStatusTimeShow);
    // The expired-time line is shown only for status 1, though its text is set for every status.
    if (info.visitStatus == 1) {
      expiredTimeTv.setVisibility(View.VISIBLE);
    } else {
      expiredTimeTv.setVisibility(View.GONE);
    }
    expiredTimeTv.setText(info.visitStatusSummaryShow);
    // Shows the status text, then completed over total, for example "text 3/8".
    progressDescTv.setText(info.visitStatusCn + " " + info.taskItemEnd + "/" + info.taskItemSum);

    taskList.clear();
    taskList.addAll(info.taskList);
    // A new adapter is built on each result because it takes the plan's visitStatus when it is
    // constructed.
    taskAdapter = new PatientFollowUpPlanInfoTaskAdapter(this, taskList, info.visitStatus);
    taskRv.setLayoutManager(new LinearLayoutManager(this));
    taskRv.setAdapter(taskAdapter);
    taskAdapter.replaceData(taskList);

    // Completed tasks over total as a whole percentage, truncated: 3 of 8 gives 37.5, which
    // becomes 37. With 0 of 0 the division gives NaN, which casts to 0, so the label is hidden.
    int progress = (int) (info.taskItemEnd / (double) info.taskItemSum * 100);
    progressBar.setProgress(progress);
    if (progress == 0) {
      progressTv.setVisibility(View.GONE);
    } else {
      progressTv.setText(progress + "%");
      progressTv.setVisibility(View.VISIBLE);
    }
    // Statuses 3, 4 and 5 recolor the bar, with status 5 using a different color; other statuses
    // leave the tint unchanged. The API level check is needed because progress tint lists need
    // Lollipop or later.
    if (info.visitStatus == 3 || info.visitStatus == 4 || info.visitStatus == 5) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        String color = "#FFBA00";
        if(info.visitStatus == 5){
          color = "#999999";
        }
        int intColor = Color.parseColor(color);
        progressBar.setProgressTintList(ColorStateList.valueOf(intColor));
      }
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
  protected void onStop() {
    super.onStop();
    //退出音频播放
    AudioPlayManager.getInstance().stopPlay();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
