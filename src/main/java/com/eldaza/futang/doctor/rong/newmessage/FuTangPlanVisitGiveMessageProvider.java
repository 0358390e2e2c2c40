/*
 * Shows a follow-up plan card in the chat, with the plan's title and a details link that opens the
 * patient's plan. newView inflates the layout once and stores the two text views in a ViewHolder
 * tag. bindView parses the JSON content into RongFuTangPlanVisitGiveBean and wires the link to
 * ActivityJumpUtils.openPatientFollowUpPlanInfoActivity with its patientPlanId.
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

/**
 * Only messageContent is set, so this card keeps the default ProviderTag layout, unlike the
 * centered accept notice.
 */
@ProviderTag(messageContent = FuTangPlanVisitGiveMessage.class)
public class FuTangPlanVisitGiveMessageProvider extends IContainerItemProvider.MessageProvider<FuTangPlanVisitGiveMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_plan_visit_give, null);
        ViewHolder holder = new ViewHolder();
        holder.tvPlanVisitGiveTitle = view.findViewById(R.id.tv_plan_visit_give_title);
        holder.tvPlanVisitGiveViewDetails = view.findViewById(R.id.tv_plan_visit_give_view_details);
        // bindView casts this tag back to ViewHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, FuTangPlanVisitGiveMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        //获取消息的内容
        String rongData = content.getContent();
        // The title and click listener are cleared first, so a reused view never keeps the
        // earlier message's values.
        holder.tvPlanVisitGiveTitle.setText("");
        holder.tvPlanVisitGiveViewDetails.setOnClickListener(null);
        // Null or empty content skips parsing and leaves the cleared title and no listener.
        if (!TextUtils.isEmpty(rongData)) {
            Gson gson = new Gson();
            // The TypeToken gives Gson the bean's type; Gson throws on malformed JSON, and nothing
            // in this method catches it.
            RongFuTangPlanVisitGiveBean rongFuTangPlanVisitGiveBean = gson.fromJson(rongData, new TypeToken<RongFuTangPlanVisitGiveBean>() {
            }.getType());
            // Only the plan title is shown; a null parse result leaves the title empty.
            if (rongFuTangPlanVisitGiveBean != null) {
                holder.tvPlanVisitGiveTitle.setText(rongFuTangPlanVisitGiveBean.planTitle);
                holder.tvPlanVisitGiveViewDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured bean's patientPlanId is used, so each click opens the plan
                        // of the message bound when the listener was set.
                        ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(view.getContext(), rongFuTangPlanVisitGiveBean.patientPlanId);
                    }
                });
            }
        }
    }

    @Override
    public Spannable getContentSummary(FuTangPlanVisitGiveMessage content) {
        // The same fixed summary as the plan-accept card.
        return new SpannableString("[随访消息]");
    }

    @Override
    public void onItemClick(View view, int i, FuTangPlanVisitGiveMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int i, FuTangPlanVisitGiveMessage content, UIMessage message) {
    }

    /**
     * Filled once in newView and read on every bind.
     */
    class ViewHolder {
        TextView tvPlanVisitGiveTitle;
        TextView tvPlanVisitGiveViewDetails;
    }
}
