/*
 * Renders care-reminder chat messages in the RongCloud IMKit conversation list. newView inflates
 * the row and keeps its single text view in a ViewHolder tag. bindView parses the message content
 * as JSON into ChatMessageContentBean and shows its note field, and getContentSummary returns a
 * fixed bracketed tag for previews. Taps and long presses are accepted but do nothing.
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
import com.eldaza.futang.doctor.module.report.bean.ChatMessageContentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = BchNewCareReminderMessage.class
        , showPortrait = true
        , centerInHorizontal = false
        , showProgress = true
)
public class BchNewCareReminderMessageProvider extends IContainerItemProvider.MessageProvider<BchNewCareReminderMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_care_reminder, null);

        ViewHolder holder = new ViewHolder();
        holder.careContent = view.findViewById(R.id.care_content);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewCareReminderMessage bchNewCareReminderMessage, UIMessage uiMessage) {


        // A row may be reused for another message, so the holder from newView is read back from
        // the tag and the text is overwritten on every bind, even with an empty string.
        ViewHolder holder = (ViewHolder) view.getTag();

        String s = bchNewCareReminderMessage.getContent();
        // With empty content the text view is cleared.
        if (! TextUtils.isEmpty(s)){

            Gson gson = new Gson();

            // Only the note field of the parsed bean is used; content that is not valid JSON makes
            // Gson throw here, and this method does not catch it.
            ChatMessageContentBean bean = gson.fromJson(s, new TypeToken<ChatMessageContentBean>() {
            }.getType());

            holder.careContent.setText(bean.getNote());

        } else {
            holder.careContent.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(BchNewCareReminderMessage bchNewCareReminderMessage) {
        return new SpannableString("[关心提醒]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewCareReminderMessage bchNewCareReminderMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewCareReminderMessage bchNewCareReminderMessage, UIMessage uiMessage) {

    }


    class ViewHolder {

        TextView careContent;

    }
}
