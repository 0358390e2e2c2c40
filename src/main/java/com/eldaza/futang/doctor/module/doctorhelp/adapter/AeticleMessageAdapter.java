/*
 * Binds articles into rows showing title, update time and a tick drawn from each bean's select
 * flag. Taps are only reported to one listener as (position, type); nothing here changes a bean,
 * so a tick changes only after the listener updates the bean and notifies the adapter. Taps are
 * ignored until setOnItemClickListener is called.
 */
package com.eldaza.futang.doctor.module.doctorhelp.adapter;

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
 * Articles offered for an automatic message: a tick to choose one, and the title to read it.
 */
public class AeticleMessageAdapter extends RecyclerView.Adapter<AeticleMessageAdapter.ViewHolder> {
    private Context mContext;
    private List<HealthAeticleBean> mList;
    private int mType;
    private OnItemClickListener onItemClickListener;

    public AeticleMessageAdapter(Context context, List<HealthAeticleBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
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
        // The tick only mirrors bean.isSelect().
        holder.mIvSelect.setImageResource(bean.isSelect() ? R.drawable.ic_dialog_selected : R.drawable.ic_dialog_un_selected);
        //1：点击选择框  2：点击文章
        holder.mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The tick has its own click listener, so a tap on it reports type 1 and does
                    // not also fire the row's type 2.
                    onItemClickListener.onClick(position, 1);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is the caller's list, held by reference; change it there, then notify this
        // adapter.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int pos, int type);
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
            mIvSelect = itemView.findViewById(R.id.iv_select);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
