/*
 * Binds one order per row: avatar through Glide, then name, age, gender text, info, visit time and
 * department. A tapped row's position goes to the listener. The list is read at bind time, so it
 * must stay in step with the notifications the caller sends.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;

import java.util.List;

/**
 * The outpatients of the selected day in PatientListActivity, one row per order (same row as the
 * grouped registration history). A tap reports the row's position.
 */
public class PatientDataListAdapter extends RecyclerView.Adapter<PatientDataListAdapter.ViewHolder> {
    private List<OrdersBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The caller's list is kept, not copied; the caller refills it and notifies.
     */
    public PatientDataListAdapter(List<OrdersBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_patient_new_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OrdersBean ordersBean = mDataList.get(position);
        // Glide.with(mContext) ties the request to that context's lifecycle. A failed load shows
        // the default avatar instead.
        Glide.with(mContext).load(ordersBean.getPatAvatar()).error(R.mipmap.ic_patient_default_avatar).into(holder.ivHeader);
        holder.tvDisplayName.setText(ordersBean.getPatName());
        holder.tvAge.setText(ordersBean.getPatAge());
        // The int gender code is turned into display text by DbDataTransformer.getGender.
        holder.tvSex.setText(DbDataTransformer.getGender(ordersBean.getPatGender()));
        holder.tvContent.setText(ordersBean.getInfo());
        holder.tvTime.setText(ordersBean.getVisitTime());
        // tvStatusName shows the department name here.
        holder.tvStatusName.setText(ordersBean.getDeptName());
        // A new listener is set on each bind, so a recycled row never reports the position it
        // showed before. The captured position is the index at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each child view once per inflated row, so binds only set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvDisplayName;
        TextView tvAge;
        TextView tvSex;
        TextView tvContent;
        TextView tvTime;
        TextView tvStatusName;

        ViewHolder(View view) {
            super(view);
            ivHeader = view.findViewById(R.id.ivHeader);
            tvDisplayName = view.findViewById(R.id.tvDisplayName);
            tvAge = view.findViewById(R.id.tvAge);
            tvSex = view.findViewById(R.id.tvSex);
            tvContent = view.findViewById(R.id.tvContent);
            tvTime = view.findViewById(R.id.tvTime);
            tvStatusName = view.findViewById(R.id.tvStatusName);
        }
    }
}
