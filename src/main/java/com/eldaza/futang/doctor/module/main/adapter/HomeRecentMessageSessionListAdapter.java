/*
 * Renders recent chat sessions from a caller-owned list. Each row shows the title and last message
 * label from its RecentMessage, a formatted time only when lastMsgTime is positive, and an unread
 * badge capped at 99+. Tap and long-press each go to their own optional listener with the position
 * captured at bind time. Both listeners are rebuilt on every bind, so a row recycled to a new
 * position reports the new one.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.RecentMessage;

import java.util.List;

/**
 * Recent chat sessions on the home page: title, last message, its time and the unread count
 * (hidden at 0). Taps and long-presses report the row position.
 */
public class HomeRecentMessageSessionListAdapter extends RecyclerView.Adapter<HomeRecentMessageSessionListAdapter.ViewHolder> {
    private List<RecentMessage> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public HomeRecentMessageSessionListAdapter(List<RecentMessage> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recent_session, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecentMessage recentMessage = mList.get(position);
        holder.mTvTitle.setText(recentMessage.sessionTitle);
        holder.mTvContent.setText(recentMessage.lastMsgLabel);
        // A lastMsgTime of 0 or below leaves the time blank instead of formatting it.
        holder.mTvTime.setText(recentMessage.lastMsgTime > 0 ? TimeFormatUtil.getTime(recentMessage.lastMsgTime, TimeFormatUtil.SHORT_TIME) : "");
        // Visibility is set on both branches because holders are reused; a badge hidden for one
        // session must be shown again for the next.
        if (recentMessage.unreadNum > 0) {
            holder.mTvUnread.setVisibility(View.VISIBLE);
            // Counts above 99 collapse to a fixed label: 150 shows 99+, 99 shows 99, and 7 shows
            // 7.
            holder.mTvUnread.setText(recentMessage.unreadNum > 99 ? "99+" : String.valueOf(recentMessage.unreadNum));
        } else {
            holder.mTvUnread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onClick(position);
                }
                // Returning true consumes the long press even with no listener set, so the
                // ordinary click does not also fire after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked; a null list throws here.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Has the same method shape as OnItemClickListener but is a separate type, held in its own
     * field.
     */
    public interface OnLongItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvTime;
        TextView mTvUnread;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_session_title);
            mTvContent = itemView.findViewById(R.id.tv_session_content);
            mTvTime = itemView.findViewById(R.id.tv_session_time);
            mTvUnread = itemView.findViewById(R.id.tv_session_unread);
        }
    }
}
