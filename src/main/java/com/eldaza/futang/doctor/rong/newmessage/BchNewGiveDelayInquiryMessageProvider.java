/*
 * Renders a centered system notice, with no portrait or progress, for the give-delay-inquiry
 * message type in the RongCloud IMKit conversation list. bindView ignores the message's data and
 * always shows the same fixed sentence, with its last words colored by a span. getContentSummary
 * returns a fixed bracketed tag, and clicks are not handled.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = BchNewGiveDelayInquiryMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showProgress = false,
        hide = false)
public class BchNewGiveDelayInquiryMessageProvider extends IContainerItemProvider.MessageProvider<BchNewGiveDelayInquiryMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_give_delay_inquiry, null);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.tvNote = view.findViewById(R.id.tv_note);

        view.setTag(viewHolder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewGiveDelayInquiryMessage bchNewGiveDelayInquiryMessage, UIMessage uiMessage) {


        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // The notice text is built fresh on every bind, so every message of this type shows the
        // same text whatever its content.
        SpannableString spannableString = new SpannableString("问诊完成，已关闭患者提问权限。如需与患者继续交流，您可赠送患者问诊时长与回复数量。赠送问诊>");
        // The span runs from length-5 up to but not including length-1. The text ends in four
        // characters followed by '>', so only those four are colored and the closing '>' keeps the
        // default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#34ABE8")),
                spannableString.length() - 5, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        viewHolder.tvNote.setText(spannableString);

    }

    @Override
    public Spannable getContentSummary(BchNewGiveDelayInquiryMessage bchNewGiveDelayInquiryMessage) {
        return new SpannableString("[赠送问诊]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewGiveDelayInquiryMessage bchNewGiveDelayInquiryMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewGiveDelayInquiryMessage bchNewGiveDelayInquiryMessage, UIMessage uiMessage) {

    }


    class ViewHolder {
        TextView tvNote;
    }
}
