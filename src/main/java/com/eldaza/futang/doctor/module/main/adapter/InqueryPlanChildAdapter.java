/*
 * Shows WorkPlanOrderBean orders as RecyclerView rows and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates the row layout, and the ViewHolder binds its widgets through
 * ButterKnife. onBindViewHolder copies one bean's patient and order fields into those widgets and
 * attaches a click listener. That listener picks the target activity from the bean's serviceId and
 * inqStatus. The list passed to the constructor is held by reference, so getItemCount and binding
 * read its current contents.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanOrderBean;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.order.InqOrderDetailActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportApplyActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposedActivity;

import java.util.List;

public class InqueryPlanChildAdapter extends RecyclerView.Adapter<InqueryPlanChildAdapter.ViewHolder> {
    Context context;


    /**
     * Backing data; the row count and every bound row come from this list, indexed by adapter
     * position.
     */
    List<WorkPlanOrderBean> list;

    public InqueryPlanChildAdapter(Context context, List<WorkPlanOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_item_inquery_plan, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The bean is captured as final so the click listener created below reads the same order
        // that filled this row.
        final WorkPlanOrderBean workPlanOrder = list.get(position);

        viewHolder.advisoryItemTimeTv.setText(workPlanOrder.submitTime);
        // Glide loads the avatar URL asynchronously into the circular image view, using the
        // adapter's context.
        Glide.with(context).load(workPlanOrder.avatarUrl).into(viewHolder.advisoryItemAvatarIv);
        viewHolder.advisoryItemNameTv.setText(workPlanOrder.patName);
        viewHolder.advisoryItemAgeTv.setText(workPlanOrder.patAge);
        viewHolder.advisoryItemSexTv.setText(DbDataTransformer.getGender(workPlanOrder.patGender));
        // For serviceId 3 the disease-name line is hidden; otherwise it is made visible again. The
        // else branch matters because a recycled holder keeps the visibility set for its previous
        // order.
        if (3 == workPlanOrder.serviceId) {
            viewHolder.advisoryItemIllNameTv.setVisibility(View.GONE);
        } else {
            viewHolder.advisoryItemIllNameTv.setVisibility(View.VISIBLE);
            viewHolder.advisoryItemIllNameTv.setText("疾病名称：" + workPlanOrder.diseaseName);
        }
        // The description is always shown with a fixed label prefix; string concatenation turns a
        // null diseaseDescri into the text null after the prefix.
        viewHolder.advisoryItemDescriptionTv.setText("疾病描述：" + workPlanOrder.diseaseDescri);
        viewHolder.advisoryItemStatusTv.setText(workPlanOrder.inqStatusLabel);

        // The divider's existing layout params are fetched, their height is forced to 2 pixels,
        // and they are set back; calling setLayoutParams is what makes the view lay out again with
        // the new height.
        ViewGroup.LayoutParams layoutParams = viewHolder.orderLine.getLayoutParams();
        layoutParams.height = 2;// 控件的高强制设成
        viewHolder.orderLine.setLayoutParams(layoutParams);

        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // serviceId 3 rows go to one of three survey report screens, each given the order
                // id under KEY_SURVEY_REPORT_ORDER_ID. inqStatus 6 picks the first screen, 5 the
                // second, and any other status the third.
                if (3 == workPlanOrder.serviceId) {
                    Intent intent = new Intent();
                    if (6 == workPlanOrder.inqStatus) {
                        intent.setClass(context, SurveyReportDisposeActivity.class);
                        intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", workPlanOrder.orderId);
                        context.startActivity(intent);
                    } else if (5 == workPlanOrder.inqStatus) {
                        intent.setClass(context, SurveyReportApplyActivity.class);
                        intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", workPlanOrder.orderId);
                        context.startActivity(intent);
                    } else {
                        intent.setClass(context, SurveyReportDisposedActivity.class);
                        intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID", workPlanOrder.orderId);
                        context.startActivity(intent);
                    }
                } else {
                    // For other services, the group id and chat type are used only in the
                    // inqStatus 6 branch.
                    String groupId = workPlanOrder.groupId;
                    int chatType = workPlanOrder.chatType;
                    if (6 == workPlanOrder.inqStatus) {
                        // PatientDetailActivity receives the patient id, a fixed status of 1, the
                        // group id as KEY_RONG_TARGET_ID and the order id in the bean's own type.
                        Intent intent = new Intent(context, PatientDetailActivity.class);
                        intent.putExtra("patId", workPlanOrder.patId);
                        intent.putExtra("status", 1);
                        intent.putExtra("KEY_RONG_TARGET_ID", groupId);
                        intent.putExtra("orderId", workPlanOrder.orderId);
                        // Only chatType 2 adds KEY_CONVERSATION_TYPE with value 3; other chat
                        // types send no such extra.
                        if (2 == chatType) {
                            intent.putExtra("KEY_CONVERSATION_TYPE", 3);
                        }
                        context.startActivity(intent);
                    }
                    else if (5 == workPlanOrder.inqStatus) {
                        Intent intent = new Intent();
                        intent.setClass(context, InqApplyDetailActivity.class);
                        // Unlike the survey and patient-detail branches, the two order screens
                        // receive orderId converted to a String, so it arrives as a string extra.
                        intent.putExtra("orderId", String.valueOf(workPlanOrder.orderId));
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent();
                        intent.setClass(context, InqOrderDetailActivity.class);
                        intent.putExtra("orderId", String.valueOf(workPlanOrder.orderId));
                        context.startActivity(intent);
                    }
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns the list's current size; after the list is changed, the adapter still needs a
        // notify call before rows are redrawn.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.advisory_item_time_tv)
        TextView advisoryItemTimeTv;
        @BindView(R.id.advisory_item_status_tv)
        TextView advisoryItemStatusTv;
        @BindView(R.id.advisory_item_complain_status_tv)
        TextView advisoryItemComplainStatusTv;
        @BindView(R.id.advisory_item_avatar_iv)
        CircleImageView advisoryItemAvatarIv;
        @BindView(R.id.advisory_item_name_tv)
        TextView advisoryItemNameTv;
        @BindView(R.id.advisory_item_age_tv)
        TextView advisoryItemAgeTv;
        @BindView(R.id.advisory_item_sex_tv)
        TextView advisoryItemSexTv;
        @BindView(R.id.advisory_item_user_rl)
        RelativeLayout advisoryItemUserRl;
        @BindView(R.id.advisory_item_ill_name_tv)
        TextView advisoryItemIllNameTv;
        @BindView(R.id.advisory_item_description_tv)
        TextView advisoryItemDescriptionTv;
        @BindView(R.id.order_line)
        LinearLayout orderLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
