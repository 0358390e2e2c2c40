/*
 * Lets a doctor create or edit a follow-up plan: a title, the diseases it applies to (or the
 * single "通用" marker with id 0), a base time type, and an ordered list of tasks, where each task
 * has an execution time and at most one item of each type, with item details kept as JSON strings
 * in taskContent. onCreate binds the views and registers with EventBus, then initViews attaches
 * two presenters, asks for the config options, and either loads an existing plan from one of three
 * intent ids or seeds one empty task. Bottom dialogs, a three-column time picker, a
 * voice-recording listener and results from selection screens all write into the task currently
 * held in mDefaultFollowUpTaskListBean, and then refresh the task adapter. savePlan checks every
 * task, fills default texts and passes mDefaultFollowUpTaskInfoBean to the presenter. The
 * presenter's callbacks then either close the screen or open the send screen.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.audio.IAudioRecordListener;
import com.eldaza.futang.doctor.module.audio.MyAudioRecordManager;
import com.eldaza.futang.doctor.module.followup.adapter.CreateFollowUpTaskAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.FollowUpDiseaseItemAdapter;
import com.eldaza.futang.doctor.module.followup.adapter.MyBottomSelectTpeAdapter;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeCareBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeMedicationReminderBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeVisitBean;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryConfigsBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.followup.event.ViewRefreshEvent;
import com.eldaza.futang.doctor.module.followup.presenter.ACreateFollowUpPlanPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.ASendFollowUpPlanPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.CreateFollowUpPlanPresenterImpl;
import com.eldaza.futang.doctor.module.followup.presenter.SendFollowUpPlanPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.ICreateFollowUpPlanView;
import com.eldaza.futang.doctor.module.followup.view.ISendFollowUpPlanView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.patient.utils.CustomSelectPicker;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.LockableNestedScrollView;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 创建随访计划页面
 */
public class CreateFollowUpPlanActivity extends BchBaseActivity implements ICreateFollowUpPlanView, ISendFollowUpPlanView {

    /**
     * Delete button for the plan; initViews shows it only when an existing doctor plan is opened,
     * that is, when doctorPlanId is greater than 0.
     */
    @BindView(R.id.tv_give_delete_plan)
    TextView tvGiveDeletePlan;
    /**
     * Grid of the chosen disease tags, three per row, backed by mySelectDisease.
     */
    @BindView(R.id.disease_RecyclerView)
    RecyclerView diseaseRecyclerView;
    FollowUpDiseaseItemAdapter mFollowUpDiseaseItemAdapter;
    /**
     * The chosen diseases. The same instance is shown by the disease adapter and sent to the
     * disease selection screen as JSON. In "通用" mode it is empty while editing, and savePlan
     * replaces it with one id-0 entry.
     */
    private List<SelectDiseaseBean> mySelectDisease = new ArrayList<>();
    @BindView(R.id.commonTitleView)
    CommonTitleView mFollowUpPlanTitle;
    /**
     * Presenter for config lookup, save, update and delete; its results come back through
     * savePlanResultSuccess, setConfigs, setDoctorPlanSuccess and setDoctorPlanError.
     */
    private ACreateFollowUpPlanPresenter mACreateFollowUpPlanPresenter;
    /**
     * Presenter that loads plan details for a doctor plan, a patient plan or a template; the
     * loaded plan arrives in queryPlanInfoSuccess.
     */
    private ASendFollowUpPlanPresenter mAFollowUpPlanInfoPresenter;
    /**
     * The "通用" toggle; its text colour and background show whether isSelectCurrency is set.
     */
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    /**
     * Shows the label of the plan-level base time type, not a task's own execution time.
     */
    @BindView(R.id.tv_execution_time)
    TextView tvExecutionTime;
    @BindView(R.id.et_create_follow_name)
    EditText etCreateFollowName;
    @BindView(R.id.create_follow_up_task_recy)
    RecyclerView mCreateFollowUpTaskRecy;
    /**
     * Outer scroll view; its scrolling is switched off while a voice clip is recorded and switched
     * on again when recording ends or the popup is dismissed.
     */
    @BindView(R.id.NestedScrollView)
    LockableNestedScrollView mNestedScrollView;
    /**
     * True while the plan applies to all diseases; set by confirming the "通用" dialog or by loading
     * a plan whose disease JSON has an id-0 entry, and cleared when the doctor opens disease
     * selection.
     */
    private boolean isSelectCurrency = false;
    private CreateFollowUpTaskAdapter mCreateFollowUpTaskAdapter;
    /**
     * The task list. The adapter, the validation loop and the saved bean all use this one
     * instance, so the adapter's item positions index straight into it.
     */
    private List<DefaultFollowUpTaskInfoBean.TaskListDTO> defaultFollowUpTaskLists = new ArrayList<>();
    /**
     * Picker columns: ones holds the numbers 1 to 30, twos the units day/week/month/year, and
     * threes before/after; initData fills them once.
     */
    private ArrayList<BottomSelectTypeBean> ones = new ArrayList<BottomSelectTypeBean>();
    private ArrayList<BottomSelectTypeBean> twos = new ArrayList<BottomSelectTypeBean>();
    private ArrayList<BottomSelectTypeBean> threes = new ArrayList<BottomSelectTypeBean>();
    private CustomSelectPicker customSelectPicker;
    /**
     * Base time options from the server; the list stays empty until setConfigs runs, and while it
     * is empty the base time dialog is not opened.
     */
    private List<BottomSelectTypeBean> baseTimeTypeBeans = new ArrayList<>();
    /**
     * queryPlanInfoSuccess replaces this whole object with the loaded plan, so any server fields
     * not edited here are sent back unchanged on save.
     */
    private DefaultFollowUpTaskInfoBean mDefaultFollowUpTaskInfoBean = new DefaultFollowUpTaskInfoBean();// 创建或者编辑随访计划传给后台的数据
    /**
     * Every click handler reassigns this field before it opens a picker, a dialog or a selection
     * screen. The picker callback and onActivityResult then write into whichever task it last
     * pointed to.
     */
    private DefaultFollowUpTaskInfoBean.TaskListDTO mDefaultFollowUpTaskListBean;//编辑项目的Bean
    private File mAudioDir;
    private Gson gson = new Gson();
    private Unbinder unbinder;
    /**
     * The three ids come from the intent and default to 0, which means no such plan was given.
     */
    private int doctorPlanId;
    private int patientPlanId;
    private int tempPlanId;

    /**
     * Returns this activity to the presenters through the view interfaces.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initViews because initViews reads the bound fields at once. The
        // EventBus registration is removed again in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_follow_up_plan);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Reads the three ids that decide whether the screen loads a doctor plan, a patient plan,
        // a template, or starts empty.
        doctorPlanId = getIntent().getIntExtra("doctorPlanId", 0);
        patientPlanId = getIntent().getIntExtra("patientPlanId", 0);
        tempPlanId = getIntent().getIntExtra("tempPlanId", 0);
        // Only a plan that already exists on the doctor's side can be deleted from here.
        if (doctorPlanId > 0) {
            tvGiveDeletePlan.setVisibility(View.VISIBLE);
        } else {
            tvGiveDeletePlan.setVisibility(View.GONE);
        }
        // The title bar's right text becomes the save action; initClickListener sets its click
        // handler.
        mFollowUpPlanTitle.mRightTextTv.setText("保存");
        mFollowUpPlanTitle.mRightTextTv.setVisibility(View.VISIBLE);
        // Each presenter gets the view through attach before onCreate(null) is called, so
        // responses can reach this activity.
        mACreateFollowUpPlanPresenter = new CreateFollowUpPlanPresenterImpl();
        mACreateFollowUpPlanPresenter.attach(this);
        mACreateFollowUpPlanPresenter.onCreate(null);
        mAFollowUpPlanInfoPresenter = new SendFollowUpPlanPresenterImpl();
        mAFollowUpPlanInfoPresenter.attach(this);
        mAFollowUpPlanInfoPresenter.onCreate(null);
        // 获取配置项
        mACreateFollowUpPlanPresenter.queryConfigs();
        // Disease tags are laid out three per row.
        diseaseRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mFollowUpDiseaseItemAdapter = new FollowUpDiseaseItemAdapter(this, mySelectDisease);
        diseaseRecyclerView.setAdapter(mFollowUpDiseaseItemAdapter);
        // Vertical scrolling is turned off in the task list's layout manager, so scrolling is left
        // to the surrounding nested scroll view.
        mCreateFollowUpTaskRecy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        });
        // The task adapter receives defaultFollowUpTaskLists itself, so later replaceData calls
        // pass the same list back.
        mCreateFollowUpTaskAdapter = new CreateFollowUpTaskAdapter(this, defaultFollowUpTaskLists);
        mCreateFollowUpTaskRecy.setAdapter(mCreateFollowUpTaskAdapter);
        // The picker columns must exist before any task's execution-time click can show the
        // picker.
        initData();
        initClickListener();
        // Only the first positive id is used, in the order doctor plan, patient plan, template.
        // For example, doctorPlanId 5 with tempPlanId 3 loads doctor plan 5, but tempPlanId is
        // still sent as the template id when saving.
        if (mAFollowUpPlanInfoPresenter != null) {
            if (doctorPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryDoctorFollowPlanInfo(doctorPlanId);// 查询医生已有随访计划详情
            } else if (patientPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryPatFollowPlanInfo(patientPlanId);// 查询患者问诊时随访计划详情
            } else if (tempPlanId > 0) {
                mAFollowUpPlanInfoPresenter.queryTemplateFollowPlanInfo(tempPlanId);// 查询默认模板随访计划详情
            } else {
                // 新建计划时默认添加一个空任务
                defaultFollowUpTaskLists.clear();
                // A new task has no execution time and no items; savePlan rejects it until both
                // are filled in.
                DefaultFollowUpTaskInfoBean.TaskListDTO defaultFollowUpTaskListBean = new DefaultFollowUpTaskInfoBean.TaskListDTO();
                defaultFollowUpTaskLists.add(defaultFollowUpTaskListBean);
                mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
            }
        }

        // 语音
        MyAudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            // State of the recording popup. initTipView creates these views and destroyTipView
            // sets them back to null. mRecordStatus is 1 while recording or counting down and 0
            // after a too-short or cancelled recording, and onFinish keeps a clip only when it is
            // 1.
            private PopupWindow mRecordWindow;
            private TextView mStateTV;
            private ImageView mStateIV;
            private TextView mTimerTV;
            private int mRecordStatus = 0;

            // Creates the full-screen popup; the two -1 sizes are MATCH_PARENT, and the popup is
            // centred over the title view. The popup does not take touches itself. Its dismiss
            // listener turns outer scrolling back on even if onFinish is never reached.
            @Override
            public void initTipView() {
                View view = View.inflate(CreateFollowUpPlanActivity.this, R.layout.popup_audio_wi_vo, null);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
                mRecordWindow = new PopupWindow(view, -1, -1);
                mRecordWindow.showAtLocation(mFollowUpPlanTitle, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
                mRecordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mNestedScrollView.setScrollingEnabled(true);
                    }
                });
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                    mRecordStatus = 1;
                }

            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.rc_bg_voice_popup);
                    mTimerTV.setVisibility(View.GONE);
                    mRecordStatus = 1;
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
                    mStateTV.setText(R.string.voice_short);
                    mRecordStatus = 0;
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.rc_corner_voice_style);
                    mRecordStatus = 0;
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onStartRecord() {
                mNestedScrollView.setScrollingEnabled(false);
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                mNestedScrollView.setScrollingEnabled(true);
                // 满足两个条件表示录制语音结束了
                if (duration > 0) {
                    File file = new File(audioPath.getPath());
                    CommonLog.e("mRecordStatus", "++++++mRecordStatus+++++++++++++++++++++++" + mRecordStatus);
                    if (file.exists() && ActivityUtils.getTopActivity() == CreateFollowUpPlanActivity.this && mRecordStatus == 1) {
                        Toast.makeText(CreateFollowUpPlanActivity.this.getApplicationContext(), "录制成功", Toast.LENGTH_SHORT).show();
                        // If the stored task index is out of range, mDefaultFollowUpTaskListBean
                        // keeps the task it was last set to.
                        if (defaultFollowUpTaskLists.size() > MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskPosition()) {
                            mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskPosition());
                        }
                        if (mDefaultFollowUpTaskListBean.taskItemList != null) {
                            int audioTaskProjectPosition = MyAudioRecordManager.getInstance(CreateFollowUpPlanActivity.this).getAudioTaskProjectPosition();
                            if (mDefaultFollowUpTaskListBean.taskItemList.size() > audioTaskProjectPosition) {
                                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(audioTaskProjectPosition);
                                // Only a care reminder item (type 1) stores audio. Existing JSON
                                // is parsed and merged rather than replaced, so text already typed
                                // into that item is kept.
                                if (1 == taskItemListBean.taskType) {
                                    EditTaskTypeCareBean editTaskTypeCareBean = null;
                                    if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                        editTaskTypeCareBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                                        }.getType());
                                    } else {
                                        editTaskTypeCareBean = new EditTaskTypeCareBean();
                                    }
                                    editTaskTypeCareBean.setAudio_url(audioPath.getPath());
                                    editTaskTypeCareBean.setDuration(duration);
                                    taskItemListBean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                }
                                // The list is refreshed once the index checks pass, even when the
                                // item was not of type 1.
                                mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                            }
                        }
                    }

                } else {
                    // A duration of 0 or less means nothing usable was recorded, so only the toast
                    // is shown.
                    ToastUtils.show("语音最短为1秒");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mStateIV != null) {
                    switch (db / 10) {
                        case 0:
                            mStateIV.setImageResource(R.mipmap.ic_volume_1);
                            break;
                        case 1:
                            mStateIV.setImageResource(R.mipmap.ic_volume_2);
                            break;
                        case 2:
                            mStateIV.setImageResource(R.mipmap.ic_volume_3);
                            break;
                        case 3:
                            mStateIV.setImageResource(R.mipmap.ic_volume_4);
                            break;
                        case 4:
                            mStateIV.setImageResource(R.mipmap.ic_volume_5);
                            break;
                        case 5:
                            mStateIV.setImageResource(R.mipmap.ic_volume_6);
                            break;
                        case 6:
                            mStateIV.setImageResource(R.mipmap.ic_volume_7);
                            break;
                        default:
                            mStateIV.setImageResource(R.mipmap.ic_volume_8);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fills the three picker columns and then builds the picker, which takes these lists.
     */
    private void initData() {
        // 初始化数据
        for (int i = 1; i <= 30; i++) {
            // In the number column the type and the shown value are the same string, "1" to "30".
            ones.add(new BottomSelectTypeBean(String.valueOf(i), String.valueOf(i)));
        }
        // The unit types d, w, M and y end up in executionTime, and the Chinese labels end up in
        // executionTimeCn.
        twos.add(new BottomSelectTypeBean("d", "天"));
        twos.add(new BottomSelectTypeBean("w", "周"));
        twos.add(new BottomSelectTypeBean("M", "月"));
        twos.add(new BottomSelectTypeBean("y", "年"));
        // The types "-" and "+" mean before and after; the picker callback puts them first in
        // executionTime.
        threes.add(new BottomSelectTypeBean("-", "前"));
        threes.add(new BottomSelectTypeBean("+", "后"));
        initCustomSelectPicker();
    }

    private void initCustomSelectPicker() {
        // Writes both forms of the chosen time into the current task. For example, picking 3, 周
        // and 后 gives executionTimeCn "3周后" and executionTime "+,3,w", that is, direction, number
        // and unit joined with commas.
        customSelectPicker = new CustomSelectPicker(new CustomSelectPicker.ResultHandler() {
            @Override
            public void handle(BottomSelectTypeBean one, BottomSelectTypeBean two, BottomSelectTypeBean three) {
                // The picker is only shown from a task's execution-time click, which sets this
                // field first; the check covers a callback arriving without a current task.
                if (mDefaultFollowUpTaskListBean != null) {
                    mDefaultFollowUpTaskListBean.setExecutionTimeCn(one.getValue() + two.getValue() + three.getValue());
                    mDefaultFollowUpTaskListBean.setExecutionTime(three.getType() + "," + one.getType() + "," + two.getType());
                }
                if (mCreateFollowUpTaskAdapter != null) {
                    // notifyDataSetChanged is enough here because the task object was changed in
                    // place inside the list.
                    mCreateFollowUpTaskAdapter.notifyDataSetChanged();
                }
            }
        }, CreateFollowUpPlanActivity.this, ones, twos, threes);
        customSelectPicker.setIsLoop(false);//不循环
    }

    /**
     * Handles the clicks on the plan-level controls bound by ButterKnife; each case below is one
     * control.
     */
    @OnClick({R.id.lin_add_disease, R.id.lin_execution_time, R.id.lin_follow_up_task, R.id.tv_currency, R.id.tv_give_create_plan, R.id.tv_give_delete_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_add_disease:
                // Opening disease selection leaves "通用" mode and resets the toggle's look. The
                // current selection is sent as JSON, and the result is appended in
                // onActivityResult.
                if (isSelectCurrency) {
                    mySelectDisease.clear();
                }
                isSelectCurrency = false;
                tvCurrency.setTextColor(getResources().getColor(R.color.color_c666666));
                tvCurrency.setBackgroundResource(R.drawable.shape_health_bg_grey);
                ActivityJumpUtils.openSelectDiseaseActivity(this, gson.toJson(mySelectDisease));
                break;
            case R.id.lin_execution_time:
                // The dialog needs the server options; a click before setConfigs has filled them
                // does nothing.
                if (!baseTimeTypeBeans.isEmpty()) {
                    showBaseTimeTypeSelectDialog(baseTimeTypeBeans);
                }
                break;
            case R.id.lin_follow_up_task:
                // Appends one empty task at the end; no upper limit is applied here.
                DefaultFollowUpTaskInfoBean.TaskListDTO defaultFollowUpTaskListBean = new DefaultFollowUpTaskInfoBean.TaskListDTO();
                defaultFollowUpTaskLists.add(defaultFollowUpTaskListBean);
                mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                break;
            case R.id.tv_currency:
                // The confirmation text warns that the added disease tags will be cleared; only
                // the confirm button clears the list and switches to "通用" mode.
                DoctorDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "取消", "确认", "确认适用疾病为“通用”吗，选择该项后已添加的疾病标签将被清空，可重新添加。", new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        isSelectCurrency = true;
                        mySelectDisease.clear();
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                        tvCurrency.setTextColor(getResources().getColor(R.color.white));
                        tvCurrency.setBackgroundResource(R.drawable.shape_message_status_bg_no);
                    }
                });
                break;
            case R.id.tv_give_create_plan:
                // clickType 1 tells savePlanResultSuccess to open the send screen instead of
                // closing.
                savePlan(1);
                break;
            case R.id.tv_give_delete_plan:
                // The presenter's delete result closes the screen or shows an error dialog.
                DoctorDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "取消", "确定", "删除随访计划后对已经发放的随访计划没有影响，您确定要删除该随访计划吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (doctorPlanId >= 0) {
                            mACreateFollowUpPlanPresenter.deleteDoctorPlan(doctorPlanId);
                        }
                    }
                });
                break;
        }
    }

    /**
     * @Describe 返回键点击事件
     */
    private void onBack() {
        // 返回 提示是否保存
        DoctorDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "不保存", "保存", "是否保存当前创建的随访计划，如不保存退出后您填写的内容将会丢失。", new BchMaterialDialog.BchSingleButtonCallback() {
            // The first callback, 不保存, closes the screen and loses the input. The second one, 保存,
            // saves with clickType 0, so a successful save also closes the screen.
            @Override
            public void onClick(MaterialDialog dialog) {
                // 不保存，退出当前页面
                CreateFollowUpPlanActivity.this.finish();
            }
        }, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                // 保存
                savePlan(0);
            }
        });
    }

    /**
     * Back never closes the screen directly; it always goes through the save-or-discard dialog.
     */
    @Override
    public void onBackPressed() {
        // 重写返回键方法
        onBack();
    }

    private void initClickListener() {
        // Saving from the title bar uses clickType 0, so a successful save closes the screen.
        mFollowUpPlanTitle.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存
                savePlan(0);
            }
        });

        mFollowUpPlanTitle.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // The listener does nothing; the plan name is only read when savePlan runs.
        etCreateFollowName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The clicked task becomes the current task before any action, so the time picker and the
        // delete dialog both work on that task.
        mCreateFollowUpTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int taskPosition) {
                mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(taskPosition);
                switch (view.getId()) {
                    case R.id.lin_execution_time:
                        // 点击执行时间
                        if (customSelectPicker != null) {
                            customSelectPicker.show("");
                        }
                        break;
                    case R.id.tv_delete_task:
                        // 点击删除任务
                        DoctorDialogUtils.showOkAndCancelDialog(CreateFollowUpPlanActivity.this, "否", "是", "是否删除该任务？", new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                // A plan must keep at least one task. The task is removed by
                                // object, not by index, so the removal still hits the right task
                                // if the list changes while the dialog is open.
                                if (defaultFollowUpTaskLists.size() > 1) {
                                    defaultFollowUpTaskLists.remove(mDefaultFollowUpTaskListBean);
                                    mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                                } else {
                                    ToastUtils.show("最少保留一个任务");
                                }
                            }
                        });
                        break;
                    case R.id.lin_follow_up_task_project:
                        // 滑动选择任务项目
                        List<BottomSelectTypeBean> bottomSelectTypeBeans = new ArrayList<>();
                        // The ids 1 to 4 become the new item's taskType and match the type checks
                        // in savePlan: care reminder, article, return visit, medication reminder.
                        bottomSelectTypeBeans.add(new BottomSelectTypeBean(1, "关心提醒"));
                        bottomSelectTypeBeans.add(new BottomSelectTypeBean(2, "科普文章"));
                        bottomSelectTypeBeans.add(new BottomSelectTypeBean(3, "复诊提醒"));
                        bottomSelectTypeBeans.add(new BottomSelectTypeBean(4, "用药提醒"));
                        showTaskSelectDialog(bottomSelectTypeBeans, taskPosition);
                        break;
                }
            }
        });
        // A second listener with the adapter's own interface. It receives a type code plus the
        // task and item positions for actions inside a task item.
        mCreateFollowUpTaskAdapter.setOnItemChildClickListener(new CreateFollowUpTaskAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int typeId, int taskPosition, int childPosition) {
                switch (typeId) {
                    // Code 1001 asks how the return visit will take place; the choice is merged
                    // into the item's JSON by showModeSelectDialog.
                    case 1001:// 选择就诊方式
                        List<BottomSelectTypeBean> selectTypeBeans = new ArrayList<>();
                        selectTypeBeans.add(new BottomSelectTypeBean(1, "医院门诊"));
                        selectTypeBeans.add(new BottomSelectTypeBean(2, "在线问诊"));
                        showModeSelectDialog(selectTypeBeans, taskPosition, childPosition);
                        break;
                    // The article list already in the item's content is sent on so the selection
                    // screen starts from it. childPosition is sent too, so the result can be
                    // written back to the same item.
                    case 1002:// 点击跳转选定科普文章
                        if (defaultFollowUpTaskLists.size() > taskPosition) {
                            mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(taskPosition);
                            if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > childPosition) {
                                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(childPosition);
                                if (2 == taskItemListBean.taskType) {
                                    if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                        List<HealthAeticleBean> aeticleBeans = gson.fromJson(taskItemListBean.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                                        }.getType());
                                        ActivityJumpUtils.openSelectArticleActivity(CreateFollowUpPlanActivity.this, gson.toJson(aeticleBeans), childPosition);
                                    } else {
                                        ActivityJumpUtils.openSelectArticleActivity(CreateFollowUpPlanActivity.this, "", childPosition);
                                    }
                                }
                            }
                        }
                        break;
                    // Health products are read from the health_product field of the medication
                    // reminder JSON; when there is nothing yet an empty string is sent.
                    case 1004:// 点击跳转选定健康产品
                        if (defaultFollowUpTaskLists.size() > taskPosition) {
                            mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(taskPosition);
                            if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > childPosition) {
                                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(childPosition);
                                if (4 == taskItemListBean.taskType) {
                                    if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                        EditTaskTypeMedicationReminderBean reminderBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                        }.getType());
                                        if (reminderBean.health_product != null) {
                                            ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, gson.toJson(reminderBean.health_product), childPosition);
                                        } else {
                                            ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, "", childPosition);
                                        }
                                    } else {
                                        ActivityJumpUtils.openSelectProductActivity(CreateFollowUpPlanActivity.this, "", childPosition);
                                    }
                                }
                            }
                        }
                        break;
                    // Drugs are read from the drug field of the same medication reminder JSON, so
                    // both selections live in one item.
                    case 1003:// 点击跳转选定药品
                        if (defaultFollowUpTaskLists.size() > taskPosition) {
                            mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(taskPosition);
                            if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > childPosition) {
                                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(childPosition);
                                if (4 == taskItemListBean.taskType) {
                                    if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                        EditTaskTypeMedicationReminderBean reminderBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                        }.getType());
                                        if (reminderBean.drug != null) {
                                            ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, gson.toJson(reminderBean.drug), childPosition);
                                        } else {
                                            ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, "", childPosition);
                                        }
                                    } else {
                                        ActivityJumpUtils.openSelectDrugsActivity(CreateFollowUpPlanActivity.this, "", childPosition);
                                    }
                                }
                            }
                        }
                        break;

                }
            }
        });

        mFollowUpDiseaseItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_delete:
                        // Removes the tag by its position in the adapter, which is the same as its
                        // position in mySelectDisease because they share the list.
                        mySelectDisease.remove(position);
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                        break;
                }
            }
        });
    }

    /**
     * @Describe 选择基准时间弹框展示
     */
    public void showBaseTimeTypeSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans) {
        // Bottom dialog for the plan's base time. The code reads getViews() index 0 as the title
        // and index 1 as the list, in the order of the ids passed here; the cancel view only
        // closes the dialog.
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog d, View view) {
                switch (view.getId()) {
                    case R.id.comm_bottom_dialog_cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        if (!customDialog.isShowing()) {
            // The dialog is shown before its title and list are filled in.
            customDialog.show();
        }
        ((TextView) customDialog.getViews().get(0)).setText("请选择基准时间");
        RecyclerView recyclerView_before = (RecyclerView) customDialog.getViews().get(1);
        recyclerView_before.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter mySelectBottomTpeAdapter = new MyBottomSelectTpeAdapter(this, bottomSelectTypeBeans);
        recyclerView_before.setAdapter(mySelectBottomTpeAdapter);
        mySelectBottomTpeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the option's id and its label on the plan. savePlan checks the label,
                // baseTimeTypeCn, to see whether a base time was chosen.
                mDefaultFollowUpTaskInfoBean.setBaseTimeTypeCn(baseTimeTypeBeans.get(position).getValue());
                mDefaultFollowUpTaskInfoBean.setBaseTimeType(baseTimeTypeBeans.get(position).getId());
                tvExecutionTime.setText(baseTimeTypeBeans.get(position).getValue());
                customDialog.dismiss();
            }
        });
    }


    /**
     * @Describe 选择任务数据展示类型
     */
    public void showTaskSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans, int taskPosition) {
        // Bottom dialog for adding an item type to the task at taskPosition; it uses the same
        // layout and view order as the base time dialog.
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog d, View view) {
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
        ((TextView) customDialog.getViews().get(0)).setText("请选择任务类型");
        RecyclerView recyclerView_before = (RecyclerView) customDialog.getViews().get(1);
        recyclerView_before.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter mySelectBottomTpeAdapter = new MyBottomSelectTpeAdapter(this, bottomSelectTypeBeans);
        recyclerView_before.setAdapter(mySelectBottomTpeAdapter);
        mySelectBottomTpeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A task may hold only one item of each type. For example, if the task already has
                // a type 3 item, picking 复诊提醒 shows the "已存在" toast and adds nothing. The dialog
                // is closed in both cases.
                if (defaultFollowUpTaskLists.size() > taskPosition) {
                    mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(taskPosition);
                    if (mDefaultFollowUpTaskListBean.taskItemList != null) {
                        List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemList = mDefaultFollowUpTaskListBean.taskItemList;
                        boolean hasSelectType = false;
                        for (int i = 0; i < taskItemList.size(); i++) {
                            if (taskItemList.get(i).taskType == bottomSelectTypeBeans.get(position).getId()) {
                                hasSelectType = true;
                                ToastUtils.show("已存在" + bottomSelectTypeBeans.get(position).getValue() + "，不能重复创建");
                                break;
                            }
                        }
                        if (!hasSelectType) {
                            // 创建所需数据
                            taskItemList.add(new DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO(bottomSelectTypeBeans.get(position).getId()));
                            mDefaultFollowUpTaskListBean.setTaskItemList(taskItemList);
                        }
                    } else {
                        // A task that has no item list yet gets a new list with this first item.
                        List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemListBeans = new ArrayList<>();
                        // 创建所需数据
                        taskItemListBeans.add(new DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO(bottomSelectTypeBeans.get(position).getId()));
                        mDefaultFollowUpTaskListBean.setTaskItemList(taskItemListBeans);
                    }
                    mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                    customDialog.dismiss();
                }
            }
        });
    }

    /**
     * @Describe 选择复诊方式弹框展示
     */
    public void showModeSelectDialog(List<BottomSelectTypeBean> bottomSelectTypeBeans, int position, int chlidPosition) {
        // Bottom dialog for the return-visit mode of item chlidPosition in task position; unlike
        // the other dialogs it does not set a title.
        CustomDialog customDialog = new CustomDialog(this, R.layout.view_bottom_select_type_dialog, new int[]{R.id.comm_bottom_dialog_title_tv, R.id.recyclerView, R.id.comm_bottom_dialog_cancel},
                0, true, true, Gravity.BOTTOM);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog d, View view) {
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
        RecyclerView recyclerView_before = (RecyclerView) customDialog.getViews().get(1);
        recyclerView_before.setLayoutManager(new LinearLayoutManager(this));
        MyBottomSelectTpeAdapter mySelectBottomTpeAdapter = new MyBottomSelectTpeAdapter(this, bottomSelectTypeBeans);
        recyclerView_before.setAdapter(mySelectBottomTpeAdapter);
        mySelectBottomTpeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int selectPosition) {
                // Existing visit JSON is parsed and only type and typeCn are replaced, so the
                // other fields the doctor filled in are kept. Empty content starts a new visit
                // bean.
                if (defaultFollowUpTaskLists.size() > position) {
                    mDefaultFollowUpTaskListBean = defaultFollowUpTaskLists.get(position);
                    if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                        DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListDTO = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                        // 创建所需数据
                        if (!TextUtils.isEmpty(taskItemListDTO.taskContent)) {
                            EditTaskTypeVisitBean editTaskTypeVisitBean = gson.fromJson(taskItemListDTO.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                            }.getType());
                            editTaskTypeVisitBean.setType(bottomSelectTypeBeans.get(selectPosition).getId());
                            editTaskTypeVisitBean.setTypeCn(bottomSelectTypeBeans.get(selectPosition).getValue());
                            taskItemListDTO.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                        } else {
                            EditTaskTypeVisitBean editTaskTypeVisitBean = new EditTaskTypeVisitBean();
                            editTaskTypeVisitBean.setType(bottomSelectTypeBeans.get(selectPosition).getId());
                            editTaskTypeVisitBean.setTypeCn(bottomSelectTypeBeans.get(selectPosition).getValue());
                            taskItemListDTO.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                        }
                        mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        customDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onStartLoading() {
        // Loading start and stop from the presenters map onto the base activity's loading
        // indicator.
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setGiveVisitPlanSuccess() {

    }

    @Override
    public void setConfigs(QueryConfigsBean data) {
        if (data != null) {
            baseTimeTypeBeans.clear();
            baseTimeTypeBeans.addAll(data.getBaseTimeType());
        }
    }

    @Override
    public void savePlanResultSuccess(SavePlanResultBean resultBean, int clickType) {
        if (clickType == 0) {
            ToastUtils.show("保存成功");
            finish();
        } else {
            doctorPlanId = resultBean.getDoctorPlanId();
            ActivityJumpUtils.openSendFollowUpPlanActivity(this, resultBean.getDoctorPlanId(), 0);
        }

    }

    @Override
    public void setDoctorPlanError(String err) {
        DoctorDialogUtils.showErrorDialog(CreateFollowUpPlanActivity.this, err);
    }

    @Override
    public void setDoctorPlanSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10101:
                // Returned diseases are appended to the current list, not swapped in for it.
                if (data != null) {
                    String str = data.getStringExtra("selectDisease");
                    if (!TextUtils.isEmpty(str)) {
                        List<SelectDiseaseBean> beans = gson.fromJson(str, new TypeToken<List<SelectDiseaseBean>>() {
                        }.getType());
                        mySelectDisease.addAll(beans);
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                    }
                }
                break;
            case 10102:
                // The article JSON is stored as-is as the item's content. The item is found in the
                // current task by the position sent back, which defaults to 0.
                if (data != null) {
                    String selectArticle = data.getStringExtra("selectArticle");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(selectArticle)) {
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition).setTaskContent(selectArticle);
                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        }
                    }
                }
                break;
            case 10103:
                // Products are merged into the medication reminder JSON, so any drug and
                // medicalRemind values already there are kept. Only a type 4 item is changed.
                if (data != null) {
                    String myProducts = data.getStringExtra("setSelectProducts");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(myProducts)) {
                        List<MyPlanGoodInfoBean> myProductsBeans = gson.fromJson(myProducts, new TypeToken<List<MyPlanGoodInfoBean>>() {
                        }.getType());
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            if (4 == taskItemListBean.taskType) {
                                EditTaskTypeMedicationReminderBean reminderBean = null;
                                if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                    reminderBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                } else {
                                    reminderBean = new EditTaskTypeMedicationReminderBean();
                                }
                                reminderBean.setHealth_product(myProductsBeans);
                                taskItemListBean.setTaskContent(gson.toJson(reminderBean));
                            }
                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        }
                    }
                }
                break;
            case 10104:
                // Drugs are merged in the same way, into the drug field of the medication reminder
                // JSON.
                if (data != null) {
                    String mySelectDrugs = data.getStringExtra("mySelectDrugs");
                    int chlidPosition = data.getIntExtra("chlidPosition", 0);
                    if (!TextUtils.isEmpty(mySelectDrugs)) {
                        List<MyPlanGoodInfoBean> myProductsBeans = gson.fromJson(mySelectDrugs, new TypeToken<List<MyPlanGoodInfoBean>>() {
                        }.getType());
                        if (mDefaultFollowUpTaskListBean.taskItemList != null && mDefaultFollowUpTaskListBean.taskItemList.size() > chlidPosition) {
                            DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = mDefaultFollowUpTaskListBean.taskItemList.get(chlidPosition);
                            if (4 == taskItemListBean.taskType) {
                                EditTaskTypeMedicationReminderBean reminderBean = null;
                                if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                                    reminderBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                } else {
                                    reminderBean = new EditTaskTypeMedicationReminderBean();
                                }
                                reminderBean.setDrug(myProductsBeans);
                                taskItemListBean.setTaskContent(gson.toJson(reminderBean));
                            }
                            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean data) {
        if (data != null) {
            mDefaultFollowUpTaskInfoBean = data;
            etCreateFollowName.setText(data.planTitle);
            tvExecutionTime.setText(mDefaultFollowUpTaskInfoBean.baseTimeTypeCn);
            String mySelectDiseaseStr = mDefaultFollowUpTaskInfoBean.disease;
            try {
                if (!TextUtils.isEmpty(mySelectDiseaseStr)) {
                    List<SelectDiseaseBean> mySelectDiseaseBeans = gson.fromJson(mySelectDiseaseStr, new TypeToken<List<SelectDiseaseBean>>() {
                    }.getType());
                    // Any entry with id 0 means "通用" mode. For example, [{id:0,"通用"}] turns the
                    // toggle on and leaves mySelectDisease empty.
                    boolean isSelectAll = false;
                    for (int i = 0; i < mySelectDiseaseBeans.size(); i++) {
                        if (mySelectDiseaseBeans.get(i).getId() == 0) {
                            isSelectAll = true;
                            break;
                        }
                    }
                    mySelectDisease.clear();
                    if (isSelectAll) {
                        tvCurrency.setTextColor(getResources().getColor(R.color.white));
                        tvCurrency.setBackgroundResource(R.drawable.shape_message_status_bg_no);
                        isSelectCurrency = true;
                    } else {
                        isSelectCurrency = false;
                        mySelectDisease.addAll(mySelectDiseaseBeans);
                        mFollowUpDiseaseItemAdapter.replaceData(mySelectDisease);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tasks are copied into the shared list rather than replacing it, so the adapter and
            // the save path keep using the same instance.
            defaultFollowUpTaskLists.clear();
            defaultFollowUpTaskLists.addAll(mDefaultFollowUpTaskInfoBean.taskList);
            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
        }
    }


    /**
     * 保存随访计划
     *
     * @param clickType  0 保存后退出，1 保存后进入发送页面
     */
    private void savePlan(int clickType) {
        // In "通用" mode the selection becomes exactly one id-0 "通用" entry, which also lets the
        // empty-selection check below pass.
        if (isSelectCurrency) {
            mySelectDisease.clear();
            mySelectDisease.add(new SelectDiseaseBean(0, "通用"));
        }
        // Checks run in this order, and the first failure shows a toast and returns without
        // saving: name, diseases, base time, task count, then each task.
        if (TextUtils.isEmpty(etCreateFollowName.getText().toString().trim())) {
            ToastUtils.show("请输入随访计划名称");
            return;
        }
        if (mySelectDisease.size() == 0) {
            ToastUtils.show("请选择适用疾病");
            return;
        }
        // The base time counts as chosen when its label is set, either by the dialog or by a
        // loaded plan.
        if (TextUtils.isEmpty(mDefaultFollowUpTaskInfoBean.baseTimeTypeCn)) {
            ToastUtils.show("请选择基准时间");
            return;
        }
        if (defaultFollowUpTaskLists.size() == 0) {
            ToastUtils.show("请先创建内容");
            return;
        }
        // 遍历数据，看任务信息是否完整
        boolean isRight = true;
        // isRight stops the outer loop. A break inside the item loop only leaves that loop, and
        // the cleared flag then ends the task loop too. The 1-based task number goes to
        // StringUtil.cvt for the message.
        for (int i = 0; isRight && i < defaultFollowUpTaskLists.size(); i++) {
            DefaultFollowUpTaskInfoBean.TaskListDTO taskListBean = defaultFollowUpTaskLists.get(i);
            if (TextUtils.isEmpty(taskListBean.executionTime)) {
                ToastUtils.show("请先选择" + "第" + StringUtil.cvt(i + 1, true) + "次任务执行时间");
                isRight = false;
                break;
            } else {
                if (taskListBean.taskItemList == null || taskListBean.taskItemList.size() == 0) {
                    ToastUtils.show("请先创建" + "第" + StringUtil.cvt(i + 1, true) + "次任务执行项目");
                    isRight = false;
                    break;
                } else {
                    List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemListBeans = taskListBean.taskItemList;
                    // Items with content are checked and some are given default texts; items
                    // without content are rejected unless they are of type 4.
                    for (int k = 0; k < taskItemListBeans.size(); k++) {
                        DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO taskItemListBean = taskItemListBeans.get(k);
                        if (!TextUtils.isEmpty(taskItemListBean.taskContent)) {
                            try {
                                // A care reminder needs a summary, and an uploadStatus of 2 also
                                // blocks saving until the voice clip is uploaded again.
                                if (1 == taskItemListBean.taskType) {
                                    EditTaskTypeCareBean editTaskTypeCareBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                                    }.getType());
                                    if (TextUtils.isEmpty(editTaskTypeCareBean.getSummary())) {
                                        ToastUtils.show("请先填写关心提醒内容");
                                        isRight = false;
                                        break;
                                    } else {
                                        // 需要判断语音上传状态是否上传成功
                                        if (editTaskTypeCareBean.getUploadStatus() == 2) {
                                            ToastUtils.show("语音上传失败，请先上传语音");
                                            isRight = false;
                                            break;
                                        }
                                    }
                                } else if (2 == taskItemListBean.taskType) {
                                    // An article item is valid only if its JSON list has at least
                                    // one article.
                                    List<HealthAeticleBean> healthAeticleBeans = gson.fromJson(taskItemListBean.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                                    }.getType());
                                    if (healthAeticleBeans == null || healthAeticleBeans.size() == 0) {
                                        ToastUtils.show("请先填写科普文章内容");
                                        isRight = false;
                                        break;
                                    }
                                } else if (3 == taskItemListBean.taskType) {
                                    // A return visit needs a mode id above 0. Empty risk, summary
                                    // and inspect fields get default texts, and the item is
                                    // rewritten even if a later item fails the check.
                                    EditTaskTypeVisitBean editTaskTypeVisitBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                                    }.getType());
                                    if (editTaskTypeVisitBean.getType() <= 0) {
                                        ToastUtils.show("请先选择复诊方式");
                                        isRight = false;
                                        break;
                                    } else {
                                        if (TextUtils.isEmpty(editTaskTypeVisitBean.getRisk())) {
                                            editTaskTypeVisitBean.setRisk("长时间不复诊，医生无法及时了解您的病情，如有复发，可能会影响病情的治疗和回复。");
                                        }
                                        if (TextUtils.isEmpty(editTaskTypeVisitBean.getSummary())) {
                                            editTaskTypeVisitBean.setSummary("家长您好，按时复诊为了定期观察孩子的病情，以便及时调整治疗方案，建议您按时来院复诊或使用在线问诊与我联系。");
                                        }
                                        if (TextUtils.isEmpty(editTaskTypeVisitBean.getInspect())) {
                                            editTaskTypeVisitBean.setInspect("无");
                                        }
                                        taskItemListBean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                                    }
                                } else if (4 == taskItemListBean.taskType) {
                                    // A medication reminder gets the default reminder text when
                                    // medicalRemind is empty, and is then written back.
                                    EditTaskTypeMedicationReminderBean editTaskTypeVisitBean = gson.fromJson(taskItemListBean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                                    }.getType());
                                    if (TextUtils.isEmpty(editTaskTypeVisitBean.medicalRemind)) {
                                        editTaskTypeVisitBean.setMedicalRemind("请遵医嘱坚持服药，切勿中断，有任何不适应 立即向医生反馈，药品即将服完，请提前向医生申请续方，避免突然停药的情况。");
                                    }
                                    taskItemListBean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty item of types 1 to 3 blocks saving. An empty medication
                            // reminder is given content holding only the default text, so it
                            // passes.
                            if (1 == taskItemListBean.taskType) {
                                ToastUtils.show("请先填写关心提醒内容");
                                isRight = false;
                                break;
                            } else if (2 == taskItemListBean.taskType) {
                                ToastUtils.show("请先填写科普文章内容");
                                isRight = false;
                                break;
                            } else if (3 == taskItemListBean.taskType) {
                                ToastUtils.show("请先填写复诊提醒内容");
                                isRight = false;
                                break;
                            } else if (4 == taskItemListBean.taskType) {
                                EditTaskTypeMedicationReminderBean editTaskTypeVisitBean = new EditTaskTypeMedicationReminderBean();
                                editTaskTypeVisitBean.setMedicalRemind("请遵医嘱坚持服药，切勿中断，有任何不适应 立即向医生反馈，药品即将服完，请提前向医生申请续方，避免突然停药的情况。");
                                taskItemListBean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                            }
                        }

                    }
                }
            }
        }
        // The checked data goes into the plan bean, along with the user id from preferences and
        // the template id, which is 0 when the screen was not opened from a template. A positive
        // doctorPlanId updates that plan; otherwise a new plan is saved.
        if (isRight) {
            mDefaultFollowUpTaskInfoBean.setPlanTitle(etCreateFollowName.getText().toString().trim());
            mDefaultFollowUpTaskInfoBean.setDisease(gson.toJson(mySelectDisease));
            mDefaultFollowUpTaskInfoBean.setTaskList(defaultFollowUpTaskLists);
            mDefaultFollowUpTaskInfoBean.setDoctorId(CommonSharePreference.getUserId());
            mDefaultFollowUpTaskInfoBean.setTemplateId(tempPlanId);
            if (doctorPlanId > 0) {
                mDefaultFollowUpTaskInfoBean.setDoctorPlanId(doctorPlanId);
                mACreateFollowUpPlanPresenter.updateFollowPlan(mDefaultFollowUpTaskInfoBean, clickType);
            } else {
                mACreateFollowUpPlanPresenter.saveFollowPlan(mDefaultFollowUpTaskInfoBean, clickType);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 播放元素释放
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        MyAudioRecordManager.getInstance(this).setAudioRecordListener(null);
    }


    /**
     * When a ViewRefreshEvent arrives, the task list is redrawn from the shared list on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePageScrollEvent(ViewRefreshEvent event){   //方法名 可以任意命名
        // 刷新任务列表
        if (mCreateFollowUpTaskAdapter != null){
            mCreateFollowUpTaskAdapter.replaceData(defaultFollowUpTaskLists);
        }
    }
}
