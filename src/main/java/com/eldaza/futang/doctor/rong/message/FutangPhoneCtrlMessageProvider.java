/*
 * Renders a centered call-control notice without portrait, and turns its buttons into EventBus
 * events that carry an order id. newView looks up the tip text and five buttons once and stores
 * them in a ViewHolder tag. bindView clears them, decodes the content with Gson into a
 * PhoneMessageBean, shows its note, chooses the visible buttons from phoneType and attaches click
 * listeners. Each listener posts a RongOnClickTypeEvent with a numeric code and the bean's order
 * id to whatever subscribes on the default EventBus. The list preview is the fixed label [通知].
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.rong.entity.PhoneMessageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

@ProviderTag(messageContent = FutangPhoneCtrlMessage.class,//会话界面显示的 MessageContent，应用自定义消息类型时，将 MessageContent 替换成自定义的类
        showPortrait = false,//是否显示头像
        centerInHorizontal = true,//位置，是否显示在中间
        showSummaryWithName = false,
        showProgress = true)                   //是否显示发送状态
public class FutangPhoneCtrlMessageProvider extends IContainerItemProvider.MessageProvider<FutangPhoneCtrlMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_futang_call_ctrl, null);
        ViewHolder holder = new ViewHolder();
        holder.tvContentTips = view.findViewById(R.id.tv_content_Tips);
        holder.btnImmediatelyMakeCall = view.findViewById(R.id.btn_immediately_make_call);
        holder.btnAppointmentMakeCall = view.findViewById(R.id.btn_appointment_make_call);
        holder.btnUpdateMakeCall = view.findViewById(R.id.btn_update_make_call);
        holder.btnEndCall = view.findViewById(R.id.btn_end_call);
        holder.btnMakeCallPhone = view.findViewById(R.id.btn_make_call_phone);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, FutangPhoneCtrlMessage futangPhoneCtrlMessage, UIMessage uiMessage) {
        // The cast relies on the ViewHolder tag set in newView.
        final ViewHolder holder = (ViewHolder) view.getTag();
        String content = futangPhoneCtrlMessage.getContent();
        // Only non-empty payloads that mention phoneType are parsed. The note and the buttons'
        // listeners are cleared first, so anything else leaves none from an earlier message.
        holder.tvContentTips.setText("");
        for (View button : new View[]{holder.btnImmediatelyMakeCall, holder.btnAppointmentMakeCall, holder.btnUpdateMakeCall, holder.btnEndCall, holder.btnMakeCallPhone}) {
            button.setOnClickListener(null);
        }
        if (TextUtils.isEmpty(content) || !content.contains("phoneType")) return;
        Gson gson = new Gson();
        Type type = new TypeToken<PhoneMessageBean>() {
        }.getType();
        // Gson throws JsonSyntaxException when the content mentions phoneType but is not valid
        // JSON, since the contains check above only filters on that substring. The bean is final
        // because every listener below captures it and reads the order id at click time, not now.
        final PhoneMessageBean phoneMessageBean = gson.fromJson(content, type);
        if (phoneMessageBean == null) return;
        holder.tvContentTips.setText(phoneMessageBean.getNote());
        //SetCallInfo 设置通话信息
        //PhoneHangUp 拒绝通话
        //UpdateCallInfo 修改通话信息
        if ("SetCallInfo".equals(phoneMessageBean.getPhoneType())) {
            holder.btnImmediatelyMakeCall.setVisibility(View.VISIBLE);
            holder.btnAppointmentMakeCall.setVisibility(View.VISIBLE);
            holder.btnUpdateMakeCall.setVisibility(View.GONE);
            holder.btnEndCall.setVisibility(View.GONE);
            holder.btnMakeCallPhone.setVisibility(View.GONE);
        } else if ("PhoneHangUp".equals(phoneMessageBean.getPhoneType())) {
            holder.btnImmediatelyMakeCall.setVisibility(View.GONE);
            holder.btnAppointmentMakeCall.setVisibility(View.GONE);
            holder.btnUpdateMakeCall.setVisibility(View.GONE);
            holder.btnEndCall.setVisibility(View.VISIBLE);
            holder.btnMakeCallPhone.setVisibility(View.VISIBLE);
        } else if ("UpdateCallInfo".equals(phoneMessageBean.getPhoneType())) {
            holder.btnImmediatelyMakeCall.setVisibility(View.VISIBLE);
            holder.btnAppointmentMakeCall.setVisibility(View.GONE);
            holder.btnUpdateMakeCall.setVisibility(View.VISIBLE);
            holder.btnEndCall.setVisibility(View.GONE);
            holder.btnMakeCallPhone.setVisibility(View.GONE);
        }

        // All five buttons get a listener whatever their visibility, and a GONE button cannot be
        // tapped, so only the ones the phoneType made visible can post. The codes are appointment
        // 12, end call 13, immediate 14, update 20 and make-call-phone 14.
        holder.btnAppointmentMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RongOnClickTypeEvent(12, phoneMessageBean.getOrderId()));
            }
        });
        holder.btnEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RongOnClickTypeEvent(13, phoneMessageBean.getOrderId()));
            }
        });
        holder.btnImmediatelyMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RongOnClickTypeEvent(14, phoneMessageBean.getOrderId()));
            }
        });
        holder.btnUpdateMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RongOnClickTypeEvent(20, phoneMessageBean.getOrderId()));
            }
        });
        holder.btnMakeCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same code 14 as the immediate-call button, so a subscriber cannot
                // tell which of the two was tapped.
                EventBus.getDefault().post(new RongOnClickTypeEvent(14, phoneMessageBean.getOrderId()));
            }
        });
    }

    @Override
    public Spannable getContentSummary(FutangPhoneCtrlMessage futangPhoneCtrlMessage) {
        // This fixed preview label does not depend on the message content.
        return new SpannableString("[通知]");
    }

    @Override
    public void onItemClick(View view, int position, FutangPhoneCtrlMessage futangPhoneCtrlMessage, UIMessage uiMessage) {

    }


    /**
     * It is a static nested class, so holders keep no reference to the provider; the six views are
     * found once in newView and reused on every bind.
     */
    static class ViewHolder {

        TextView tvContentTips;
        TextView btnImmediatelyMakeCall;
        TextView btnAppointmentMakeCall;
        TextView btnUpdateMakeCall;
        TextView btnEndCall;
        TextView btnMakeCallPhone;
    }
}
