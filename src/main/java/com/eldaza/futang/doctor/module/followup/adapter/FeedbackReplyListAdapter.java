/*
 * Renders a feedback thread in which each entry is either a patient feedback (type 1) or a doctor
 * reply (type 2). A patient entry has video and image thumbnail grids and an optional reply
 * button, and a doctor entry has text and a voice list. Reply status and remaining reply count are
 * fixed when the adapter is built, so every patient entry shows the same reply button state.
 * Tapping a thumbnail opens the video player or the photo viewer straight from here.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.followup.bean.FeedbackReplyBean;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackReplyListAdapter extends BaseQuickAdapter<FeedbackReplyBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Replies the doctor may still send; it is also shown in the reply button label.
     */
    private int replySurplusCount;
    private int visitStatus;

    public FeedbackReplyListAdapter(Context context, List<FeedbackReplyBean> remoteOrderListBeans, int replySurplusCount, int visitStatus) {
        super(R.layout.view_feed_back_reply_item, remoteOrderListBeans);
        this.mContext = context;
        this.replySurplusCount = replySurplusCount;
        this.visitStatus = visitStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackReplyBean item) {
        // setGone(id, true) makes a view visible and false hides it, so each branch shows its own
        // block and hides the other one.
        if (item.type == 1) {
            helper.setGone(R.id.lin_patient_reply, true);
            helper.setGone(R.id.lin_doctor_reply, false);

            // The title is built from frequency, so frequency 2 gives 第2次康复情况反馈.
            helper.setText(R.id.tv_pat_reply_title, "第"+item.frequency+"次康复情况反馈");
            helper.setText(R.id.tv_pat_reply_content, item.text);

            //视频
            RecyclerView videosResp_RecyclerView = helper.getView(R.id.videosResp_RecyclerView);
            // Media type 1 makes MediaInfoAdapter draw a play icon over each thumbnail, while the
            // image grid below passes 0; both grids use three columns and are rebuilt on every
            // bind.
            MediaInfoAdapter mediaInfoAdapter = new MediaInfoAdapter(item.videosResp, mContext, 1);
            videosResp_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            videosResp_RecyclerView.setAdapter(mediaInfoAdapter);
            mediaInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the player with the picUrl of the tapped video item.
                    ActivityJumpUtils.openVideoViewActivity(mContext, item.videosResp.get(position).picUrl);
                }
            });

            //图片
            RecyclerView imgsResp_RecyclerView = helper.getView(R.id.imgsResp_RecyclerView);
            MediaInfoAdapter photoAdapter = new MediaInfoAdapter(item.imgsResp, mContext, 0);
            imgsResp_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgsResp_RecyclerView.setAdapter(photoAdapter);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every image URL of this entry is collected and passed under imgList,
                    // together with the tapped index under position.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < item.imgsResp.size(); i++) {
                        imgList.add(item.imgsResp.get(i).picUrl);
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("imgList", imgList);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });


            //状态为3或4时显示回复按钮
            TextView tv_medicalAdvice_doctor_reply_pat = helper.getView(R.id.tv_medicalAdvice_doctor_reply_pat);
            if (visitStatus == 4 || visitStatus == 3) {
                // With a count of 2 the label reads 回复患者(剩余2次), and the click passes the entry's
                // plan, task, task item and feedback ids to the reply screen.
                if (replySurplusCount > 0) {//剩余次数大于零
                    tv_medicalAdvice_doctor_reply_pat.setVisibility(View.VISIBLE);
                    tv_medicalAdvice_doctor_reply_pat.setText("回复患者(剩余" + replySurplusCount + "次)");
                    tv_medicalAdvice_doctor_reply_pat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到医生回复患者页面
                            ActivityJumpUtils.openDoctorReplyPatActivity(mContext, item.planId, item.taskId, item.taskItemId, item.id);
                        }
                    });
                } else {
                    tv_medicalAdvice_doctor_reply_pat.setVisibility(View.GONE);
                }
            } else {
                // Any other status hides the button whatever the remaining count is.
                tv_medicalAdvice_doctor_reply_pat.setVisibility(View.GONE);
            }


        } else if (item.type == 2) {
            helper.setGone(R.id.lin_patient_reply, false);
            helper.setGone(R.id.lin_doctor_reply, true);

            // Doctor replies show text, a creation description and a single-column voice list, and
            // they have no reply button.
            helper.setText(R.id.tv_doctor_reply, item.text);
            helper.setText(R.id.tv_createDesc, item.createDesc);
            helper.setText(R.id.tv_doctor_reply_title,"第"+item.frequency+"次医生回复");


            //语音
            RecyclerView voicesResp_RecyclerView = helper.getView(R.id.voicesResp_RecyclerView);
            VoiceInfoAdapter voiceInfoAdapter = new VoiceInfoAdapter(item.audiosResp, mContext);
            voicesResp_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            voicesResp_RecyclerView.setAdapter(voiceInfoAdapter);

        }
    }


}
