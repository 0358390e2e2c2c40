// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.widget.provider.PrivateConversationProvider): the
// conversation-list row of a private chat (title, time, summary).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * Builds and fills a private-chat row of the conversation list, and gives a user's name (else the
 * id) and portrait from the user-info cache.
 */
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Text views built in code make the row here, where the SDK inflates its row layout, and
        // the two image fields of the holder stay null.
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        holder.title = new TextView(context);
        holder.time = new TextView(context);
        holder.content = new TextView(context);
        view.addView(holder.title);
        view.addView(holder.content);
        view.addView(holder.time);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (data == null) {
            return;
        }
        if (holder.title != null) {
            holder.title.setText(data.getUIConversationTitle());
        }
        if (holder.time != null) {
            holder.time.setText(data.getUIConversationTime() > 0
                    ? DateFormat.format("yyyy-MM-dd HH:mm", data.getUIConversationTime()) : "");
        }
        if (holder.content != null) {
            holder.content.setText(data.getConversationContent());
        }
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return data.getConversationContent();
    }

    @Override
    public String getTitle(String userId) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        return user != null ? user.getName() : userId;
    }

    @Override
    public Uri getPortraitUri(String userId) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        return user != null ? user.getPortraitUri() : null;
    }
}
