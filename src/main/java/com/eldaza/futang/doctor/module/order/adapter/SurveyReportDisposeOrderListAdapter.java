/*
 * Keeps its own ArrayList of OrderItemBean, filled only through addAll, and binds each entry into
 * a view_survey_report_item row. Each bind loads the avatar with Glide and fills the text fields
 * from the bean. It also sets a click listener that picks its target activity from the bean's
 * inquiry status when tapped. Either target gets the order id as the only extra, under
 * KEY_SURVEY_REPORT_ORDER_ID.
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
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Report-interpretation orders of the history list: patient, description, status, complaint and
 * submit time. A tap opens the dispose screen while the order is in progress (status 6), else the
 * finished order.
 */
public class SurveyReportDisposeOrderListAdapter extends RecyclerView.Adapter<SurveyReportDisposeOrderListAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Owned by the adapter: entries are copied in, so later changes to the caller's list do not
     * reach the rows until addAll runs again.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();

    public SurveyReportDisposeOrderListAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The presenter hands over its whole accumulated list on every load, so the rows are replaced,
     * not appended.
     */
    public void addAll(List<OrderItemBean> list) {
        // Clearing first means passing an empty list blanks the view; a null list throws from
        // ArrayList.addAll.
        mDataList.clear();
        mDataList.addAll(list);
        // The whole list may differ, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_survey_report_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderItemBean bean = mDataList.get(position);
        // Unlike the inquiry list adapter, no placeholder or error drawable is given here.
        Glide.with(mActivity).load(bean.getAvatarUrl()).into(holder.ivAvatar);
        holder.tvName.setText(bean.getPatName());
        holder.tvAge.setText(bean.getPatAge());
        holder.tvSex.setText(DbDataTransformer.getGender(bean.getPatGender()));
        holder.tvDescription.setText("病情描述：" + bean.getDiseaseDescri());
        holder.tvStatus.setText(bean.getInqStatusLabel());
        holder.tvComplainStatus.setText(bean.getComplainStatusLabel());
        holder.tvTime.setText(bean.getSubmitTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a bean with status 6 opens SurveyReportDisposeActivity, and status 7 or
                // any other value opens SurveyReportDisposedActivity.
                Intent intent = new Intent(mActivity, 6 == bean.getInqStatus()
                        ? SurveyReportDisposeActivity.class : SurveyReportDisposedActivity.class);
                intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", bean.getOrderId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        TextView tvComplainStatus;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvAge;
        TextView tvSex;
        TextView tvDescription;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.survey_item_time_tv);
            tvStatus = view.findViewById(R.id.survey_item_status_tv);
            tvComplainStatus = view.findViewById(R.id.survey_item_complain_status_tv);
            ivAvatar = view.findViewById(R.id.survey_item_avatar_iv);
            tvName = view.findViewById(R.id.survey_item_name_tv);
            tvAge = view.findViewById(R.id.survey_item_age_tv);
            tvSex = view.findViewById(R.id.survey_item_sex_tv);
            tvDescription = view.findViewById(R.id.survey_item_description_tv);
        }
    }
}
