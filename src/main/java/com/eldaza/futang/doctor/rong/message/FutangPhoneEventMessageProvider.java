/*
 * Renders a centered call-event notice with a tip line and one call button whose tap posts a
 * RongOnClickTypeEvent with code 14 and the message's order id. newView only inflates the layout
 * and tags an empty ViewHolder. bindView looks up the two views on each call, fills and clears the
 * holder, decodes the content with Gson into a PhoneMessageBean and wires the button. Unlike the
 * call-control provider, the content is parsed without first checking for a phoneType substring.
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.rong.entity.PhoneMessageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

@ProviderTag(messageContent = FutangPhoneEventMessage.class,//会话界面显示的 MessageContent，应用自定义消息类型时，将 MessageContent 替换成自定义的类
        showPortrait = false,//是否显示头像
        centerInHorizontal = true,//位置，是否显示在中间
        showSummaryWithName = false,
        showProgress = true)                   //是否显示发送状态
public class FutangPhoneEventMessageProvider extends IContainerItemProvider.MessageProvider<FutangPhoneEventMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_call_event, null);
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, FutangPhoneEventMessage futangPhoneEventMessage, UIMessage uiMessage) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        // The holder's fields are filled here, not in newView, so every bind repeats these
        // lookups. Anything that reads the holder before the first bind sees null fields.
        holder.btnImmediatelyMakeCall = view.findViewById(R.id.btn_immediately_make_call);
        holder.tvContentTips = view.findViewById(R.id.tv_content_Tips);
        String content = futangPhoneEventMessage.getContent();
        // The tip and the button's listener are cleared first, so empty content or a null bean,
        // which return before they are set, leave neither from an earlier message.
        holder.tvContentTips.setText("");
        holder.btnImmediatelyMakeCall.setOnClickListener(null);
        if (TextUtils.isEmpty(content)) return;
        Gson gson = new Gson();
        Type type = new TypeToken<PhoneMessageBean>() {
        }.getType();
        // Gson throws JsonSyntaxException on content that is not valid JSON, and nothing here
        // catches it. The bean is final because the click listener captures it.
        final PhoneMessageBean phoneMessageBean = gson.fromJson(content, type);
        if (phoneMessageBean == null) return;
        holder.tvContentTips.setText(phoneMessageBean.getNote());
        holder.btnImmediatelyMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RongOnClickTypeEvent(14, phoneMessageBean.getOrderId()));
            }
        });
    }

    @Override
    public Spannable getContentSummary(FutangPhoneEventMessage futangPhoneEventMessage) {
        // This is the same fixed preview label the other phone providers return.
        return new SpannableString("[通知]");
    }

    @Override
    public void onItemClick(View view, int position, FutangPhoneEventMessage futangPhoneEventMessage, UIMessage uiMessage) {

    }

    static class ViewHolder {
        TextView tvContentTips;
        TextView btnImmediatelyMakeCall;

    }
}
