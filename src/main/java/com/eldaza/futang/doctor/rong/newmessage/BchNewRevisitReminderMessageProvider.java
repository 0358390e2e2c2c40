/*
 * Renders a custom chat message as a card with a note and a medical-advice line, both taken from
 * JSON in the message content. newView inflates the layout once and stores a ViewHolder in the
 * view's tag. bindView reads that tag on every bind, parses the JSON into ChatMessageContentBean
 * and fills the two texts. getContentSummary supplies a fixed label for places where the message
 * appears only as a summary, and both click handlers do nothing.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.report.bean.ChatMessageContentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 复诊复查提醒
 */
@ProviderTag(messageContent = BchNewRevisitReminderMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class BchNewRevisitReminderMessageProvider extends IContainerItemProvider.MessageProvider<BchNewRevisitReminderMessage> {
    class ViewHolder {
        LinearLayout linBack;
        LinearLayout chat_disease_images_ll;
        TextView visitInfo;
        TextView visitDate;
        TextView note;
        TextView medicalAdvice;
    }

    @Override
    public void bindView(View v, int position, BchNewRevisitReminderMessage content, UIMessage message) {
        final Context context = v.getContext();
        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        String jsonStr = content.getContent();
        // Empty or null content clears both texts, so a view reused from another message does not
        // keep that message's note and advice.
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<ChatMessageContentBean>() {
            }.getType();
            // Gson maps the JSON fields onto the bean by name. The TypeToken here gives the same
            // type as ChatMessageContentBean.class, because the bean is not generic.
            ChatMessageContentBean bchContentBean = gson.fromJson(jsonStr, listType);
            viewHolder.note.setText(bchContentBean.getNote());
            viewHolder.medicalAdvice.setText(bchContentBean.getMedicalAdvice());
        } else {
            viewHolder.note.setText("");
            viewHolder.medicalAdvice.setText("");
        }
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_revisit_reminder, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.note = (TextView) view.findViewById(R.id.note);
        viewHolder.medicalAdvice = (TextView) view.findViewById(R.id.medicalAdvice);
        // bindView casts this tag back to ViewHolder, so any view passed to bindView must have
        // been created by newView.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, BchNewRevisitReminderMessage drugMessage, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(BchNewRevisitReminderMessage data) {
        return new SpannableString("[复查复诊提醒]");
    }

    @Override
    public void onItemLongClick(View view, int position, BchNewRevisitReminderMessage content, UIMessage message) {

    }
}
