/*
 * Turns a list of visit records into RecyclerView rows, one row per order, and opens the detail
 * screen when a row is tapped. getItemCount rebuilds two parallel row lists from the caller's
 * list, and onBindViewHolder reads both at the same position, so what is bound matches the list as
 * it stood at the last count. Records whose orders are null add no rows.
 */
package com.eldaza.futang.doctor.module.patient.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Visit history of one medical card: one row per visit (type 1) or consultation (type 2) of every
 * record. A tap opens VisitingRecordDetailActivity with the row's order and type.
 */
public class VisitingRecordAdapter extends RecyclerView.Adapter<VisitingRecordAdapter.ViewHolder> {
    /**
     * Held by reference; the adapter reads it but never changes it.
     */
    private List<VisitingRecordBean> mDataList;
    private Context mContext;

    /**
     * The caller's list is kept, not copied; rows are worked out from it on every change.
     */
    public VisitingRecordAdapter(List<VisitingRecordBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     * The record (for its type) and the order of every row, in list order.
     */
    private List<VisitingRecordBean> mRowRecords = new ArrayList<>();
    private List<VisitingRecordBean.OrdersBean> mRowOrders = new ArrayList<>();

    /**
     * Refills both lists together. For record A with orders a1 and a2, and record B with order b1,
     * the rows are (A,a1), (A,a2), (B,b1), so index i in each list belongs to the same row.
     */
    private void buildRows() {
        mRowRecords.clear();
        mRowOrders.clear();
        for (VisitingRecordBean record : mDataList) {
            // A record with null orders is skipped rather than failing.
            if (record.getOrders() != null) {
                for (VisitingRecordBean.OrdersBean order : record.getOrders()) {
                    mRowRecords.add(record);
                    mRowOrders.add(order);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_visiting_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type is stored as a string and parsed here. Any number other than 1 shows as a
        // consultation, and a non-numeric value throws NumberFormatException.
        final int type = Integer.parseInt(mRowRecords.get(position).getType());
        final VisitingRecordBean.OrdersBean order = mRowOrders.get(position);
        holder.tvType.setText(type == 1 ? "就诊" : "问诊");
        holder.tvType.setTextColor(mContext.getResources().getColor(type == 1
                ? R.color.visiting_record_detail_1 : R.color.visiting_record_detail_2));
        holder.tvTime.setText(order.getVisitTime());
        holder.tvDept.setText(order.getDeptName());
        holder.tvDoctor.setText(order.getDoctorName());
        holder.tvInfo.setText(order.getInfo());
        // A new listener is set on every bind, so a recycled holder opens the order it shows now,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VisitingRecordDetailActivity.class);
                Bundle bundle = new Bundle();
                // The order goes in as a Serializable under "bean" and its parsed type as an int
                // under "type".
                bundle.putSerializable("bean", order);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for the count during layout, before binding. Rebuilding here picks up
        // changes to the caller's list after a notify call, at the cost of one pass over every
        // record per call.
        buildRows();
        return mRowOrders.size();
    }

    /**
     * Looks up the five text views once per inflated row so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvDept;
        TextView tvDoctor;
        TextView tvInfo;

        ViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_record_type);
            tvTime = view.findViewById(R.id.tv_record_time);
            tvDept = view.findViewById(R.id.tv_record_dept);
            tvDoctor = view.findViewById(R.id.tv_record_doctor);
            tvInfo = view.findViewById(R.id.tv_record_info);
        }
    }
}
