/*
 * Binds OrderItemBean rows into view_advisory_list_item views and sends a tap to a detail screen.
 * Three protected hooks vary between lists: getTimeText, getContentText and getDetailIntent. The
 * message list overrides all three, and the history list overrides time and intent, while the
 * binding code stays shared. Every bind and count reads mDataList directly, so the caller's list
 * should change on the main thread and be followed by a notify call.
 */
package com.eldaza.futang.doctor.module.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;

import java.util.List;

/**
 * New image-text inquiry applications: patient, disease, status and submit time. A tap opens the
 * application detail, where the doctor accepts or refuses it.
 */
public class OrderApplyListAdapter extends RecyclerView.Adapter<OrderApplyListAdapter.ViewHolder> {
    /**
     * Protected so subclasses can use them. mActivity inflates the rows, scopes the Glide loads
     * and starts the detail activity.
     */
    protected List<OrderItemBean> mDataList;
    protected Activity mActivity;

    /**
     * The caller's list is kept, not copied; the caller refills it and notifies.
     */
    public OrderApplyListAdapter(List<OrderItemBean> dataList, Activity activity) {
        mDataList = dataList;
        mActivity = activity;
    }

    /**
     * The default time column is the submit time; subclasses swap in the finish time or the last
     * message time.
     */
    protected String getTimeText(OrderItemBean bean) {
        return bean.getSubmitTime();
    }

    protected String getContentText(OrderItemBean bean) {
        return "疾病描述：" + bean.getDiseaseDescri();
    }

    /**
     * Only the order id travels in this intent, under the key orderId.
     */
    protected Intent getDetailIntent(OrderItemBean bean) {
        Intent intent = new Intent(mActivity, InqApplyDetailActivity.class);
        intent.putExtra("orderId", bean.getOrderId());
        return intent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView adds the view itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_advisory_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderItemBean bean = mDataList.get(position);
        // The default avatar shows both while loading and when the URL fails.
        Glide.with(mActivity).load(bean.getAvatarUrl()).placeholder(R.mipmap.ic_patient_default_avatar)
                .error(R.mipmap.ic_patient_default_avatar).into(holder.ivAvatar);
        holder.tvName.setText(bean.getPatName());
        holder.tvAge.setText(bean.getPatAge());
        holder.tvSex.setText(DbDataTransformer.getGender(bean.getPatGender()));
        holder.tvIllName.setText("疾病名称：" + bean.getDiseaseName());
        // The description and time go through the hooks, so a subclass's override decides what
        // this shared row shows.
        holder.tvDescription.setText(getContentText(bean));
        holder.tvStatus.setText(bean.getInqStatusLabel());
        holder.tvComplainStatus.setText(bean.getComplainStatusLabel());
        holder.tvTime.setText(getTimeText(bean));
        // A new listener is set on every bind and captures this bind's bean, so a recycled row
        // always opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at tap time through the hook, not at bind time.
                mActivity.startActivity(getDetailIntent(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        TextView tvComplainStatus;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvAge;
        TextView tvSex;
        TextView tvIllName;
        TextView tvDescription;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.advisory_item_time_tv);
            tvStatus = view.findViewById(R.id.advisory_item_status_tv);
            tvComplainStatus = view.findViewById(R.id.advisory_item_complain_status_tv);
            ivAvatar = view.findViewById(R.id.advisory_item_avatar_iv);
            tvName = view.findViewById(R.id.advisory_item_name_tv);
            tvAge = view.findViewById(R.id.advisory_item_age_tv);
            tvSex = view.findViewById(R.id.advisory_item_sex_tv);
            tvIllName = view.findViewById(R.id.advisory_item_ill_name_tv);
            tvDescription = view.findViewById(R.id.advisory_item_description_tv);
        }
    }
}
