/*
 * Lists common phrases read-only so that one can be picked. Each row shows the phrase, hides the
 * edit icon and, when tapped, reports its position to a listener set through
 * setOnItemClickListener. The adapter keeps the caller's list itself, so the caller maps the
 * reported position back into that same list, and changes to it appear after the caller notifies
 * the adapter.
 */
package com.eldaza.futang.doctor.module.commonwords.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.List;

public class SelectCommonLanguageAdapter extends RecyclerView.Adapter<SelectCommonLanguageAdapter.ViewHolder> {
    private List<CommonLanguageBean> mCommonList;
    private Context mContext;
    /**
     * Null until setOnItemClickListener runs; taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectCommonLanguageAdapter(List<CommonLanguageBean> mCommonList, Context mContext) {
        // Stores the reference, not a copy. It must be non-null, because getItemCount calls size
        // on it.
        this.mCommonList = mCommonList;
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_language_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CommonLanguageBean bean = mCommonList.get(position);
        if (bean != null) {
            holder.commonContentTv.setText(bean.content);
            // GONE rather than INVISIBLE, so the shared row layout keeps no space for the icon.
            holder.commonEditIv.setVisibility(View.GONE);
        }
        // Set even when the bean is null. It reports the position passed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommonList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.common_edit_iv)
        ImageView commonEditIv;
        @BindView(R.id.common_content_tv)
        TextView commonContentTv;
        @BindView(R.id.common_audit_status)
        TextView commonAuditStatus;
        /**
         * ButterKnife.bind fills these fields through
         * SelectCommonLanguageAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
