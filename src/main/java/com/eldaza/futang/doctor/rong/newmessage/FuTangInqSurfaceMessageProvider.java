/*
 * Renders a questionnaire notice in the chat, with a title and a sentence naming the form, parsed
 * from the message JSON into InqSurfaceMessageBean. newView caches three TextViews in a ViewHolder
 * on the view tag. bindView logs the raw content, clears the title and content, and then fills
 * them according to the form type. The details view is looked up but not set in bindView, and both
 * click handlers do nothing.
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

import cn.zq.mobile.common.log.CommonLog;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.rong.entity.InqSurfaceMessageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FuTangInqSurfaceMessage.class, showPortrait = true, centerInHorizontal = true, showProgress = true, showSummaryWithName = true)
public class FuTangInqSurfaceMessageProvider extends IContainerItemProvider.MessageProvider<FuTangInqSurfaceMessage> {
    class ViewHolder {
        TextView tvInqSurfaceTitle;
        TextView tvInqSurfaceContent;
        TextView tvInqSurfaceViewDetails;
    }

    @Override
    public void bindView(View v, int position, FuTangInqSurfaceMessage fuTangInqSurfaceMessage, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        String jsonStr = fuTangInqSurfaceMessage.getContent();
        // Every bind writes the raw JSON to the error log through CommonLog.
        CommonLog.e("FuTangInqSurfaceMessage", "+++++++++++++++++++++++++++++++++++++++" + jsonStr);
        // Clearing first means that empty content or a null bean leaves both texts blank, rather
        // than showing those of the message this view held before.
        viewHolder.tvInqSurfaceTitle.setText("");
        viewHolder.tvInqSurfaceContent.setText("");
        if (!TextUtils.isEmpty(jsonStr)) {
            // Parse errors are caught and printed; the texts then stay cleared.
            try {
                Gson gson = new Gson();
                java.lang.reflect.Type listType = new TypeToken<InqSurfaceMessageBean>() {
                }.getType();
                InqSurfaceMessageBean inqSurfaceMessageBean = gson.fromJson(jsonStr, listType);
                if (inqSurfaceMessageBean != null) {
                    // Calling equals on the literal means a null type does not throw and goes to
                    // the else branch. Only the exact value "qformInq:send" shows the sent
                    // wording. For example, that type with name X gives 发放问诊表 and 您给患者发放了一份问诊表《X》,
                    // while any other value gives the filled-in wording.
                    if ("qformInq:send".equals(inqSurfaceMessageBean.qformInqType)) {
                        viewHolder.tvInqSurfaceTitle.setText("发放问诊表");
                        viewHolder.tvInqSurfaceContent.setText("您给患者发放了一份问诊表《" + inqSurfaceMessageBean.qformName + "》");
                    } else {
                        viewHolder.tvInqSurfaceTitle.setText("患者已填写问诊表");
                        viewHolder.tvInqSurfaceContent.setText("患者已填写问诊表《" + inqSurfaceMessageBean.qformName + "》");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_inq_surface, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvInqSurfaceTitle = (TextView) view.findViewById(R.id.tv_inq_surface_title);
        viewHolder.tvInqSurfaceContent = (TextView) view.findViewById(R.id.tv_inq_surface_content);
        viewHolder.tvInqSurfaceViewDetails = (TextView) view.findViewById(R.id.tv_inq_surface_view_details);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, FuTangInqSurfaceMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, FuTangInqSurfaceMessage content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(FuTangInqSurfaceMessage data) {
        // The summary label is the same whether the form was sent or filled in.
        return new SpannableString("[问诊表]");
    }
}
