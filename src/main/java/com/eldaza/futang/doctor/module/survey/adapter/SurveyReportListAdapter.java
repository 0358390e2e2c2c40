/*
 * Shows survey report items in a RecyclerView and opens a detail screen for the tapped one. addAll
 * swaps in a new list and refreshes everything. onBindViewHolder then fills each row from its
 * SurveyReportItemBean and picks the time text and the click target by inqStatus. Status 5 opens
 * the apply screen, 6 opens the dispose screen, and any other value opens the disposed screen,
 * each given the item's orderId.
 */
package com.eldaza.futang.doctor.module.survey.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.survey.SurveyReportApplyActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposedActivity;
import com.eldaza.futang.doctor.module.survey.entity.SurveyReportItemBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 功能说明：问卷报告列表适配器.
 * 完成功能：问卷报告项列表适配.
 * 依赖说明：无
 */
public class SurveyReportListAdapter extends RecyclerView.Adapter<SurveyReportListAdapter.ViewHolder> {

    /**
     * Serves as the Glide request context, the Intent source and the launcher for detail screens,
     * and also feeds the inflater.
     */
    private Context mActivity;
    /**
     * Owned by the adapter and replaced as a whole by addAll; getItemCount and onBindViewHolder
     * read it by position.
     */
    private List<SurveyReportItemBean> mDataList;

    private LayoutInflater mLayoutInflater;

    public SurveyReportListAdapter(Context mActivity) {
        this.mActivity = mActivity;

        mDataList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.view_survey_report_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SurveyReportItemBean bean = mDataList.get(position);

        holder.mSurveyItemStatusTv.setText(bean.inqStatusLabel);

        Glide.with(mActivity).load(bean.avatarUrl).into(holder.mSurveyItemAvatarIv);

        holder.mSurveyItemNameTv.setText(bean.patName);
        holder.mSurveyItemAgeTv.setText(bean.patAge);
        // patGender is an int code that DbDataTransformer.getGender turns into display text.
        holder.mSurveyItemSexTv.setText(DbDataTransformer.getGender(bean.patGender));

        holder.mSurveyItemDescriptionTv.setText("病情描述：" + bean.diseaseDescri);

        // Only status 6 shows a countdown, built from the prefix plus replyTimeLeft formatted in
        // the DAY_MINUTE style. Status 5 and every other value show submitTime, so the first and
        // last branches give the same result.
        int inqStatus = bean.inqStatus;

        if (5 == inqStatus) {
            holder.mSurveyItemTimeTv.setText(bean.submitTime);   // 提交时间

        } else if (6 == inqStatus) {
            holder.mSurveyItemTimeTv.setText("剩余：" + TimeFormatUtil.formatDateTimeLeft(bean.replyTimeLeft , TimeFormatUtil.TimeLeft.DAY_MINUTE));  // 剩余回复时间

        } else {
            holder.mSurveyItemTimeTv.setText(bean.submitTime);   // 提交时间
        }


        // A new listener is set on every bind, so a recycled row always opens the bean it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 跳转到订单详情
                Intent intent = new Intent();

                // 根据订单状态，跳转到不同的订单详情

                int inqStatus = bean.inqStatus;

                // 待接单订单详情
                if (5 == inqStatus) {
                    intent.setClass(mActivity, SurveyReportApplyActivity.class);
                }

                // 待处置订单详情
                else if (6 == inqStatus) {
                    intent.setClass(mActivity, SurveyReportDisposeActivity.class);
                }

                // 其余状态的订单详情
                else {
                    intent.setClass(mActivity, SurveyReportDisposedActivity.class);
                }

                intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", bean.orderId);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces rather than appends: the list is cleared first, so passing an empty collection
     * empties the view, and notifyDataSetChanged redraws every row.
     */
    public void addAll(Collection<? extends SurveyReportItemBean> collection) {

        mDataList.clear();

        mDataList.addAll(collection);

        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. Its constructor binds them through ButterKnife, which needs each
     * field to be non-private and annotated with an id that exists in the item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.survey_item_time_tv)
        TextView mSurveyItemTimeTv;
        @BindView(R.id.survey_item_status_tv)
        TextView mSurveyItemStatusTv;
        @BindView(R.id.survey_item_complain_status_tv)
        TextView mSurveyItemComplainStatusTv;
        @BindView(R.id.survey_item_avatar_iv)
        CircleImageView mSurveyItemAvatarIv;
        @BindView(R.id.survey_item_name_tv)
        TextView mSurveyItemNameTv;
        @BindView(R.id.survey_item_age_tv)
        TextView mSurveyItemAgeTv;
        @BindView(R.id.survey_item_sex_tv)
        TextView mSurveyItemSexTv;
        @BindView(R.id.survey_item_user_rl)
        RelativeLayout mSurveyItemUserRl;
        @BindView(R.id.survey_item_description_tv)
        TextView mSurveyItemDescriptionTv;

        ViewHolder(View inflate) {
            super(inflate);

            ButterKnife.bind(this, inflate);
        }

    }
}
