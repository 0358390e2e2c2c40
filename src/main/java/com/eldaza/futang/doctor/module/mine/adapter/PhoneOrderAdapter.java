/*
 * Lists phone appointment orders in a RecyclerView. Each row shows one QueryAptOrderItem's patient
 * avatar, name and age, the start time and the call status. The list comes in through the
 * constructor and addAll refills it in place. onBindViewHolder fills a row and colours the status
 * badge by call status code. A tap on the row's layout reports its position to the listener set
 * with setOnItemClickListener.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.QueryAptOrderItem;

import java.util.List;

public class PhoneOrderAdapter extends RecyclerView.Adapter<PhoneOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so addAll's clear and refill also change it
     * for the caller. It must not be null, because getItemCount reads its size.
     */
    private List<QueryAptOrderItem> aptOrderItemList;
    private OnItemClickListener onItemClickListener;

    public PhoneOrderAdapter(Context mContext, List<QueryAptOrderItem> aptOrderItemList) {
        this.mContext = mContext;
        this.aptOrderItemList = aptOrderItemList;
    }

    @Override
    public PhoneOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_phone_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhoneOrderAdapter.ViewHolder holder, final int position) {
        QueryAptOrderItem aptOrderItem = aptOrderItemList.get(position);
        // A null entry still counts as a row, but this bind sets no data and no click handler for
        // it.
        if (aptOrderItem != null) {
            // Glide shows the default patient avatar until the image loads.
            Glide.with(mContext).load(aptOrderItem.getPatAvatar()).placeholder(R.mipmap.ic_patient_default_avatar).into(holder.ivPhoneOrderHeader);
            holder.tvPhoneOrderTime.setText(aptOrderItem.getAptStartTime());
            holder.tvPhoneOrderName.setText(aptOrderItem.getPatName());
            holder.tvPhoneOrderAge.setText(aptOrderItem.getPatAge());
            holder.tvPhoneOrderState.setText(aptOrderItem.getCallStatusLabel());
            // The badge text comes from the label set above, and only the colours depend on the
            // code. For example, 1 gives blue text on a blue background, 2 and 3 share red text on
            // a yellow background, and any other value, such as 0, falls to grey.
            switch (aptOrderItem.getCallStatus()) {
                case 1:
                    holder.tvPhoneOrderState.setTextColor(mContext.getResources().getColor(R.color.c3956EE));
                    holder.tvPhoneOrderState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner8_blue));
                    break;
                case 2:
                case 3:
                    holder.tvPhoneOrderState.setTextColor(mContext.getResources().getColor(R.color.color_cEF695D));
                    holder.tvPhoneOrderState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner8_yellow));
                    break;
                default:
                    holder.tvPhoneOrderState.setTextColor(mContext.getResources().getColor(R.color.color_c999999));
                    holder.tvPhoneOrderState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner8_grey));
                    break;
            }

            // The handler is set on each bind because a recycled holder keeps the handler of its
            // last item. The position it reports is the one captured at this bind.
            holder.rlPhoneOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return aptOrderItemList.size();
    }

    public void addAll(List<QueryAptOrderItem> aptOrderItems) {
        // A null list is ignored and the current rows stay. An empty list clears them. In both
        // non-null cases every row is redrawn.
        if (aptOrderItems != null) {
            aptOrderItemList.clear();
            aptOrderItemList.addAll(aptOrderItems);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only the tapped row's position is passed, not the order item.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_phone_order)
        RelativeLayout rlPhoneOrder;
        @BindView(R.id.iv_phone_order_header)
        ImageView ivPhoneOrderHeader;
        @BindView(R.id.tv_phone_order_time)
        TextView tvPhoneOrderTime;
        @BindView(R.id.tv_phone_order_state)
        TextView tvPhoneOrderState;
        @BindView(R.id.tv_phone_order_name)
        TextView tvPhoneOrderName;
        @BindView(R.id.tv_phone_order_age)
        TextView tvPhoneOrderAge;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
