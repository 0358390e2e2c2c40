/*
 * Displays a centered system item with no portrait or progress indicator, and its summary is shown
 * without a sender name. newView inflates the status layout, and bindView changes nothing on it,
 * so the item appears exactly as the layout defines it. The list preview is the fixed "[系统消息]".
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ClientInqPresInfoNoteStatusMessage.class, showSummaryWithName = false,
        centerInHorizontal = true, showPortrait = false, showProgress = false)
public class ClientInqPresInfoNoteStatusMessageProvider extends IContainerItemProvider.MessageProvider<ClientInqPresInfoNoteStatusMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_item_pres_info_status_status_view, null);
        return view;
    }

    @Override
    public void bindView(View viewHolder, int position, ClientInqPresInfoNoteStatusMessage ClientInqPresResultStatueMessage, UIMessage data) {
        ViewHolder holder = (ViewHolder) viewHolder.getTag();
    }


    @Override
    public Spannable getContentSummary(ClientInqPresInfoNoteStatusMessage ClientInqPresResultStatueMessage) {
        // The preview ignores the message, so every such status shows the same label.
        return new SpannableString("[系统消息]");
    }

    @Override
    public void onItemClick(View view, int position, ClientInqPresInfoNoteStatusMessage content, UIMessage message) {

    }

    static class ViewHolder {
        TextView tvInfoNoteStatus;
        TextView tvInfoNoteStatusMsg;
    }
}
