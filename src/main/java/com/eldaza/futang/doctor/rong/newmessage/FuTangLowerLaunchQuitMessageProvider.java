/*
 * Renders a refund-application card in the chat. newView inflates the layout once and caches its
 * widgets in a ViewHolder stored as the view's tag. bindView reads that tag back and parses the
 * message's JSON content into MessageContentBean. The bean's reason fills the body, and its
 * applyId goes with the accept and refuse clicks. Those clicks are posted as RongOnClickTypeEvent
 * on the default EventBus, so a subscriber elsewhere carries out the action while this provider
 * only displays and forwards.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.rong.entity.MessageContentBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = FuTangLowerLaunchQuitMessage.class)
public class FuTangLowerLaunchQuitMessageProvider extends IContainerItemProvider.MessageProvider<FuTangLowerLaunchQuitMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_launch_quit, null);

        ViewHolder holder = new ViewHolder();
        holder.tvContentTitle = view.findViewById(R.id.tv_content_title);
        holder.tvLaunchContent = view.findViewById(R.id.tv_launch_content);
        holder.linDoctorAcceptQuit = view.findViewById(R.id.lin_doctor_accept_quit);
        holder.btnRefuseQuit = view.findViewById(R.id.btn_refuse_quit);
        holder.btnAcceptQuit = view.findViewById(R.id.btn_accept_quit);
        // bindView depends on this tag and casts getTag() straight to ViewHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, FuTangLowerLaunchQuitMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Outgoing messages hide the accept/refuse row, so only the receiving side can answer the
        // application. Each branch sets both the row's visibility and the title, so a reused view
        // keeps none of the previous message's state.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.linDoctorAcceptQuit.setVisibility(View.GONE);
            holder.tvContentTitle.setText("已向对方医生发起退费申请");
        } else {
            holder.linDoctorAcceptQuit.setVisibility(View.VISIBLE);
            holder.tvContentTitle.setText("对方医生已向您发起退款申请");
        }
        String rongData = content.getContent();
        Gson gson = new Gson();
        // A new Gson parses on every bind, and the listeners below capture this contentBean, so
        // each click carries the applyId of the message bound at that moment.
        MessageContentBean contentBean = gson.fromJson(rongData, MessageContentBean.class);
        String reason = contentBean.reason;
        holder.tvLaunchContent.setText(reason);

        // Both listeners are replaced on every bind, dropping the ones from the message this view
        // showed before.
        holder.btnAcceptQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 18：同意退费申请
                EventBus.getDefault().post(new RongOnClickTypeEvent(18, contentBean.applyId));
            }
        });
        holder.btnRefuseQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 19：拒绝退费申请
                EventBus.getDefault().post(new RongOnClickTypeEvent(19, contentBean.applyId));
            }
        });
    }

    @Override
    public Spannable getContentSummary(FuTangLowerLaunchQuitMessage content) {
        // The summary is the same fixed text for every message; no field of content is read.
        return new SpannableString("[退费申请]");
    }

    @Override
    public void onItemClick(View view, int i, FuTangLowerLaunchQuitMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int i, FuTangLowerLaunchQuitMessage content, UIMessage message) {
    }

    /**
     * Filled once in newView and reused by every later bindView on the same view.
     */
    class ViewHolder {
        TextView tvContentTitle;
        TextView tvLaunchContent;
        LinearLayout linDoctorAcceptQuit;
        TextView btnRefuseQuit;
        TextView btnAcceptQuit;
    }
}
