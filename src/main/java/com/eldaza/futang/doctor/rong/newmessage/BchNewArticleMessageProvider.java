/*
 * Renders article-share chat messages in the RongCloud IMKit conversation list and opens the
 * article when one is tapped. The kit calls newView to inflate a row and keep a ViewHolder in its
 * tag, then bindView to fill that row from a message, and getContentSummary supplies fixed preview
 * text. newView also stores its context in mContext, which onItemClick needs in order to start
 * ChatArticleDetailActivity.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.report.ChatArticleDetailActivity;
import com.eldaza.futang.doctor.module.report.bean.ChatMessageContentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = BchNewArticleMessage.class
        , showPortrait = true
        , centerInHorizontal = false
        , showProgress = true
)
public class BchNewArticleMessageProvider extends IContainerItemProvider.MessageProvider<BchNewArticleMessage> {

    /**
     * Holds the context of the most recent newView call and is shared by every row this provider
     * builds; it stays null until newView has run, which is why onItemClick checks it.
     */
    Context mContext;



    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_article, null);

        ViewHolder holder = new ViewHolder();
        holder.title = view.findViewById(R.id.title);
        holder.articleContent = view.findViewById(R.id.article_content);
        mContext = context;

        // The holder is kept as the view tag so bindView can reach the text views again without
        // another findViewById when the row is reused.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewArticleMessage bchNewArticleMessage, UIMessage uiMessage) {


        ViewHolder holder = (ViewHolder) view.getTag();

        String s = bchNewArticleMessage.getContent();
        if (! TextUtils.isEmpty(s)){

            Gson gson = new Gson();

            // The content is a JSON string mapped onto ChatMessageContentBean, and only its title
            // is displayed. With empty content the text view is cleared.
            ChatMessageContentBean  bean = gson.fromJson(s, new TypeToken<ChatMessageContentBean>() {
            }.getType());

            holder.articleContent.setText(bean.getTitle());

        } else {
            holder.articleContent.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(BchNewArticleMessage bchNewArticleMessage) {
        return new SpannableString("[文章]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewArticleMessage content, UIMessage uiMessage) {


        // A tap parses the JSON content again because nothing from bindView is kept; with empty
        // content the tap does nothing.
        if (!TextUtils.isEmpty(content.getContent())){

            Gson gson = new Gson();

            ChatMessageContentBean  bean = gson.fromJson(content.getContent(), new TypeToken<ChatMessageContentBean>() {
            }.getType());
            if (mContext!=null){
                // The activity gets a freshly built bean instead of one loaded elsewhere: only the
                // web URL comes from the message, while publish is fixed to 1 and the article id
                // is left empty.
                HealthAeticleBean healthAeticleBean = new HealthAeticleBean();

                healthAeticleBean.setPublish(1);
                healthAeticleBean.setPublishUrl(bean.getWebUrl());
                healthAeticleBean.setArticleId("");

                Intent intent = new Intent(mContext, ChatArticleDetailActivity.class);
                intent.putExtra("bean", healthAeticleBean);
                intent.putExtra("articleType", 1);
                mContext.startActivity(intent);
            }

        }



    }

    @Override
    public void onItemLongClick(View view, int i, BchNewArticleMessage content, UIMessage message) {

    }


    class ViewHolder {

        TextView title;

        TextView articleContent;

    }
}
