/*
 * Shows the outcome of a refund application in the chat. newView inflates the layout and caches
 * its two text views in a ViewHolder tag. bindView parses the JSON content into MessageContentBean
 * and uses ctrlType to choose between a refused text with a visible reason line and an agreed text
 * with the reason hidden.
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
import com.eldaza.futang.doctor.rong.entity.MessageContentBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FuTangRemoteRefundMessage.class)
public class FuTangRemoteRefundMessageProvider extends IContainerItemProvider.MessageProvider<FuTangRemoteRefundMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_remote_refund, null);

        ViewHolder holder = new ViewHolder();
        holder.tvRefundContentReason = view.findViewById(R.id.tv_refund_content_reason);
        holder.tvRefundContent = view.findViewById(R.id.tv_refund_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, FuTangRemoteRefundMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String rongData = content.getContent();
        Gson gson = new Gson();
        // A new Gson parses on every bind; reason is read before the branch, even though only the
        // refused case shows it.
        MessageContentBean contentBean = gson.fromJson(rongData, MessageContentBean.class);
        String reason = contentBean.reason;
        // ctrlType 为 2 表示退款申请被拒绝
        if (contentBean.ctrlType == 2) {
            holder.tvRefundContent.setText("您好 , 您的退款申请已拒绝");
            // Visibility is set in both branches, so a reused view never shows a reason left from
            // an earlier refused message.
            holder.tvRefundContentReason.setVisibility(View.VISIBLE);
            holder.tvRefundContentReason.setText("拒绝原因：" + reason);
        } else {
            holder.tvRefundContent.setText("您好 , 您的退款申请已同意");
            holder.tvRefundContentReason.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(FuTangRemoteRefundMessage content) {
        // The same fixed summary whether the application was refused or agreed.
        return new SpannableString("[退费结果]");
    }

    @Override
    public void onItemClick(View view, int i, FuTangRemoteRefundMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int i, FuTangRemoteRefundMessage content, UIMessage message) {

    }

    /**
     * Filled once in newView; bindView reads it back from the view's tag.
     */
    class ViewHolder {
        TextView tvRefundContent;
        TextView tvRefundContentReason;
    }
}
