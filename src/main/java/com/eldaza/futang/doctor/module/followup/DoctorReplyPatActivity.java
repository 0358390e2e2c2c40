/*
 * Screen where a doctor answers a follow-up task with typed text, a recorded voice clip, or both,
 * and submits the reply through the presenter. Intent extras identify the plan, task, task item
 * and reply. Touches on the hold-to-record area drive the shared recorder instance; its listener
 * shows a popup while recording, and once a clip finishes it uploads the file and stores the
 * returned key and id. The text watcher, the upload callbacks and the delete button all call
 * viewOnClickStatus to enable or disable the send button. The send handler checks the upload state
 * and the text length before calling feedbackReply.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.otherutil.TimeFormatUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.audio.IAudioPlayListener;
import com.eldaza.futang.doctor.module.audio.IAudioRecordListener;
import com.eldaza.futang.doctor.module.audio.MyAudioRecordManager;
import com.eldaza.futang.doctor.module.followup.presenter.ADoctorReplyPatPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.DoctorReplyPatPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IDoctorReplyPatView;
import com.eldaza.futang.doctor.utils.UIUtils;
import com.eldaza.futang.doctor.utils.UploadFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 随访回复页面
 */
public class DoctorReplyPatActivity extends BchBaseActivity implements IDoctorReplyPatView {
    /**
     * 上传语音 七牛id
     **/
    private String mQiNiuId = "";
    /**
     * 上传语音地址
     **/
    private String mAudioUrl;
    /**
     * Created and attached in initViews, where onCreate(null) is called on it before any
     * feedbackReply call can happen.
     */
    private ADoctorReplyPatPresenter mADoctorReplyPatPresenter;
    @BindView(R.id.edit_doctor_reply_content)
    EditText editDoctorReplyContent;
    @BindView(R.id.tv_doctor_reply_content_length)
    TextView tvDoctorReplyContentLength;
    @BindView(R.id.lin_hold_to_doctor_reply)
    LinearLayout linHoldToDoctorReply;
    @BindView(R.id.lin_have_audio)
    LinearLayout linHaveAudio;
    @BindView(R.id.image_Playing)
    ImageView imagePlaying;
    @BindView(R.id.tv_audio_duration)
    TextView tvAudioDuration;
    @BindView(R.id.audio_ProgressBar)
    ProgressBar audioProgressBar;
    @BindView(R.id.audio_refresh)
    ImageView audioRefresh;
    @BindView(R.id.audio_image_delete)
    ImageView audioImageDelete;
    @BindView(R.id.lin_upload_error)
    LinearLayout linUploadError;
    @BindView(R.id.tv_doctor_reply_send)
    TextView tvDoctorReplySend;
    private Unbinder unbinder;
    /**
     * Upload state of the current clip: 0 for none or deleted, 1 for uploaded, 2 for failed. Only
     * 2 is tested, and it refuses sending until the clip is deleted, which resets it to 0, or a
     * later upload succeeds.
     */
    private int uploadErrorStatus = 0;
    /**
     * Frame animation read from imagePlaying after the list drawable is set; the playback
     * callbacks start and stop it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The four ids come from intent extras in initViews, default to 0 when absent, and are passed
     * unchanged to every feedbackReply call.
     */
    private int planId;
    private int taskId;
    private int taskItemId;
    private int replyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_reply_pat);
        // Binding must come after setContentView and before initViews, because initViews
        // dereferences the bound views; onDestroy uses the unbinder.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        planId = getIntent().getIntExtra("planId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        taskItemId = getIntent().getIntExtra("taskItemId", 0);
        replyId = getIntent().getIntExtra("replyId", 0);

        imagePlaying.setImageResource(R.drawable.audio_animation_right_list);
        // The cast succeeds only if the drawable set on the line above is an animation-list, and
        // it must be read after that set.
        animationDrawable = (AnimationDrawable) imagePlaying.getDrawable();
        mADoctorReplyPatPresenter = new DoctorReplyPatPresenterImpl();
        mADoctorReplyPatPresenter.attach(this);
        mADoctorReplyPatPresenter.onCreate(null);

        editDoctorReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so surrounding spaces are not counted: "
                // hello " displays 5.
                tvDoctorReplyContentLength.setText(editable.toString().trim().length() + "");
                // The send button state is recomputed after every edit.
                viewOnClickStatus();
            }
        });
        linHoldToDoctorReply.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Recording proceeds only when the recorder reports permission. Otherwise a touch
                // down asks for it, and the rest of that gesture is ignored.
                if (MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).getPermissionStatus()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).startRecord();
                            break;
                        case MotionEvent.ACTION_UP:
                            MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).stopRecord();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Dragging out of the area flags a pending cancel, and moving back in
                            // resumes; see isCancelled for the bounds.
                            if (isCancelled(v, event)) {
                                MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).willCancelRecord();
                            } else {
                                MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).continueRecord();
                            }
                            break;
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        MyAudioRecordManager.getInstance(DoctorReplyPatActivity.this).AndPermission();
                    }
                }
                return false;
            }
        });
        // Send starts disabled until text or an uploaded clip exists.
        tvDoctorReplySend.setSelected(false);
        tvDoctorReplySend.setEnabled(false);

        // The listener is set on the shared recorder and cleared in onDestroy. Its own fields hold
        // the popup views and mRecordStatus.
        MyAudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {

            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;

            // Set to 1 by the recording and countdown tips and to 0 by the short and cancel tips.
            // onFinish keeps a clip only while this is 1, so a clip that ends on the cancel tip is
            // dropped.
            private int mRecordStatus = 0;

            @Override
            public void initTipView() {
                View mPopView = View.inflate(DoctorReplyPatActivity.this, R.layout.popup_audio_wi_vo, null);
                mStateIV = mPopView.findViewById(R.id.rc_audio_state_image);
                mStateTV = mPopView.findViewById(R.id.rc_audio_state_text);
                mTimerTV = mPopView.findViewById(R.id.rc_audio_timer);
                // Full-screen popup centred over the hold area; every tip method below checks that
                // it still exists.
                mRecordWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(linHoldToDoctorReply, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void onStartRecord() {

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
            public void onFinish(Uri audioPath, int duration) {

                // A duration of zero or less only shows the minimum-length toast.
                if (duration > 0) {
                    // Clips that end on the short or cancel tip (status 0) are dropped without any
                    // message.
                    if (mRecordStatus != 1) {
                        return;
                    }
                    File file = new File(audioPath.getPath());
                    CommonLog.e("onFinish", "+++++++++++++++++++++++++++++" + duration);
                    // The audio panel replaces the hold area before the upload checks below. If
                    // the upload is skipped, the clip has no qiniu id, and sending falls back to
                    // the text-only rules.
                    linHaveAudio.setVisibility(View.VISIBLE);
                    linHoldToDoctorReply.setVisibility(View.GONE);
                    // The duration is scaled by 1000 before formatting, so 7 becomes 7000.
                    tvAudioDuration.setText(TimeFormatUtil.formatDateTimeLeft((duration * 1000), TimeFormatUtil.TimeLeft.ALL));

                    // The upload starts only if the file exists and this screen is still the top
                    // activity.
                    if (file.exists() && ActivityUtils.getTopActivity() == DoctorReplyPatActivity.this && mRecordStatus == 1) {
                        final List<String> list = new ArrayList<>();
                        list.add(file.getAbsolutePath());

                        // The local path is stored first so the clip can be played before the
                        // upload finishes; a successful upload replaces it with the returned key.
                        mAudioUrl = file.getAbsolutePath();

                        UploadFileHelper.getInstance();
                        UploadFileHelper.loadGetQiNiuToken(DoctorReplyPatActivity.this, list, 1, new UploadFileHelper.UploadListener() {
                            @Override
                            public void onUploadSuccess(String key, String qiNiuId) {
                                // unbind nulls the bound views in onDestroy, so a callback that
                                // arrives after destruction returns here.
                                if (audioProgressBar == null) {
                                    return;
                                }
                                audioProgressBar.setVisibility(View.GONE);
                                audioRefresh.setVisibility(View.GONE);
                                linUploadError.setVisibility(View.GONE);

                                audioImageDelete.setVisibility(View.VISIBLE);
                                // Only success sets both the key and the qiniu id, and that pair
                                // is what viewOnClickStatus and the send handler test for an audio
                                // reply.
                                mAudioUrl = key;
                                mQiNiuId = qiNiuId;
                                uploadErrorStatus = 1;
                                viewOnClickStatus();
                            }

                            @Override
                            public void onUploadFail(Error error) {
                                if (audioProgressBar == null) {
                                    return;
                                }
                                audioProgressBar.setVisibility(View.GONE);
                                audioImageDelete.setVisibility(View.VISIBLE);
                                audioRefresh.setVisibility(View.VISIBLE);
                                linUploadError.setVisibility(View.VISIBLE);
                                // The send button state is left as it is, but the send handler
                                // refuses while the status is 2.
                                uploadErrorStatus = 2;
                            }

                            @Override
                            public void progress(String key, double percent) {
                                if (audioProgressBar == null) {
                                    return;
                                }
                                // Every progress tick shows the spinner and hides delete and
                                // retry, so the clip cannot be deleted mid-upload.
                                audioProgressBar.setVisibility(View.VISIBLE);
                                audioImageDelete.setVisibility(View.GONE);
                                audioRefresh.setVisibility(View.GONE);
                                linUploadError.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    ToastUtils.show("语音最短为1秒");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // The image view is null before initTipView and after destroyTipView, so stray
                // level updates are ignored.
                if (mStateIV != null) {
                    // The level is bucketed by tens. For example, 7 maps to the first icon, 35 to
                    // case 3, and 70 or more to the last icon.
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

    @OnClick({R.id.audio_image_delete, R.id.tv_doctor_reply_send, R.id.lin_start_audio_play})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.audio_image_delete:
                // Clears both audio values and the error flag, then shows the hold-to-record panel
                // again so a new clip can be recorded.
                mAudioUrl = "";
                mQiNiuId = "";
                uploadErrorStatus = 0;
                linHoldToDoctorReply.setVisibility(View.VISIBLE);
                linHaveAudio.setVisibility(View.GONE);
                viewOnClickStatus();
                break;

            case R.id.tv_doctor_reply_send:
                // A tap that the helper reports as a double click is ignored.
                if (UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                final String trim = editDoctorReplyContent.getText().toString().trim();

                // A failed upload blocks sending. With an uploaded clip, text is optional, but any
                // text given must be at least 10 trimmed characters. Without one, at least 10
                // characters are required. For example, audio plus "ok" is refused, audio alone is
                // sent, and 12 characters alone are sent with an empty qiniu id.
                if (uploadErrorStatus == 2) {
                    ToastUtils.show("语音上传失败，请重新上传");
                } else if (!TextUtils.isEmpty(mQiNiuId) && !TextUtils.isEmpty(mAudioUrl)) {
                    if (!TextUtils.isEmpty(trim)) {
                        if (trim.length() >= 10) {
                            mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, trim, mQiNiuId, replyId);
                        } else {
                            ToastUtils.show("最少输入10个字");
                        }

                    } else {
                        mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, trim, mQiNiuId, replyId);
                    }
                } else {
                    if (!TextUtils.isEmpty(trim)) {
                        if (trim.length() >= 10) {
                            mADoctorReplyPatPresenter.feedbackReply(planId, taskId, taskItemId, trim, mQiNiuId, replyId);
                        } else {
                            ToastUtils.show("最少输入10个字");
                        }

                    } else {
                        ToastUtils.show("请先输入康复情况或者录制语音回复");
                    }
                }
                break;

            case R.id.lin_start_audio_play:
                // Plays the local path until the upload succeeds, then the returned key.
                if (!TextUtils.isEmpty(mAudioUrl)) {
                    AudioPlayManager.getInstance().startPlay(DoctorReplyPatActivity.this, mAudioUrl, new IAudioPlayListener() {
                        @Override
                        public void onStart(String url) {

                            animationDrawable.start();
                        }

                        @Override
                        public void onStop(String url) {
                            animationDrawable.stop();
                        }

                        @Override
                        public void onComplete(String url) {
                            animationDrawable.stop();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交按钮状态
     */
    private void viewOnClickStatus() {
        // Enabled when a clip is uploaded or any non-blank text exists. The 10-character minimum
        // is checked only on send, so 3 characters enable the button, but pressing it shows a
        // toast.
        if (!TextUtils.isEmpty(mQiNiuId) && !TextUtils.isEmpty(mAudioUrl)) {
            tvDoctorReplySend.setSelected(true);
            tvDoctorReplySend.setEnabled(true);
        } else {
            String trim = editDoctorReplyContent.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                tvDoctorReplySend.setSelected(true);
                tvDoctorReplySend.setEnabled(true);
            } else {
                tvDoctorReplySend.setSelected(false);
                tvDoctorReplySend.setEnabled(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared player when this screen is no longer visible.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the shared recorder so it keeps no listener from this destroyed screen;
        // unbind then nulls the views that the upload callbacks check.
        MyAudioRecordManager.getInstance(this).setAudioRecordListener(null);
        if (unbinder != null) {
            unbinder.unbind();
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

    /**
     * 判断是否取消
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    private boolean isCancelled(View v, MotionEvent event) {

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // Cancel zone: the raw x lies outside the view's horizontal span, or the raw y is more
        // than 40 px above its top edge. Dragging below it does not cancel. With the top at 800, y
        // 755 cancels and 765 does not.
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
