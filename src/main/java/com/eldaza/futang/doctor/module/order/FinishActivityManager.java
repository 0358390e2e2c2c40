package com.eldaza.futang.doctor.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open screens (every BchBaseActivity adds itself in onCreate), so any of them can be
 * finished by class, the app sent back to login, or closed altogether.
 */
public class FinishActivityManager {

    private static FinishActivityManager sManager;

    /** Oldest first; finished screens are dropped whenever the list is read. */
    private final List<Activity> mActivities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (sManager == null) {
            sManager = new FinishActivityManager();
        }
        return sManager;
    }

    public synchronized void addActivity(Activity activity) {
        removeFinished();
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * The newest screen still open, or null.
     */
    public synchronized Activity currentActivity() {
        removeFinished();
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Whether a screen of this class is open.
     */
    public synchronized boolean equalsActivity(Class<?> cls) {
        removeFinished();
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open screen of this class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen except those of this class.
     */
    public synchronized void retainActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    private synchronized void finishAllActivity() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }

    /**
     * Opens the SMS login screen as the only screen; a non-empty message is shown there as the
     * reason (kicked off, session expired). The login screen clears the stored login itself.
     */
    public void intentLogin(Activity activity, String message) {
        if (activity == null) {
            activity = currentActivity();
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VerificationCodeLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("is_be_kick", true);
            intent.putExtra("title", message);
        }
        activity.startActivity(intent);
        retainActivity(VerificationCodeLoginActivity.class);
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exitApp() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    private void removeFinished() {
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
