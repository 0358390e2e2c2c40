/*
 * Shows a rounded thumbnail for each media item from its picUrl, with a play icon overlay when the
 * adapter is built for videos.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MediaInfoBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class MediaInfoAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {

    private Context mContext;
    private int mediaType;

    public MediaInfoAdapter(List<MediaInfoBean> mData, Context mContext, int mediaType) {
        super(R.layout.item_media_info, mData);
        this.mContext = mContext;
        this.mediaType = mediaType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfoBean item) {
        // Only mediaType 1 shows the play icon and any other value hides it;
        // FeedbackReplyListAdapter passes 1 for videos and 0 for images.
        if (mediaType == 1) {
            helper.setGone(R.id.image_video_play, true);
        } else {
            helper.setGone(R.id.image_video_play, false);
        }

        // Thumbnails for both media types are loaded from picUrl.
        GlideUtils.loadRoundCornersImage(mContext, item.picUrl, (ImageView) helper.getView(R.id.image_media_source), 0, 2);
    }
}
