/*
 * Renders survey order rows in a RecyclerView. addAll replaces the backing list, and
 * onBindViewHolder fills the common views from each SurveyListBean, then calls onBindRow for the
 * per-row action. Subclasses change the layout through getItemLayout and the action through
 * onBindRow. The base action opens the dispose screen with the order id.
 */
package com.eldaza.futang.doctor.module.survey.news.adapter;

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
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's own report-interpretation orders: patient, description, status and submit time. A
 * tap opens the dispose screen of the order.
 */
public class SureryMyPatientAdapter extends RecyclerView.Adapter<SureryMyPatientAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to start activities and to load avatars.
     */
    protected Activity mActivity;
    /**
     * Owned by the adapter; addAll copies entries into it, so the caller's list is not kept.
     */
    protected List<SurveyListBean> mDataList = new ArrayList<>();

    public SureryMyPatientAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The presenter hands over its whole accumulated list on every load, so the rows are replaced,
     * not appended.
     */
    public void addAll(List<SurveyListBean> list) {
        // Clearing first means a call with an empty list leaves no rows; a null list would throw
        // at addAll.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Overridden by the pool adapter to use the layout that has the accept button.
     */
    protected int getItemLayout() {
        return R.layout.view_survey_report_item;
    }

    /**
     * Runs last in onBindViewHolder, so a subclass can replace the click wiring without redoing
     * the text.
     */
    protected void onBindRow(ViewHolder holder, final SurveyListBean bean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SurveyReportDisposeActivity.class);
                // The order id is the only value the dispose screen receives, under this extra
                // key.
                intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", bean.getOrderId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mActivity).inflate(getItemLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SurveyListBean bean = mDataList.get(position);
        Glide.with(mActivity).load(bean.getAvatarUrl()).into(holder.ivAvatar);
        holder.tvName.setText(bean.getPatName());
        holder.tvAge.setText(bean.getPatAge());
        // The int gender code is turned into display text by DbDataTransformer.
        holder.tvSex.setText(DbDataTransformer.getGender(bean.getPatGender()));
        // The description gets a fixed Chinese prefix; a null description would appear as the text
        // null after it.
        holder.tvDescription.setText("病情描述：" + bean.getDiseaseDescri());
        holder.tvStatus.setText(bean.getInqStatusLabel());
        holder.tvTime.setText(bean.getSubmitTime());
        onBindRow(holder, bean);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvAge;
        TextView tvSex;
        TextView tvDescription;
        /**
         * tvAccept is looked up for every layout, but only the pool adapter's onBindRow uses it.
         */
        TextView tvAccept;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.survey_item_time_tv);
            tvStatus = view.findViewById(R.id.survey_item_status_tv);
            ivAvatar = view.findViewById(R.id.survey_item_avatar_iv);
            tvName = view.findViewById(R.id.survey_item_name_tv);
            tvAge = view.findViewById(R.id.survey_item_age_tv);
            tvSex = view.findViewById(R.id.survey_item_sex_tv);
            tvDescription = view.findViewById(R.id.survey_item_description_tv);
            tvAccept = view.findViewById(R.id.survey_item_accept_tv);
        }
    }
}
