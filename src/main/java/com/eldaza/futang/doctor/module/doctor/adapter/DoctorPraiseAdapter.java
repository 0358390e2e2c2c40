package com.eldaza.futang.doctor.module.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

/**
 * Patients' comments on the doctor's home page: who, when, the rating and the text.
 */
public class DoctorPraiseAdapter extends RecyclerView.Adapter<DoctorPraiseAdapter.ViewHolder> {
    private Context mContext;
    private List<MyPraiseBean.CommentBean> mList;

    public DoctorPraiseAdapter(Context context, List<MyPraiseBean.CommentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_praise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyPraiseBean.CommentBean bean = mList.get(position);
        GlideUtils.loadUserImage(mContext, bean.getPatAvatar(), holder.ivHeader);
        holder.tvName.setText(bean.getPatName());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvScore.setText(bean.getEvaluateLabel());
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;
        TextView tvTime;
        TextView tvScore;
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_pat_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
