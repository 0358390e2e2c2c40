// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.widget.provider.IContainerItemProvider): the providers
// that draw one row of a list; MessageProvider draws a message of type T in ConversationFragment.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<MessageContent> {

        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** The one-line summary of the message, e.g. for the conversation list. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }

    interface ConversationProvider<T> extends IContainerItemProvider<T> {

        void bindView(View view, int position, T data);

        Spannable getSummary(T data);

        String getTitle(String id);

        Uri getPortraitUri(String id);
    }
}
