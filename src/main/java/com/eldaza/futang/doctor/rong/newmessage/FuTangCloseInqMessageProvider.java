/*
 * Renders a centred notice with a description and a tappable button label, both parsed from the
 * message JSON into OneKeyContinuationMessageBean. Tapping the button posts a RongOnClickTypeEvent
 * with type 25 and the order id on the default EventBus, and the response is left to whichever
 * subscriber handles it. newView caches the two TextViews in a ViewHolder on the view tag for
 * bindView to use. The summary is a fixed label shown without the sender's name.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.rong.entity.OneKeyContinuationMessageBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = FuTangCloseInqMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = false, showSummaryWithName = false)
public class FuTangCloseInqMessageProvider extends IContainerItemProvider.MessageProvider<FuTangCloseInqMessage> {
    class ViewHolder {
        TextView tvCloseInqTitle;
        TextView tvCloseInq;
    }
    @Override
    public void bindView(View view, int i, FuTangCloseInqMessage bchNewGiveDelayInquiryMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        String jsonStr = bchNewGiveDelayInquiryMessage.getContent();
        Gson gson= new Gson();
        // Any exception during parsing or binding falls to the catch block. This includes the null
        // bean that Gson returns for null or empty content, which fails on the first field read.
        try {
            OneKeyContinuationMessageBean contentBean = gson.fromJson(jsonStr, OneKeyContinuationMessageBean.class);
            viewHolder.tvCloseInqTitle.setText(contentBean.textDesc);
            viewHolder.tvCloseInq.setText(contentBean.btnDesc);
            // Each bind sets a new listener that replaces the previous one, so a reused view
            // always posts the order id of the message now shown.
            viewHolder.tvCloseInq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new RongOnClickTypeEvent(25, String.valueOf(contentBean.orderId )));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            viewHolder.tvCloseInqTitle.setText("");
            viewHolder.tvCloseInq.setText("");
            // Clearing both texts and the listener keeps a failed bind from showing, or acting on,
            // a previous message's data.
            viewHolder.tvCloseInq.setOnClickListener(null);
        }

    }

    @Override
    public Spannable getContentSummary(FuTangCloseInqMessage data) {
        return new SpannableString("[开药门诊]");
    }

    @Override
    public View newView(final Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_close_inq, null);
        FuTangCloseInqMessageProvider.ViewHolder viewHolder = new FuTangCloseInqMessageProvider.ViewHolder();
        viewHolder.tvCloseInqTitle = (TextView) view.findViewById(R.id.tv_close_inq_title);
        viewHolder.tvCloseInq = (TextView) view.findViewById(R.id.tv_close_inq);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, FuTangCloseInqMessage bchNewGiveDelayInquiryMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int position, FuTangCloseInqMessage content, UIMessage message) {

    }
}
