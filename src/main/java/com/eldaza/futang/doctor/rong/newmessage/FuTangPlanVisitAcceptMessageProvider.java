/*
 * Shows a centered notice when a patient has joined a follow-up plan, and lets the doctor open
 * that plan. newView inflates the layout and keeps its two text views in a ViewHolder tag.
 * bindView parses the JSON content into RongFuTangPlanVisitGiveBean, the same bean the plan-give
 * provider uses, and places planTitle inside a fixed sentence. It then wires the details link to
 * ActivityJumpUtils.openPatientFollowUpPlanInfoActivity with the bean's patientPlanId.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.followup.bean.RongFuTangPlanVisitGiveBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FuTangPlanVisitAcceptMessage.class, centerInHorizontal = true, showPortrait = false, showProgress = false, showSummaryWithName = false)
public class FuTangPlanVisitAcceptMessageProvider extends IContainerItemProvider.MessageProvider<FuTangPlanVisitAcceptMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_plan_visit_accept, null);
        ViewHolder holder = new ViewHolder();
        holder.tvPlanVisitAcceptTitle = view.findViewById(R.id.tv_plan_visit_accept_title);
        holder.tvPlanVisitAcceptViewDetails = view.findViewById(R.id.tv_plan_visit_accept_view_details);
        // bindView casts this tag back to ViewHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, FuTangPlanVisitAcceptMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        //获取消息的内容
        String rongData = content.getContent();
        // The title and click listener are cleared first, so a reused view never keeps those
        // from its previous message when the content is empty or does not parse.
        holder.tvPlanVisitAcceptTitle.setText("");
        holder.tvPlanVisitAcceptViewDetails.setOnClickListener(null);
        // Null or empty content skips parsing and leaves the cleared state in place.
        if (!TextUtils.isEmpty(rongData)) {
            Gson gson = new Gson();
            // The TypeToken gives Gson the bean's type; Gson throws on malformed JSON, and nothing
            // in this method catches it.
            RongFuTangPlanVisitGiveBean rongFuTangPlanVisitGiveBean = gson.fromJson(rongData, new TypeToken<RongFuTangPlanVisitGiveBean>() {
            }.getType());
            // A null parse result leaves the title empty and no listener set.
            if (rongFuTangPlanVisitGiveBean != null) {
                // planTitle is joined by string concatenation, so a null title appears as the text
                // null.
                holder.tvPlanVisitAcceptTitle.setText("温馨提示：患者已成功加入" + rongFuTangPlanVisitGiveBean.planTitle + "，您可 在发放随访计划中查看患者执行详情。");
                holder.tvPlanVisitAcceptViewDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the outer view's context and the bean captured at bind time, so
                        // each click opens the plan of the message shown when the listener was
                        // set.
                        ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(view.getContext(), rongFuTangPlanVisitGiveBean.patientPlanId);
                    }
                });
            }
        }
    }

    @Override
    public Spannable getContentSummary(FuTangPlanVisitAcceptMessage content) {
        // The same fixed summary as the plan-give card.
        return new SpannableString("[随访消息]");
    }

    @Override
    public void onItemClick(View view, int i, FuTangPlanVisitAcceptMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int i, FuTangPlanVisitAcceptMessage content, UIMessage message) {
    }

    /**
     * Filled once in newView and read on every bind.
     */
    class ViewHolder {
        TextView tvPlanVisitAcceptTitle;
        TextView tvPlanVisitAcceptViewDetails;
    }
}
