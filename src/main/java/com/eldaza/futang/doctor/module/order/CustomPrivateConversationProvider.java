/*
 * Renders rows of the one-to-one conversation list with a custom layout. newView inflates a row,
 * caches its child views in a ViewHolder and stores that holder as the view's tag. bindView first
 * lets the parent provider fill the row, then reads the tag back and overwrites the time, avatar,
 * a reply status label and a prefixed message preview. The time text comes from getTimeString,
 * which uses either a full 24-hour date or a 12-hour clock with a period-of-day word, depending on
 * the device setting. bindView therefore works only on views produced by this class's newView.
 */
package com.eldaza.futang.doctor.module.order;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 单聊
 **/
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class CustomPrivateConversationProvider extends PrivateConversationProvider {


  @Override
  public View newView(Context context, ViewGroup viewGroup) {
    // Inflated with no parent, so the layout root's own layout params are dropped and the list
    // supplies its own.
    View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider, null);
    ViewHolder holder = new ViewHolder();
    holder.title = (TextView) view.findViewById(R.id.rc_conversation_title);
    holder.time = (TextView) view.findViewById(R.id.rc_conversation_time);
    holder.content = (TextView) view.findViewById(R.id.rc_conversation_content);
    holder.notificationBlockImage = (ImageView) view.findViewById(R.id.rc_conversation_msg_block);
    holder.readStatus = (ImageView) view.findViewById(R.id.rc_conversation_status);
    holder.mAsyncImageView = (AsyncImageView) view.findViewById(R.id.rc_left);
    holder.messageStatus = (TextView) view.findViewById(R.id.message_status);
    holder.rcContent = (TextView) view.findViewById(R.id.rc_content);
    holder.baseLine= (LinearLayout) view.findViewById(R.id.base_line);
    view.setTag(holder);
    return view;
  }

  @Override
  public void bindView(View view, int i, UIConversation uiConversation) {
    super.bindView(view, i, uiConversation);
    Log.e("TAG", "+++++++++++UIConversation+++" +uiConversation );
    // This cast works only because newView stored this holder as the tag. A view from another
    // provider would fail here.
    ViewHolder holder = (ViewHolder) view.getTag();
    if (uiConversation == null) {
      holder.title.setText(null);
      holder.time.setText(null);
      holder.rcContent.setText(null);
    } else {
      // Any unread message marks the conversation as awaiting a reply, and zero unread marks it as
      // replied.
      if (uiConversation.getUnReadMessageCount() > 0) {
        holder.messageStatus.setText("待回复");
      } else {
        holder.messageStatus.setText("已回复");
      }

      String time = getTimeString(uiConversation.getUIConversationTime(), view.getContext());
      holder.time.setText(time);
      Glide.with(view.getContext()).load(uiConversation.getIconUrl()).into(holder.mAsyncImageView);
      holder.baseLine.setBackgroundColor(view.getContext().getResources().getColor(R.color.white));
      // The order of these tests matters. A target id containing both letters, e.g. "ud1", matches
      // this first test and gets the patient prefix.
      if (uiConversation.getConversationTargetId().contains("u")) {
        holder.rcContent.setText("患者: " + uiConversation.getConversationContent());
        holder.rcContent.setTextColor(view.getContext().getResources().getColor(R.color.rc_content_color));
      } else if (uiConversation.getConversationTargetId().contains("d")) {
        holder.rcContent.setText("我: " + uiConversation.getConversationContent());
        holder.rcContent.setTextColor(view.getContext().getResources().getColor(R.color.color_c808080));
      } else {
        holder.rcContent.setText(uiConversation.getConversationContent());
        holder.rcContent.setTextColor(view.getContext().getResources().getColor(R.color.color_c808080));
      }

    }
  }

  @Override
  public Spannable getSummary(UIConversation uiConversation) {
    return super.getSummary(uiConversation);
  }


  @Override
  public String getTitle(String s) {
    return super.getTitle(s);
  }

  /**
   * 拿取用户/群组的头像
   *
   * @param s 用户/群组的ID
   * @return 返回的头像URI
   */
  @Override
  public Uri getPortraitUri(String s) {
    return super.getPortraitUri(s);
  }

  /**
   * 根据时间戳设定要显示的时间
   *
   * @param when    要显示的时间戳
   * @param context 调用的 context
   * @return 要显示的时间
   */
  private static String getTimeString(long when, Context context) {
    // Zero or negative timestamps yield an empty string rather than a date near the 1970 epoch.
    if (when <= 0)
      return "";
    Date date = new Date(when);
    String strTime = null;
    if (isTime24Hour(context)) {  // 24 小时制
      strTime = formatDate(date, "yyyy-MM-dd HH:mm:ss");
    } else {   // 12 小时制
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(when);
      // Calendar.HOUR runs 0–11, so midnight and noon both read 0; the branches below turn that 0
      // into 12.
      int hour = calendar.get(Calendar.HOUR);
      int am_pm = calendar.get(Calendar.AM_PM);
      String dayinfo = null;
      // For example, 00:07 is AM with hour 0, which becomes 12 with the daybreak word. 13:05 is PM
      // with hour 1 and gets the afternoon word, and 18:30 is PM with hour 6 and gets the night
      // word. Each hour 0–11 in either half falls into one branch, so a period word is always
      // chosen.
      if (am_pm == 0) {
        if (hour < 6) {
          if (hour == 0) {
            hour = 12;
          }
          dayinfo = context.getResources().getString(R.string.rc_daybreak_format);
        } else if (hour >= 6 && hour < 12) {
          dayinfo = context.getResources().getString(R.string.rc_morning_format);
        }
      } else {
        if (hour == 0) {
          dayinfo = context.getResources().getString(R.string.rc_noon_format);
          hour = 12;
        } else if (hour >= 1 && hour <= 5) {
          dayinfo = context.getResources().getString(R.string.rc_afternoon_format);
        } else if (hour >= 6 && hour <= 11) {
          dayinfo = context.getResources().getString(R.string.rc_night_format);
        }
      }
      int minute = calendar.get(Calendar.MINUTE);
      String strMinute = Integer.toString(minute);
      // Pads minutes to two digits, e.g. 5 becomes "05", so 13:05 prints as "1:05".
      if (minute < 10) {
        strMinute = "0" + strMinute;
      }
      String strHour = Integer.toString(hour);
      String timeStr = strHour + ":" + strMinute;
      String countrycity = context.getResources().getConfiguration().locale.getCountry();
      // In the CN locale the period word comes first with no space. Elsewhere it follows the time
      // after a space.
      if (countrycity.equals("CN")) {
        strTime = dayinfo + timeStr;
      } else {
        strTime = timeStr + " " + dayinfo;
      }
    }
    return strTime;
  }

  /**
   * 判断当前系统时间展示是否为24小时制
   *
   * @param context 调用的 Context
   * @return true 表示24小时制，false 表示12小时制
   */
  public static boolean isTime24Hour(Context context) {
    // The setting can be unset and come back null, which is treated as the 12-hour clock.
    String strTimeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
    if (strTimeFormat != null && strTimeFormat.equals("24")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 对时间进行格式转换
   *
   * @param date    要转换的时间
   * @param fromat  要转换格式
   * @return 转换好的日期
   */
  public static String formatDate(Date date, String fromat) {
    // A new formatter is built on each call, using the default locale.
    SimpleDateFormat sf = new SimpleDateFormat(fromat);
    return sf.format(date);
  }

  /**
   * Adds the row's divider container, avatar, reply status label and preview text to the inherited
   * holder fields that newView also fills.
   */
  class ViewHolder extends PrivateConversationProvider.ViewHolder {
    LinearLayout baseLine;
    AsyncImageView mAsyncImageView;
    TextView messageStatus;
    TextView rcContent;
  }
}
