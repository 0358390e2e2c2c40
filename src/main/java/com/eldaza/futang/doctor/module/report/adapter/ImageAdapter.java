/*
 * Shows a list of picture url strings as rounded-corner thumbnails through GlideUtils. A tap on a
 * thumbnail passes its position and type 1 to the listener. With no listener set, taps do nothing.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

/**
 * Thumbnails of picture urls; a tap reports the position (type 1).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as given; a null list yields zero items, but a null entry is handed to the image loader
     * as is.
     */
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    public ImageAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_image_bean_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every bind reloads into the recycled ImageView, so the previous picture is replaced. The
        // 10 and 2 are passed straight through to GlideUtils.
        GlideUtils.loadRoundCornersImage(mContext, mList.get(position), holder.imageView, 10, 2);
        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes the adapter empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_select);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
