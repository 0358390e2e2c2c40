/*
 * Shows HomeNewNotiBean notices as rows with publish time, title, read state and an optional icon,
 * and reports taps back to the caller through a position callback. The caller builds the adapter
 * with a context and a list, and may register an OnItemClickListener at any time. When a row is
 * tapped, the listener receives the row's bound position; no navigation happens here.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.eldaza.futang.doctor.module.main.entity.HomeNewNotiBean;

import java.util.List;

public class NewHomeNotiAdapter extends RecyclerView.Adapter<NewHomeNotiAdapter.ViewHolder> {
    Context context;
    List<HomeNewNotiBean> list;

    public NewHomeNotiAdapter(Context context, List<HomeNewNotiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_list_item_update, null);
        NewHomeNotiAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeNewNotiBean orderBean = list.get(position);
        holder.time.setText(orderBean.getPublishTime());
        holder.content.setText(orderBean.getTitle());
        // readStatus 0 colours the title with text_color; any other value uses color_c808080.
        if (orderBean.getReadStatus() == 0) {
            holder.content.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            holder.content.setTextColor(context.getResources().getColor(R.color.color_c808080));
        }
        // The icon is shown and loaded with Glide only when getNoticeIcon is neither null nor
        // empty. Otherwise the view is hidden, which also hides an icon left over from a recycled
        // row.
        if (!TextUtils.isEmpty(orderBean.getNoticeIcon())) {
            holder.mImageHotIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(orderBean.getNoticeIcon()).into(holder.mImageHotIcon);
        } else {
            holder.mImageHotIcon.setVisibility(View.GONE);
        }

        // The right arrow is hidden on every row, whatever the data.
        holder.mineItemRightIv.setVisibility(View.GONE);

        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks; with none set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The reported position is the one passed in at bind time.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Optional callback; it stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_update_time)
        TextView time;
        @BindView(R.id.tv_update_content)
        TextView content;
        @BindView(R.id.mine_item_right_iv)
        ImageView mineItemRightIv;
        @BindView(R.id.image_hot_icon)
        ImageView mImageHotIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
