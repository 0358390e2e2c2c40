/*
 * Renders a custom chat message as a single line of text holding the title parsed from the
 * message's JSON content. newView inflates the layout and caches its one TextView in a ViewHolder
 * kept as the view tag, and bindView reads it back on each bind. getContentSummary returns a fixed
 * label, and the click handlers do nothing.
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

/**
 * 随访表
 */
@ProviderTag(messageContent = BchNewSurfaceMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class BchNewSurfaceMessageProvider extends IContainerItemProvider.MessageProvider<BchNewSurfaceMessage> {
    class ViewHolder {
        TextView surface_content;
    }

    @Override
    public void bindView(View v, int position, BchNewSurfaceMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        String jsonStr = content.getContent();
        // Only the title field of the parsed bean is shown. Empty content clears the text, so a
        // recycled view shows nothing from its previous message.
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<ChatMessageContentBean>() {
            }.getType();
            ChatMessageContentBean bchContentBean = gson.fromJson(jsonStr, listType);
            viewHolder.surface_content.setText(bchContentBean.getTitle());
        } else {
            viewHolder.surface_content.setText("");
        }
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_surface, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.surface_content = (TextView) view.findViewById(R.id.surface_content);
        // The tag is how bindView reaches surface_content without searching the view tree again.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, BchNewSurfaceMessage drugMessage, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(BchNewSurfaceMessage data) {
        // The label is fixed whatever the content, and is used where only a summary of the message
        // is shown.
        return new SpannableString("[随访表]");
    }

    @Override
    public void onItemLongClick(View view, int position, BchNewSurfaceMessage content, UIMessage message) {

    }
}
