package com.eldaza.futang.doctor.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher icon badge: waiting orders plus unread chat messages, sent to the launcher with
 * the BADGE_COUNT_UPDATE broadcast.
 */
public class AppShortCutUtil {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private static AppShortCutUtil sInstance;

    private int mOrderCount;
    private int mMessageCount;

    public static synchronized AppShortCutUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AppShortCutUtil();
        }
        return sInstance;
    }

    /** Sets the number of waiting orders. */
    public void setOrderAddCount(int count) {
        mOrderCount = Math.max(count, 0);
    }

    /** Adds unread messages. */
    public void setAllMessageAddCount(int count) {
        mMessageCount = Math.max(mMessageCount + count, 0);
    }

    /** Shows the current total on the launcher icon. */
    public void setNotificationCount(Context context) {
        updateBadge(context, mOrderCount + mMessageCount);
    }

    /** One conversation was read: its unread messages leave the badge. */
    public void setRemoveMessageOneNotificationCount(Context context, int count) {
        mMessageCount = Math.max(mMessageCount - count, 0);
        setNotificationCount(context);
    }

    /** Orders were handled: they leave the badge. */
    public void setRemoveOrderNotificationCount(Context context, int count) {
        mOrderCount = Math.max(mOrderCount - count, 0);
        setNotificationCount(context);
    }

    public void clearMessageAllCount(Context context) {
        mMessageCount = 0;
        setNotificationCount(context);
    }

    public void clearAllNotificationCount(Context context) {
        mOrderCount = 0;
        mMessageCount = 0;
        setNotificationCount(context);
    }

    private void updateBadge(Context context, int count) {
        if (context == null) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launcher != null) {
            intent.putExtra("badge_count_class_name", launcher.getClassName());
        }
        context.sendBroadcast(intent);
    }
}
