/*
 * Renders a centered phone notice with neither portrait nor send status. newView inflates the
 * notice layout and tags an empty ViewHolder, so no child view is looked up or filled by code
 * here, and what appears comes from the XML. bindView and onItemClick each read the message
 * content and, when it is non-empty, decode it with Gson into a local OrderDetailBean. The list
 * preview is the fixed label [通知].
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.lang.reflect.Type;

@ProviderTag(messageContent = FutangPhoneNoticeMessage.class,//会话界面显示的 MessageContent，应用自定义消息类型时，将 MessageContent 替换成自定义的类
        showPortrait = false,//是否显示头像
        centerInHorizontal = true,//位置，是否显示在中间
        showProgress = false)                   //是否显示发送状态
public class FutangPhoneNoticeMessageProvider extends IContainerItemProvider.MessageProvider<FutangPhoneNoticeMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_call_noti, null);
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, FutangPhoneNoticeMessage futangPhoneNoticeMessage, UIMessage uiMessage) {
        Context context = view.getContext();
        ViewHolder holder = (ViewHolder) view.getTag();
        String content = futangPhoneNoticeMessage.getContent();
        // Null or empty content returns before Gson runs, while non-empty content that is not
        // valid JSON makes fromJson throw JsonSyntaxException.
        if (TextUtils.isEmpty(content)) return;
        Gson gson = new Gson();
        Type type = new TypeToken<OrderDetailBean>() {
        }.getType();
        OrderDetailBean orderDetailBean = gson.fromJson(content, type);
    }

    @Override
    public void onItemClick(View view, int position, FutangPhoneNoticeMessage futangPhoneNoticeMessage, UIMessage uiMessage) {
        Context context = view.getContext();
        String content = futangPhoneNoticeMessage.getContent();
        // This repeats bindView's empty-content guard, and the click parses the content again
        // rather than reusing anything from bindView.
        if (TextUtils.isEmpty(content)) return;
        Gson gson = new Gson();
        Type type = new TypeToken<OrderDetailBean>() {
        }.getType();
        OrderDetailBean orderDetailBean = gson.fromJson(content, type);
    }

    @Override
    public Spannable getContentSummary(FutangPhoneNoticeMessage futangPhoneNoticeMessage) {
        return new SpannableString("[通知]");
    }

    /**
     * It has no fields and is only set as the tag in newView.
     */
    static class ViewHolder {

    }
}
