/*
 * Binds a list of HealthAeticleBean to item_select_aeticle rows, each showing title, update time
 * and a tick icon. The adapter keeps no selection state; the icon only mirrors bean.isSelect().
 * Whatever changes a bean must therefore notify the adapter for the row to redraw. Both kinds of
 * tap go to one OnItemClickListener as a type code plus position.
 */
package com.eldaza.futang.doctor.module.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

/**
 * Articles that can be sent into the chat: a tick to choose (several may be chosen), the row to
 * read the article.
 */
public class RongSendAeticleAdapter extends RecyclerView.Adapter<RongSendAeticleAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so later changes to this list show once the adapter is notified.
     */
    private List<HealthAeticleBean> mList;
    private OnItemClickListener onItemClickListener;

    public RongSendAeticleAdapter(Context context, List<HealthAeticleBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_aeticle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HealthAeticleBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getArticleTitle());
        holder.mTvTime.setText(bean.getUpdateTime());
        // ic_dialog_selected is shown when the bean is marked selected, ic_dialog_un_selected
        // otherwise.
        holder.mIvSelect.setImageResource(bean.isSelect() ? R.drawable.ic_dialog_selected : R.drawable.ic_dialog_un_selected);
        //0：选择  1：文章详情
        holder.mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A tap on the tick is handled by the tick alone, so it sends type 0 without
                    // also firing the row listener below.
                    onItemClickListener.onClick(0, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A tap anywhere else on the row sends type 1 for the same position.
                    onItemClickListener.onClick(1, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int selectType, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSelect;
        TextView mTvTitle;
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_select_aeticle.
            mIvSelect = itemView.findViewById(R.id.iv_select);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
