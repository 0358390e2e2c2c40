/*
 * Binds each follow-up task item in a list to one of four editor panels, chosen by taskType: 1 is
 * a care note with a voice clip, 2 is an article list, 3 is a visit, and 4 is a medication
 * reminder. Every edit the user makes is serialized with Gson back into the item's taskContent
 * string, so the data list always holds the current edited state. Before a row is filled, each
 * EditText's previous TextWatcher is removed through clearWatcher, and a new one is attached
 * through addWatcher. Row-level buttons are registered with addOnClickListener and handled by
 * whoever owns the adapter. Voice recording goes through MyAudioRecordManager, and uploads go
 * through UploadFileHelper.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.audio.IAudioPlayListener;
import com.eldaza.futang.doctor.module.audio.MyAudioRecordManager;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeCareBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeMedicationReminderBean;
import com.eldaza.futang.doctor.module.followup.bean.EditTaskTypeVisitBean;
import com.eldaza.futang.doctor.module.followup.event.ViewRefreshEvent;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.UploadFileHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over the task items of one task. It mutates the item beans in place instead of keeping a
 * separate edit model, so reading the list after editing gives the saved content.
 */
public class CreateTaskProjectAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO, BaseViewHolder> {
    /**
     * Used for dialogs, recyclers and the recorder, and cast to BchBaseActivity for uploads, so it
     * must be that activity type whenever a care item holds a local audio path.
     */
    private Context mContext;
    /**
     * One Gson instance is shared by every bind and callback to parse and rewrite taskContent.
     */
    private Gson gson;
    /**
     * Passed to the recorder on touch-down together with the row position, so the recorder can
     * tell which task and item a finished recording belongs to.
     */
    private int taskId;

    public CreateTaskProjectAdapter(Context mContext, List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> remoteOrderListBeans, int taskId) {
        super(R.layout.view_follow_task_project_item, remoteOrderListBeans);
        this.mContext = mContext;
        this.taskId = taskId;

        // Created once here rather than per bind, because convert and its listeners serialize on
        // every keystroke.
        gson = new Gson();
    }

    /**
     * Shows exactly one panel per row with setGone and rebuilds all listeners on each bind.
     * Recycled rows therefore never keep closures bound to another item's bean. For a taskType
     * outside 1 to 4 no branch runs, so the row keeps whatever panel visibility it already had.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO bean) {

        try {
            // Care panel: a summary text, a voice clip with upload state, and a feedback toggle.
            if (1 == bean.taskType) {
                viewHolder.setGone(R.id.lin_task_type_care, true);
                viewHolder.setGone(R.id.lin_task_type_article, false);
                viewHolder.setGone(R.id.lin_task_type_visit, false);
                viewHolder.setGone(R.id.lin_task_type_medication_reminder, false);
                // The delete tap is only registered here; removing the item is up to the adapter's
                // child-click listener set by the owner.
                viewHolder.addOnClickListener(R.id.iamge_delete_task_type_care);

                LinearLayout linHoldToTalk = viewHolder.getView(R.id.lin_hold_to_talk);
                LinearLayout linHaveAudio = viewHolder.getView(R.id.lin_have_audio);
                LinearLayout linStartAudioPlay = viewHolder.getView(R.id.lin_start_audio_play);
                ProgressBar audioProgressBar = viewHolder.getView(R.id.audio_ProgressBar);
                ImageView audioRefresh = viewHolder.getView(R.id.audio_refresh);
                LinearLayout linUploadError = viewHolder.getView(R.id.lin_upload_error);
                ImageView playingImage = viewHolder.getView(R.id.image_Playing);
                ImageView audioImageDelete = viewHolder.getView(R.id.audio_image_delete);

                ToggleButton toggleCare = viewHolder.getView(R.id.ToggleButton_type_care);
                EditText summaryEdit = viewHolder.getView(R.id.edit_task_type_care);
                // The old watcher must be removed before setText below. Otherwise setText would
                // fire the watcher of the item this recycled row showed before, and write this
                // item's text into that item's taskContent.
                clearWatcher(summaryEdit);
                EditTaskTypeCareBean editTaskTypeCareBean;
                // Content is treated as a stored object only when it contains "{". Empty or
                // plain-text content falls through to a fresh bean. A malformed object makes
                // fromJson throw, and the outer catch then abandons the rest of this bind.
                if (!TextUtils.isEmpty(bean.taskContent) && bean.taskContent.contains("{")) {
                    editTaskTypeCareBean = gson.fromJson(bean.taskContent, new TypeToken<EditTaskTypeCareBean>() {
                    }.getType());

                    summaryEdit.setText(editTaskTypeCareBean.getSummary());
                    // The counter here shows the untrimmed length of the restored text, while the
                    // watcher below counts trimmed text.
                    viewHolder.setText(R.id.tv_task_type_care_ed_length, "" + summaryEdit.getText().toString().length());

                    // The stored duration is in seconds and is scaled to milliseconds for the
                    // formatter; for example 12 becomes 12000.
                    viewHolder.setText(R.id.tv_audio_duration, TimeFormatUtil.formatDateTimeLeft(editTaskTypeCareBean.getDuration() * 1000, TimeFormatUtil.TimeLeft.ALL));

                    if (!TextUtils.isEmpty(editTaskTypeCareBean.getAudio_url())) {
                        linHoldToTalk.setVisibility(View.GONE);
                        linHaveAudio.setVisibility(View.VISIBLE);

                        // A URL without "http" is treated as a local recording path and uploaded
                        // right away, once per bind. Upload status values set in this class are 0
                        // (no audio, after delete), 1 (uploaded) and 2 (failed).
                        if (!editTaskTypeCareBean.getAudio_url().contains("http")) {
                            List<String> filePaths = new ArrayList<>();
                            filePaths.add(editTaskTypeCareBean.getAudio_url());
                            // On success the returned URL replaces the local path and status
                            // becomes 1, and both are written into taskContent. A later bind then
                            // sees the returned URL instead of the path. On failure only the
                            // status changes to 2, so the local path is kept for a retry.
                            UploadFileHelper.getInstance().loadGetQiNiuToken((BchBaseActivity) mContext, filePaths, 1, new UploadFileHelper.UploadListener() {
                                @Override
                                public void onUploadSuccess(String imgUrl, String qiniuData) {
                                    audioProgressBar.setVisibility(View.GONE);
                                    audioRefresh.setVisibility(View.GONE);
                                    linUploadError.setVisibility(View.GONE);
                                    audioImageDelete.setVisibility(View.VISIBLE);

                                    editTaskTypeCareBean.setAudio_url(imgUrl);
                                    editTaskTypeCareBean.setUploadStatus(1);
                                    try {
                                        bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onUploadFail(Error error) {
                                    audioProgressBar.setVisibility(View.GONE);
                                    audioImageDelete.setVisibility(View.VISIBLE);
                                    audioRefresh.setVisibility(View.VISIBLE);
                                    linUploadError.setVisibility(View.VISIBLE);
                                    editTaskTypeCareBean.setUploadStatus(2);
                                    try {
                                        bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void progress(String key, double percent) {
                                    // While bytes are in flight, only the progress bar shows.
                                    // Delete and retry are hidden so the clip can't be removed or
                                    // resent mid-upload.
                                    audioProgressBar.setVisibility(View.VISIBLE);
                                    audioImageDelete.setVisibility(View.GONE);
                                    audioRefresh.setVisibility(View.GONE);
                                    linUploadError.setVisibility(View.GONE);
                                }
                            });

                            // Retry resends the same one-element filePaths list with the same
                            // success, failure and progress handling as the first attempt, so the
                            // panel and taskContent end in the same states.
                            audioRefresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UploadFileHelper.getInstance().loadGetQiNiuToken((BchBaseActivity) mContext, filePaths, 1, new UploadFileHelper.UploadListener() {
                                        @Override
                                        public void onUploadSuccess(String imgUrl, String qiniuData) {
                                            audioProgressBar.setVisibility(View.GONE);
                                            audioRefresh.setVisibility(View.GONE);
                                            linUploadError.setVisibility(View.GONE);
                                            audioImageDelete.setVisibility(View.VISIBLE);

                                            editTaskTypeCareBean.setAudio_url(imgUrl);
                                            editTaskTypeCareBean.setUploadStatus(1);
                                            try {
                                                bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onUploadFail(Error error) {
                                            audioProgressBar.setVisibility(View.GONE);
                                            audioImageDelete.setVisibility(View.VISIBLE);
                                            audioRefresh.setVisibility(View.VISIBLE);
                                            linUploadError.setVisibility(View.VISIBLE);
                                            editTaskTypeCareBean.setUploadStatus(2);
                                            try {
                                                bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void progress(String key, double percent) {
                                            audioProgressBar.setVisibility(View.VISIBLE);
                                            audioImageDelete.setVisibility(View.GONE);
                                            audioRefresh.setVisibility(View.GONE);
                                            linUploadError.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        } else {

                            // Already-remote audio is marked uploaded only in this in-memory bean.
                            // taskContent is rewritten with status 1 only when some later edit
                            // serializes the bean.
                            editTaskTypeCareBean.setUploadStatus(1);
                            audioProgressBar.setVisibility(View.GONE);
                            audioImageDelete.setVisibility(View.VISIBLE);
                            audioRefresh.setVisibility(View.GONE);
                            linUploadError.setVisibility(View.GONE);
                        }

                        // The image is reset to the animation list on each bind so the cast below
                        // gets an AnimationDrawable. The frame animation is then driven only by
                        // the player callbacks.
                        playingImage.setImageResource(R.drawable.audio_animation_right_list);
                        final AnimationDrawable animationDrawable = (AnimationDrawable) playingImage.getDrawable();
                        linStartAudioPlay.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                // Plays whatever URL the bean holds at tap time, so after a
                                // successful upload it plays the remote URL. Start runs the
                                // animation, and both stop and completion halt it.
                                AudioPlayManager.getInstance().startPlay(mContext, editTaskTypeCareBean.getAudio_url(), new IAudioPlayListener() {
                                    @Override
                                    public void onStart(String var1) {
                                        animationDrawable.start();
                                    }

                                    @Override
                                    public void onStop(String var1) {
                                        animationDrawable.stop();
                                    }

                                    @Override
                                    public void onComplete(String var1) {
                                        animationDrawable.stop();
                                    }
                                });
                            }
                        });
                    } else {
                        // A stored object without an audio URL shows the hold-to-talk control
                        // instead of the player.
                        linHoldToTalk.setVisibility(View.VISIBLE);
                        linHaveAudio.setVisibility(View.GONE);
                    }
                } else {
                    // A fresh bean means the first keystroke, toggle or delete turns taskContent
                    // into a JSON object.
                    editTaskTypeCareBean = new EditTaskTypeCareBean();
                    summaryEdit.setText("");
                    viewHolder.setText(R.id.tv_task_type_care_ed_length, "0");
                    linHoldToTalk.setVisibility(View.VISIBLE);
                    linHaveAudio.setVisibility(View.GONE);
                }

                // feedbackStatus 2 means on and 3 means off. Any other stored value, such as an
                // unset one, is shown as off below but stays unchanged until the user toggles.
                toggleCare.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        if (on) {
                            bean.setFeedbackStatus(2);
                        } else {
                            bean.setFeedbackStatus(3);
                        }
                    }
                });

                if (bean.getFeedbackStatus() == 2) {
                    toggleCare.setToggleOn();
                } else {
                    toggleCare.setToggleOff();
                }

                // After confirmation the clip is cleared by setting the URL to empty, duration to
                // 0 and status to 0, and the content is rewritten. A ViewRefreshEvent is then
                // posted so a subscriber can rebind and bring back the hold-to-talk control; this
                // listener changes no views itself.
                audioImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DoctorDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                editTaskTypeCareBean.setAudio_url("");
                                editTaskTypeCareBean.setDuration(0);
                                editTaskTypeCareBean.setUploadStatus(0);
                                try {
                                    bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                                    EventBus.getDefault().post(new ViewRefreshEvent());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });


                // Press-and-hold recording. Down starts recording and records taskId and the
                // current adapter position, which identifies where the result goes. Moving outside
                // the area from isCancelled marks the take for cancel, and moving back resumes it.
                // Up stops recording, and a system cancel marks then stops. Without permission, a
                // press only asks for it.
                linHoldToTalk.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MyAudioRecordManager.getInstance(mContext).getPermissionStatus()) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    MyAudioRecordManager.getInstance(mContext).startRecord();
                                    MyAudioRecordManager.getInstance(mContext).setAudioTaskPosition(taskId);
                                    MyAudioRecordManager.getInstance(mContext).setAudioTaskProjectPosition(viewHolder.getAdapterPosition());
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (isCancelled(v, event)) {
                                        MyAudioRecordManager.getInstance(mContext).willCancelRecord();
                                    } else {
                                        MyAudioRecordManager.getInstance(mContext).continueRecord();
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    MyAudioRecordManager.getInstance(mContext).stopRecord();
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                    MyAudioRecordManager.getInstance(mContext).willCancelRecord();
                                    MyAudioRecordManager.getInstance(mContext).stopRecord();
                                    break;
                            }
                        } else {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                MyAudioRecordManager.getInstance(mContext).AndPermission();
                            }
                        }
                        // Returning false leaves the event to the view's own touch handling, so
                        // later move and up events reach this listener only if the view itself
                        // takes the down event.
                        return false;
                    }
                });

                // The watcher stores and counts trimmed text; for example "  ab " stores "ab" and
                // shows 2. Each change reserializes the whole bean, audio fields included.
                addWatcher(summaryEdit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        viewHolder.setText(R.id.tv_task_type_care_ed_length, "" + s.toString().trim().length());
                        editTaskTypeCareBean.setSummary(s.toString().trim());
                        try {
                            bean.setTaskContent(gson.toJson(editTaskTypeCareBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (3 == bean.taskType) {
                // Visit panel with three free-text fields and a visit mode chosen elsewhere.
                viewHolder.setGone(R.id.lin_task_type_care, false);
                viewHolder.setGone(R.id.lin_task_type_article, false);
                viewHolder.setGone(R.id.lin_task_type_visit, true);
                viewHolder.setGone(R.id.lin_task_type_medication_reminder, false);

                // The mode picker and delete taps are left to the owner's child-click listener,
                // which is expected to write the chosen mode into taskContent.
                viewHolder.addOnClickListener(R.id.lin_task_type_visit_mode);
                viewHolder.addOnClickListener(R.id.iamge_delete_task_type_visit);

                EditText inspectEdit = viewHolder.getView(R.id.edit_task_type_visit_task);
                EditText explainEdit = viewHolder.getView(R.id.edit_task_type_visit_explain);
                EditText riskEdit = viewHolder.getView(R.id.edit_task_type_visit_risk);
                // All three fields are unhooked before setText so restoring them doesn't fire
                // watchers left from a previous item.
                clearWatcher(inspectEdit);
                clearWatcher(explainEdit);
                clearWatcher(riskEdit);

                EditTaskTypeVisitBean editTaskTypeVisitBean;
                if (!TextUtils.isEmpty(bean.taskContent) && bean.taskContent.contains("{")) {
                    editTaskTypeVisitBean = gson.fromJson(bean.taskContent, new TypeToken<EditTaskTypeVisitBean>() {
                    }.getType());

                    // A stored mode label is shown as is. Without one, type 1 shows the first
                    // built-in label, and any other type, including 0 from a fresh parse, shows
                    // the second.
                    if (!TextUtils.isEmpty(editTaskTypeVisitBean.getTypeCn())) {
                        viewHolder.setText(R.id.tv_task_type_visit_mode, editTaskTypeVisitBean.getTypeCn());
                    } else {
                        viewHolder.setText(R.id.tv_task_type_visit_mode, editTaskTypeVisitBean.getType() == 1 ? "医院门诊" : "在线问诊");
                    }
                    inspectEdit.setText(editTaskTypeVisitBean.getInspect());
                    explainEdit.setText(editTaskTypeVisitBean.getSummary());
                    riskEdit.setText(editTaskTypeVisitBean.getRisk());

                    // The counters reflect the restored text as stored; the watchers below replace
                    // them with trimmed lengths on the first edit.
                    viewHolder.setText(R.id.tv_task_type_visit_ed_length, "" + inspectEdit.getText().toString().length());
                    viewHolder.setText(R.id.tv_task_type_explain_ed_length, "" + explainEdit.getText().toString().length());
                    viewHolder.setText(R.id.tv_task_type_risk_ed_length, "" + riskEdit.getText().toString().length());
                } else {
                    // With no stored object the fields are emptied explicitly, because a recycled
                    // row may still show another item's text.
                    editTaskTypeVisitBean = new EditTaskTypeVisitBean();
                    inspectEdit.setText("");
                    explainEdit.setText("");
                    riskEdit.setText("");
                    viewHolder.setText(R.id.tv_task_type_visit_ed_length, "0");
                    viewHolder.setText(R.id.tv_task_type_explain_ed_length, "0");
                    viewHolder.setText(R.id.tv_task_type_risk_ed_length, "0");
                }

                // Each of the three watchers updates only its own property of the shared bean,
                // then serializes the whole bean. The other two fields therefore survive in
                // taskContent.
                addWatcher(inspectEdit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        viewHolder.setText(R.id.tv_task_type_visit_ed_length, "" + s.toString().trim().length());
                        editTaskTypeVisitBean.setInspect(s.toString().trim());
                        try {
                            bean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                addWatcher(explainEdit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        viewHolder.setText(R.id.tv_task_type_explain_ed_length, "" + s.toString().trim().length());
                        editTaskTypeVisitBean.setSummary(s.toString().trim());
                        try {
                            bean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                addWatcher(riskEdit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        viewHolder.setText(R.id.tv_task_type_risk_ed_length, "" + s.toString().trim().length());
                        editTaskTypeVisitBean.setRisk(s.toString().trim());
                        try {
                            bean.setTaskContent(gson.toJson(editTaskTypeVisitBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (2 == bean.taskType) {
                // Article panel: a nested list of health articles stored in taskContent as a JSON
                // array.
                viewHolder.setGone(R.id.lin_task_type_care, false);
                viewHolder.setGone(R.id.lin_task_type_article, true);
                viewHolder.setGone(R.id.lin_task_type_visit, false);
                viewHolder.setGone(R.id.lin_task_type_medication_reminder, false);

                // Adding articles happens outside this adapter through the child-click listener,
                // which is expected to rewrite taskContent and refresh this row.
                viewHolder.addOnClickListener(R.id.iamge_delete_task_type_article);
                viewHolder.addOnClickListener(R.id.lin_add_article);
                RecyclerView articleRecycler = viewHolder.getView(R.id.recycler_task_type_article);
                // Article content is parsed as a JSON array with no "{" check. A parse error is
                // printed and the recycler keeps whatever adapter it had. With empty content the
                // adapter is cleared.
                if (!TextUtils.isEmpty(bean.taskContent)) {
                    try {
                        List<HealthAeticleBean> healthArticleBeans = gson.fromJson(bean.taskContent, new TypeToken<List<HealthAeticleBean>>() {
                        }.getType());
                        // A new layout manager and adapter are made on every bind, so the nested
                        // list always matches the parsed content and not a stale recycled list.
                        articleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        MyPlanArticleAdapter myPlanArticleAdapter = new MyPlanArticleAdapter(mContext, healthArticleBeans, 1);
                        articleRecycler.setAdapter(myPlanArticleAdapter);
                        myPlanArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.image_delete:
                                        // The position comes from the nested adapter. The list is
                                        // shrunk, shown again and serialized back, so removing the
                                        // last article leaves "[]". That string is not empty, so
                                        // the next bind parses an empty list instead of clearing
                                        // the adapter.
                                        healthArticleBeans.remove(position);
                                        myPlanArticleAdapter.replaceData(healthArticleBeans);
                                        bean.setTaskContent(gson.toJson(healthArticleBeans));
                                        break;
                                }
                            }
                        });

                        myPlanArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping an article opens its publish URL in the in-app web page.
                                ActivityJumpUtils.openHomeWebActivity(mContext, healthArticleBeans.get(position).publishUrl);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    articleRecycler.setAdapter(null);
                }

            } else if (4 == bean.taskType) {
                // Medication reminder panel: a note plus two nested lists, drugs and health
                // products, held in one object.
                viewHolder.setGone(R.id.lin_task_type_care, false);
                viewHolder.setGone(R.id.lin_task_type_article, false);
                viewHolder.setGone(R.id.lin_task_type_visit, false);
                viewHolder.setGone(R.id.lin_task_type_medication_reminder, true);

                // Adding drugs or products is done by the owner through these child clicks; this
                // row only shows and deletes entries.
                viewHolder.addOnClickListener(R.id.iamge_delete_task_type_medication_reminder);
                viewHolder.addOnClickListener(R.id.lin_add_drugs);
                viewHolder.addOnClickListener(R.id.lin_add_products);

                EditText medicalRemindEdit = viewHolder.getView(R.id.edit_task_type_visit_medication_reminder);
                clearWatcher(medicalRemindEdit);
                TextView tvDrugsTitle = viewHolder.getView(R.id.tv_drugs_title);
                TextView tvProductsTitle = viewHolder.getView(R.id.tv_products_title);
                RecyclerView drugsRecycler = viewHolder.getView(R.id.recycler_task_type_drugs);
                RecyclerView productsRecycler = viewHolder.getView(R.id.recycler_task_type_products);

                EditTaskTypeMedicationReminderBean editTaskTypeMedicationReminderBean;
                if (!TextUtils.isEmpty(bean.taskContent) && bean.taskContent.contains("{")) {
                    editTaskTypeMedicationReminderBean = gson.fromJson(bean.taskContent, new TypeToken<EditTaskTypeMedicationReminderBean>() {
                    }.getType());

                    medicalRemindEdit.setText(editTaskTypeMedicationReminderBean.medicalRemind);
                    viewHolder.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + medicalRemindEdit.getText().toString().length());

                    // A missing or empty drug list hides the title and detaches the recycler. A
                    // non-empty one is shown through the same list object the bean holds, so
                    // removals below also change the bean.
                    if (null != editTaskTypeMedicationReminderBean.drug && editTaskTypeMedicationReminderBean.drug.size() > 0) {
                        tvDrugsTitle.setVisibility(View.VISIBLE);
                        List mDrugs = editTaskTypeMedicationReminderBean.drug;
                        MySelectProductPlanAdapter mySelectDrugsPlanAdapter = new MySelectProductPlanAdapter(mContext, mDrugs);
                        drugsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        drugsRecycler.setAdapter(mySelectDrugsPlanAdapter);
                        mySelectDrugsPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.image_delete:

                                        DoctorDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog) {
                                                // The position was taken when the delete icon was
                                                // tapped, and the list may have changed while the
                                                // dialog was open. The bounds check skips a stale
                                                // index rather than throwing.
                                                if (mDrugs.size() > position) {
                                                    mDrugs.remove(position);
                                                    mySelectDrugsPlanAdapter.notifyDataSetChanged();
                                                }

                                                // The bean is reserialized even when nothing was
                                                // removed. When the last drug goes, the title is
                                                // hidden but the recycler keeps its now-empty
                                                // adapter until the next bind.
                                                editTaskTypeMedicationReminderBean.setDrug(mDrugs);
                                                bean.setTaskContent(gson.toJson(editTaskTypeMedicationReminderBean));

                                                if (mDrugs.size() > 0) {
                                                    tvDrugsTitle.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvDrugsTitle.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                    } else {
                        tvDrugsTitle.setVisibility(View.GONE);
                        drugsRecycler.setAdapter(null);
                    }

                    // Health products follow the same show, delete and reserialize steps as drugs,
                    // with their own title, recycler and adapter.
                    if (null != editTaskTypeMedicationReminderBean.health_product && editTaskTypeMedicationReminderBean.health_product.size() > 0) {
                        tvProductsTitle.setVisibility(View.VISIBLE);
                        List mHealthProducts = editTaskTypeMedicationReminderBean.health_product;
                        MySelectProductPlanAdapter mySelectProductPlanAdapter = new MySelectProductPlanAdapter(mContext, mHealthProducts);
                        productsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        productsRecycler.setAdapter(mySelectProductPlanAdapter);

                        mySelectProductPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.image_delete:
                                        DoctorDialogUtils.showOkAndCancelDialog(mContext, "取消", "确定", "确定要删除吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog) {
                                                // Same stale-position guard as the drug list;
                                                // without it a second quick delete could remove past
                                                // the end.
                                                if (mHealthProducts.size() > position) {
                                                    mHealthProducts.remove(position);
                                                    mySelectProductPlanAdapter.notifyDataSetChanged();
                                                }
                                                editTaskTypeMedicationReminderBean.setHealth_product(mHealthProducts);
                                                bean.setTaskContent(gson.toJson(editTaskTypeMedicationReminderBean));

                                                if (mHealthProducts.size() > 0) {
                                                    tvProductsTitle.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvProductsTitle.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                    } else {
                        tvProductsTitle.setVisibility(View.GONE);
                        productsRecycler.setAdapter(null);
                    }

                } else {
                    // With no stored object, the field is cleared and an empty reminder bean is
                    // written at once. taskContent then becomes a JSON object even
                    // before the user types.
                    editTaskTypeMedicationReminderBean = new EditTaskTypeMedicationReminderBean();
                    medicalRemindEdit.setText("");
                    tvProductsTitle.setVisibility(View.GONE);
                    tvDrugsTitle.setVisibility(View.GONE);
                    drugsRecycler.setAdapter(null);
                    productsRecycler.setAdapter(null);

                    // The field was just cleared, so this writes "0" and an empty trimmed reminder
                    // into the new bean before serializing it.
                    viewHolder.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + medicalRemindEdit.getText().toString().length());
                    editTaskTypeMedicationReminderBean.setMedicalRemind(medicalRemindEdit.getText().toString().trim());
                    try {
                        bean.setTaskContent(gson.toJson(editTaskTypeMedicationReminderBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Trimmed note text is stored, and the whole reminder object is reserialized on
                // each change, so the drug and product lists already in the bean are written back
                // unchanged.
                addWatcher(medicalRemindEdit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        viewHolder.setText(R.id.tv_task_type_medication_reminder_ed_length, "" + s.toString().trim().length());
                        editTaskTypeMedicationReminderBean.setMedicalRemind(s.toString().trim());
                        try {
                            bean.setTaskContent(gson.toJson(editTaskTypeMedicationReminderBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure in a branch, such as a Gson parse error or a failed cast, is only
            // printed. The rest of that bind is skipped, so the row may show a partly filled
            // panel.
            e.printStackTrace();
        }
    }

    /**
     * The watcher is stored in the view's tags under the view's own id, so each EditText holds at
     * most one watcher from this adapter. The tag is cleared as well, so a second call without
     * addWatcher finds nothing to remove.
     */
    private void clearWatcher(EditText edit) {
        Object old = edit.getTag(edit.getId());
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.setTag(edit.getId(), null);
    }

    /**
     * Must pair with clearWatcher on the next bind. A watcher added without this tag could never
     * be removed, and every later text change would also update the older item.
     */
    private void addWatcher(EditText edit, TextWatcher watcher) {
        edit.addTextChangedListener(watcher);
        edit.setTag(edit.getId(), watcher);
    }

    /**
     * 判断是否取消
     */
    private boolean isCancelled(View view, MotionEvent event) {
        // Cancel applies when the raw touch leaves the view's screen bounds to the left or right,
        // or goes more than 40 pixels above its top; going below the bottom never cancels.
        // Example: a view at x=100, y=500 and 200 wide cancels at rawX 350 or rawY 450, but not at
        // rawY 470, since 470 is not below 460.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }
}
