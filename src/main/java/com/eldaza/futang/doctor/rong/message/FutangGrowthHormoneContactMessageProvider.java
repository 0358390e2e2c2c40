/*
 * Shows a centered prompt made of the message text followed by a coloured "去联系" suffix, with no
 * portrait or progress indicator, and its summary is shown without a sender name. newView caches
 * the single text view in a tagged ViewHolder, and bindView rebuilds the styled text on every bind
 * from the message content. Tap and long-press handlers are empty, and the preview reads "[生长激素]".
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FutangGrowthHormoneContactMessage.class, showSummaryWithName = false,
        centerInHorizontal = true, showPortrait = false, showProgress = false)
public class FutangGrowthHormoneContactMessageProvider extends IContainerItemProvider.MessageProvider<FutangGrowthHormoneContactMessage> {
    /**
     * Caches the one text view that carries the prompt.
     */
    class ViewHolder {
        TextView rc_msg;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_growth_hormone_go_contact, null);
        ViewHolder holder = new ViewHolder();
        holder.rc_msg = (TextView) view.findViewById(R.id.rc_msg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View viewHolder, int position, FutangGrowthHormoneContactMessage futangGrowthHormoneContactMessage, UIMessage data) {
        ViewHolder holder = (ViewHolder) viewHolder.getTag();
        String message = futangGrowthHormoneContactMessage.getContent();

        // When the content is null or empty, rc_msg is cleared.
        if (!TextUtils.isEmpty(message)) {
            // For content "abc" (length 3) this builds "abc去联系" of length 6, so the span below
            // covers indices 3 to 6, exactly the suffix.
            SpannableString spannableString = new SpannableString(message + "去联系");

            // Highlights the appended "去联系" link text
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B9FD1")), message.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rc_msg.setText(spannableString);
        } else {
            // Clearing is needed because the row may be recycled from a message that showed a
            // prompt.
            holder.rc_msg.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(FutangGrowthHormoneContactMessage data) {
        return new SpannableString("[生长激素]");
    }

    /**
     * The highlighted suffix is styled only; no click is handled here.
     */
    @Override
    public void onItemClick(View view, int position, FutangGrowthHormoneContactMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, FutangGrowthHormoneContactMessage content, UIMessage message) {

    }
}
