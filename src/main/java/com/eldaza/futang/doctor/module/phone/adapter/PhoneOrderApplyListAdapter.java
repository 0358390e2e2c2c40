/*
 * Binds order items to rows of a RecyclerView and starts PatientDetailActivity on tap. The status,
 * time and content text and the page to open come from four protected hooks, which subclasses may
 * override to reuse the same layout, binding and click path for other order lists. The list is
 * read directly on every bind and count.
 */
package com.eldaza.futang.doctor.module.phone.adapter;

import android.content.Context;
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
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.util.List;

/**
 * New phone-consultation applications: patient, package, disease, apply status and time. A tap
 * opens the patient detail on its records page with the order's chat session.
 */
public class PhoneOrderApplyListAdapter extends RecyclerView.Adapter<PhoneOrderApplyListAdapter.ViewHolder> {
    /**
     * Held by reference; after changing it the caller must call a notify method before the next
     * layout.
     */
    protected List<OrderItemBean> mDataList;
    protected Context mContext;

    /**
     * The caller's list is kept, not copied; the caller refills it and notifies.
     */
    public PhoneOrderApplyListAdapter(List<OrderItemBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     * The PatientDetailActivity page a tap opens: 0 visit records, 1 chat.
     */
    protected int getDetailPage() {
        return 0;
    }

    /**
     * The default row shows the application's apply status.
     */
    protected String getStatusText(OrderItemBean bean) {
        return bean.getApplyStatusLabel();
    }

    /**
     * The default row shows when the application was submitted.
     */
    protected String getTimeText(OrderItemBean bean) {
        return bean.getSubmitTime();
    }

    /**
     * Joins the disease name and description with one space, for example "Fever" and "three days"
     * give "Fever three days".
     */
    protected String getContentText(OrderItemBean bean) {
        return bean.getDiseaseName() + " " + bean.getDiseaseDescri();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_phone_order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderItemBean bean = mDataList.get(position);
        // The default avatar shows while loading and also when the load fails.
        Glide.with(mContext).load(bean.getAvatarUrl()).placeholder(R.mipmap.ic_patient_default_avatar)
                .error(R.mipmap.ic_patient_default_avatar).into(holder.ivAvatar);
        holder.tvName.setText(bean.getPatName());
        // The age and a gender label mapped from the gender code by DbDataTransformer, joined by a
        // space.
        holder.tvAge.setText(bean.getPatAge() + " " + DbDataTransformer.getGender(bean.getPatGender()));
        holder.tvPackage.setText(bean.getPackageName());
        holder.tvContent.setText(getContentText(bean));
        holder.tvStatus.setText(getStatusText(bean));
        holder.tvTime.setText(getTimeText(bean));
        // Reset on every bind so a recycled row opens its current order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PatientDetailActivity.class);
                intent.putExtra("KEY_RONG_TARGET_ID", bean.getTargetId());
                // The page index from getDetailPage, so subclasses change only which page opens.
                intent.putExtra("status", getDetailPage());
                // The session type is sent under two keys, for the conversation and for the chat
                // session.
                intent.putExtra("KEY_CONVERSATION_TYPE", bean.getSessionType());
                intent.putExtra("patId", bean.getPatId());
                intent.putExtra("KEY_IM_SESSION_ID", bean.getSessionId());
                intent.putExtra("KEY_IM_SESSION_TYPE", bean.getSessionType());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list size directly; there is no separate copy.
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvAge;
        TextView tvPackage;
        TextView tvContent;
        TextView tvStatus;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_phone_order_avatar);
            tvName = view.findViewById(R.id.tv_phone_order_name);
            tvAge = view.findViewById(R.id.tv_phone_order_age);
            tvPackage = view.findViewById(R.id.tv_phone_order_package);
            tvContent = view.findViewById(R.id.tv_phone_order_content);
            tvStatus = view.findViewById(R.id.tv_phone_order_status);
            tvTime = view.findViewById(R.id.tv_phone_order_time);
        }
    }
}
