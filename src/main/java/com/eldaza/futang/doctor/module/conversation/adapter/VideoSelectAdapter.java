/*
 * Lists selectable video courses with a cover image, a name and a selection marker, keeping its
 * own list that addAll replaces wholesale. Tapping a row flips that bean's selected flag in place
 * and redraws the row. It then reports the position, the id as a string and the new state to the
 * listener. Selection lives in the beans, so it survives rebinding but is lost when addAll loads
 * new beans.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.VideoSelectActivity;
import com.eldaza.futang.doctor.module.conversation.entity.CoursesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 视频选择的适配器
 */
public class VideoSelectAdapter extends RecyclerView.Adapter<VideoSelectAdapter.ViewHolder> {
    private Context mContext;
    private VideoSelectActivity.OnVideoSelectedListener mOnVideoSelectedListener;
    private List<CoursesBean> mVideoList;
    public VideoSelectAdapter(Context context) {
        mContext = context;
        mVideoList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item XML's layout params apply, while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CoursesBean coursesBean = mVideoList.get(position);
        Glide.with(mContext).load(coursesBean.coverUrl).into(holder.mVideoItemPicIv);
        holder.mVideoItemNameTv.setText(coursesBean.name);
        holder.mVideoItemSelectedIv.setSelected(coursesBean.selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled before the row is redrawn, so both the redraw and the
                // listener see the new state. For example, false becomes true, the row rebinds
                // with the marker selected, and onSelected receives true.
                coursesBean.selected = !coursesBean.selected;
                notifyItemChanged(position);
                if (null != mOnVideoSelectedListener) {
                    mOnVideoSelectedListener.onSelected(position, String.valueOf(coursesBean.id), coursesBean.selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    public void addAll(List<CoursesBean> list) {
        // Clearing first makes this a replace, not an append. The list's elements are copied into
        // the adapter's own list, so adding to or removing from the caller's list later doesn't
        // reach the adapter.
        mVideoList.clear();
        mVideoList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnVideoSelectedListener(VideoSelectActivity.OnVideoSelectedListener onVideoSelectedListener) {
        mOnVideoSelectedListener = onVideoSelectedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_item_selected_iv)
        ImageView mVideoItemSelectedIv;
        @BindView(R.id.video_item_pic_iv)
        ImageView mVideoItemPicIv;
        @BindView(R.id.video_item_name_tv)
        TextView mVideoItemNameTv;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
