/*
 * Builds the detail card for each task of a follow-up plan: a numbered title, an optional start
 * time and one section per task item. The card layout holds four section views. On every bind,
 * convert detaches all four and then re-attaches them in taskItemList order, one for each item
 * whose taskType (1 to 4) comes with a non-null content object. Each attached section gets a
 * completion badge and its content, and sections for types 1, 3 and 4 also get a nested
 * FeedbackReplyListAdapter. The plan-level visitStatus given at construction decides for every
 * section whether completion badges appear at all.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.audio.IAudioPlayListener;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.utils.NumberToChineseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个任务的适配器
 */
public class PatientFollowUpPlanInfoTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {

    /**
     * Used only for the article list's layout manager; the other calls use mContext, which is
     * inherited from BaseQuickAdapter.
     */
    private Context context;
    /**
     * Status of the whole plan. Only 3, 4 or 5 shows the per-section completion badges, and the
     * value is passed on to each FeedbackReplyListAdapter. No shown code changes it after
     * construction, so a status change needs a new adapter.
     */
    private int visitStatus = 0;

    public PatientFollowUpPlanInfoTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> data, int visitStatus) {
        super(R.layout.item_follow_up_detail_task, data);
        this.context = context;
        this.visitStatus = visitStatus;
    }

    /**
     * Runs for every bind, including reused holders, so each path must reset every view it
     * touches.
     */
    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO item) {

        // The number comes from the row position, not from the task data. Position 0 becomes 1, is
        // converted by NumberToChineseUtils and is wrapped as 第…次任务, so reordering the data
        // renumbers the titles.
        String taskName = "第" + NumberToChineseUtils.int2chineseNum(helper.getAdapterPosition() + 1) + "次任务";
        helper.setText(R.id.taskNameTv, taskName);

        // In this BaseViewHolder, setGone(id, true) makes the view visible and false makes it
        // GONE. The start time therefore shows only when executionTimeCn is non-empty.
        if (!TextUtils.isEmpty(item.executionTimeCn)) {
            helper.setText(R.id.beginTimeTv, item.executionTimeCn);
            helper.setGone(R.id.beginTimeTv, true);
        } else {
            helper.setGone(R.id.beginTimeTv, false);
        }

        ViewGroup outerLayout = helper.getView(R.id.item_follow_up_detail_task_outer_layout);
        View medicalAdviceLayout = helper.getView(R.id.medicalAdviceLayout);
        View noticeOfAppointmentLayout = helper.getView(R.id.noticeOfAppointmentLayout);
        View readLayout = helper.getView(R.id.readLayout);
        View reminderLayout = helper.getView(R.id.reminderLayout);

        // Detaches all four sections so a recycled holder starts empty. Each matching task item
        // then appends its section, so on-screen order follows taskItemList. A section view can
        // have only one parent, so a second item of the same type makes addView throw, and the
        // catch below ends the loop.
        outerLayout.removeView(medicalAdviceLayout);
        outerLayout.removeView(noticeOfAppointmentLayout);
        outerLayout.removeView(readLayout);
        outerLayout.removeView(reminderLayout);

        // A null taskItemList, a null content entity or any other exception is caught below. The
        // card is then left partly bound, with whatever sections were already attached.
        try {
            for (DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO bean : item.taskItemList) {
                DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO.Content contentEntity = bean.getContentEntity();
                // Each branch needs both the type code and its matching content object. An item
                // that fails, such as type 1 with a null enjoin, is skipped, and its section stays
                // detached.
                if (bean.taskType == 1 && contentEntity.enjoin != null) {
                    outerLayout.addView(medicalAdviceLayout);
                    medicalAdviceLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.medicalAdviceTv, contentEntity.enjoin.summary);
                    // Badges appear only for plans in statuses 3 to 5. For 1, 2 or any other value
                    // the badge view is set GONE.
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {//状态：1待接受，2未接受，3执行中，4已完成，5已关闭
                        helper.setGone(R.id.tv_plan_info_edical_advice_status, true);
                        // All four branches repeat this badge logic. finishFlag 1 gives the
                        // completed styling, and delayedFlag 1 then changes the label to 延期完成
                        // followed by finishTime. Any other finishFlag gives 待完成 with the pending
                        // styling.
                        if (1 == bean.finishFlag) {
                            helper.setTextColor(R.id.tv_plan_info_edical_advice_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (bean.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_edical_advice_status, "延期完成" + bean.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_edical_advice_status, "已完成");
                            }
                            helper.setBackgroundRes(R.id.tv_plan_info_edical_advice_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_edical_advice_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_edical_advice_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundRes(R.id.tv_plan_info_edical_advice_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_edical_advice_status, false);
                    }

                    LinearLayout lin_start_audio_play = helper.getView(R.id.lin_start_audio_play);
                    ImageView image_Playing = helper.getView(R.id.image_Playing);
                    TextView tv_audio_duration = helper.getView(R.id.tv_audio_duration);
                    // The duration is multiplied by 1000 before formatting, so 65 becomes 65000.
                    String text = TimeFormatUtil.formatDateTimeLeft(contentEntity.enjoin.getDuration() * 1000, TimeFormatUtil.TimeLeft.ALL);
                    tv_audio_duration.setText(text);

                    if (!TextUtils.isEmpty(contentEntity.enjoin.getAudio_url())) {
                        lin_start_audio_play.setVisibility(View.VISIBLE);
                        // The image resource is reset on each bind and its drawable is captured,
                        // so the click listener animates this bind's drawable. The cast depends on
                        // that resource being an animation drawable; if it is not, the exception
                        // goes to the catch below.
                        image_Playing.setImageResource(R.drawable.audio_animation_right_list);
                        AnimationDrawable animationDrawable = (AnimationDrawable) image_Playing.getDrawable();
                        // 播放声音
                        lin_start_audio_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs later, on tap, outside the try block, so the catch below
                                // does not cover exceptions raised here. Playback callbacks start
                                // the animation on onStart and stop it on onStop or onComplete.
                                AudioPlayManager.getInstance().startPlay(mContext, contentEntity.enjoin.getAudio_url(), new IAudioPlayListener() {
                                    @Override
                                    public void onStart(String filePath) {
                                        animationDrawable.start() ;
                                    }

                                    @Override
                                    public void onStop(String filePath) {
                                        animationDrawable.stop();
                                    }
                                    @Override
                                    public void onComplete(String filePath) {
                                        animationDrawable.stop();
                                    }
                                });
                            }
                        });
                    } else {
                        lin_start_audio_play.setVisibility(View.GONE);
                    }

                    // A new reply adapter is built on every bind. A null reply list clears the
                    // adapter so a recycled holder does not keep the previous task's replies. The
                    // notice and reminder sections repeat this with their own RecyclerViews.
                    if (bean.feedbackReplyList != null) {
                        FeedbackReplyListAdapter adapter = new FeedbackReplyListAdapter(mContext, bean.feedbackReplyList, bean.replySurplusCount, visitStatus);
                        RecyclerView recyclerView = helper.getView(R.id.medicalAdvice_recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                    } else {
                        ((RecyclerView) helper.getView(R.id.medicalAdvice_recyclerView)).setAdapter(null);
                    }

                } else if (bean.taskType == 2 && contentEntity.articleList != null) {
                    outerLayout.addView(readLayout);
                    readLayout.setVisibility(View.VISIBLE);
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_article_status, true);
                        if (1 == bean.finishFlag) {
                            helper.setTextColor(R.id.tv_plan_info_article_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (bean.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_article_status, "延期完成" + bean.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_article_status, "已完成");
                            }
                            helper.setBackgroundRes(R.id.tv_plan_info_article_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_article_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_article_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundRes(R.id.tv_plan_info_article_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_article_status, false);
                    }
                    // Article clicks open the tapped article's publishUrl through
                    // ActivityJumpUtils. The position indexes contentEntity.articleList, which is
                    // the same list this adapter displays.
                    PatientFollowUpPlanInfoTaskArticleAdapter readAdapter = new PatientFollowUpPlanInfoTaskArticleAdapter(contentEntity.articleList);
                    RecyclerView readRecyclerView = helper.getView(R.id.articleRv);
                    readRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    readRecyclerView.setAdapter(readAdapter);
                    readAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActivityJumpUtils.openHomeWebActivity(mContext, contentEntity.articleList.get(position).publishUrl);
                        }
                    });

                } else if (bean.taskType == 3 && contentEntity.notice != null) {
                    outerLayout.addView(noticeOfAppointmentLayout);
                    noticeOfAppointmentLayout.setVisibility(View.VISIBLE);
                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_appointment_ways_status, true);
                        if (1 == bean.finishFlag) {
                            helper.setTextColor(R.id.tv_plan_info_appointment_ways_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (bean.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_appointment_ways_status, "延期完成" + bean.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_appointment_ways_status, "已完成");
                            }
                            helper.setBackgroundRes(R.id.tv_plan_info_appointment_ways_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_appointment_ways_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_appointment_ways_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundRes(R.id.tv_plan_info_appointment_ways_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_appointment_ways_status, false);
                    }

                    // A non-empty typeCn takes priority. Otherwise type 1 shows 医院门诊, and every
                    // other value, for example 0 or 2, shows 在线问诊.
                    if (!TextUtils.isEmpty(contentEntity.notice.typeCn)) {
                        helper.setText(R.id.appointmentWaysTv, contentEntity.notice.typeCn);
                    } else {
                        String appointmenetWays = (contentEntity.notice.type == 1) ? "医院门诊" : "在线问诊";
                        helper.setText(R.id.appointmentWaysTv, appointmenetWays);
                    }
                    helper.setText(R.id.examinationItemsTv, contentEntity.notice.inspect);
                    helper.setText(R.id.appointmentDescTv, contentEntity.notice.summary);
                    helper.setText(R.id.riskDescTv, contentEntity.notice.risk);
                    if (bean.feedbackReplyList != null) {
                        FeedbackReplyListAdapter adapter = new FeedbackReplyListAdapter(mContext, bean.feedbackReplyList, bean.replySurplusCount, visitStatus);
                        RecyclerView recyclerView = helper.getView(R.id.notice_recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                    } else {
                        ((RecyclerView) helper.getView(R.id.notice_recyclerView)).setAdapter(null);
                    }
                } else if (bean.taskType == 4 && contentEntity.reminder != null) {
                    outerLayout.addView(reminderLayout);
                    reminderLayout.setVisibility(View.VISIBLE);

                    if (visitStatus == 3 || visitStatus == 4 || visitStatus == 5) {
                        helper.setGone(R.id.tv_plan_info_reminder_status, true);
                        if (1 == bean.finishFlag) {
                            helper.setTextColor(R.id.tv_plan_info_reminder_status, mContext.getResources().getColor(R.color.c16CC8D));
                            if (bean.delayedFlag == 1) {
                                helper.setText(R.id.tv_plan_info_reminder_status, "延期完成" + bean.finishTime);
                            } else {
                                helper.setText(R.id.tv_plan_info_reminder_status, "已完成");
                            }
                            helper.setBackgroundRes(R.id.tv_plan_info_reminder_status, R.drawable.shape_plan_info_status_close_bg);
                        } else {
                            helper.setText(R.id.tv_plan_info_reminder_status, "待完成");
                            helper.setTextColor(R.id.tv_plan_info_reminder_status, mContext.getResources().getColor(R.color.cFF6C00));
                            helper.setBackgroundRes(R.id.tv_plan_info_reminder_status, R.drawable.shape_plan_info_status_to_be_completed_bg);
                        }
                    } else {
                        helper.setGone(R.id.tv_plan_info_reminder_status, false);
                    }
                    helper.setText(R.id.tv_task_type_reminder_tips, contentEntity.reminder.medicalRemind);
                    // Drugs come first, then health products. Either source may be null and is
                    // skipped, so with both null the RecyclerView shows no rows. The merged list
                    // is created fresh on each bind, so addAll never adds to the source lists.
                    List<MyPlanGoodInfoBean> drugLists = new ArrayList<>();
                    if (contentEntity.reminder.drug != null) {
                        drugLists.addAll(contentEntity.reminder.drug);
                    }
                    if (contentEntity.reminder.health_product != null) {
                        drugLists.addAll(contentEntity.reminder.health_product);
                    }

                    RecyclerView drugsRecyclerViewtask = helper.getView(R.id.recycler_send_task_type_reminder);
                    drugsRecyclerViewtask.setLayoutManager(new LinearLayoutManager(mContext));
                    MyPlanDrugsAdapter myPlanDrugsAdapter = new MyPlanDrugsAdapter(mContext, drugLists);
                    drugsRecyclerViewtask.setAdapter(myPlanDrugsAdapter);

                    if (bean.feedbackReplyList != null) {
                        FeedbackReplyListAdapter adapter = new FeedbackReplyListAdapter(mContext, bean.feedbackReplyList, bean.replySurplusCount, visitStatus);
                        RecyclerView recyclerView = helper.getView(R.id.reminder_recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                    } else {
                        ((RecyclerView) helper.getView(R.id.reminder_recyclerView)).setAdapter(null);
                    }

                }
            }
        } catch (Exception e) {
            // Printing the stack trace is the only handling of a failure. The card stays on screen
            // with whatever was bound before the exception.
            e.printStackTrace();
        }
    }
}
