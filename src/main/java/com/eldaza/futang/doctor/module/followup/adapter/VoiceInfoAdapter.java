/*
 * Shows each MediaInfoBean as an audio row with its duration and a play area. A tap hands the
 * item's picUrl to the AudioPlayManager instance and ties the row's frame animation to the
 * player's start, stop and completion callbacks.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.audio.AudioPlayManager;
import com.eldaza.futang.doctor.module.audio.IAudioPlayListener;
import com.eldaza.futang.doctor.module.followup.bean.MediaInfoBean;

import java.util.List;

public class VoiceInfoAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {

    private Context mContext;

    public VoiceInfoAdapter(List<MediaInfoBean> mData, Context mContext) {
        super(R.layout.item_voice_info, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfoBean item) {

        LinearLayout lin_start_audio = helper.getView(R.id.lin_start_audio_play);
        ImageView imageView = helper.getView(R.id.image_Playing);
        // duration is multiplied by 1000 before formatting, so 65 becomes 65000. The int product
        // stays in range only up to about 2147483.
        helper.setText(R.id.tv_audio_duration, TimeFormatUtil.formatDateTimeLeft(item.duration * 1000, TimeFormatUtil.TimeLeft.ALL));
        // Setting the animation resource on every bind makes getDrawable return an
        // AnimationDrawable, which the cast on the next line requires.
        imageView.setImageResource(R.drawable.audio_animation_right_list);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();

        lin_start_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's animationDrawable and item, so the callbacks
                // animate the icon that was bound when the row was tapped.
                AudioPlayManager.getInstance().startPlay(mContext, item.picUrl, new IAudioPlayListener() {
                    @Override
                    public void onStart(String var1) {//播放开始
                        animationDrawable.start();
                    }

                    @Override
                    public void onStop(String var1) {//播放停止
                        animationDrawable.stop();
                    }

                    @Override
                    public void onComplete(String var1) {//播放完成
                        animationDrawable.stop();
                    }
                });

            }
        });

    }


}
