/*
 * Keeps the signed-in user's values in one private preferences file with typed get/set helpers; a
 * missing string reads as "" and a missing int as 0, and clear() removes every key in the file,
 * each per-search history included.
 */
package cn.zq.mobile.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zq.mobile.common.base.CommonContextUtils;

/**
 * The signed-in doctor's data (session, ids, names, Rong token, search history). clear() on logout
 * wipes all of it.
 */
public class CommonSharePreference {

    private static final String SP_NAME = "common_share_preference";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_HOSP = "doctor_hos_id";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_HISTORY_TYPE = "history_type";

    private static SharedPreferences getSp() {
        return CommonContextUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * getInt throws ClassCastException if the key was stored as another type, so the hospital id
     * and history type must always be written as ints.
     */
    public static int get(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void set(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void set(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static String getUserId() {
        return get(KEY_USER_ID, "");
    }

    public static void setUserId(String userId) {
        set(KEY_USER_ID, userId);
    }

    /**
     * The same key the login writes (doctor_hos_id).
     */
    public static int getUserHosp() {
        // Returns 0 when no hospital id has been saved.
        return get(KEY_USER_HOSP, 0);
    }

    public static void setUserHosp(int hospId) {
        set(KEY_USER_HOSP, hospId);
    }

    public static String getSearchHistory() {
        return get(KEY_SEARCH_HISTORY, "");
    }

    public static void setSearchHistory(String history) {
        set(KEY_SEARCH_HISTORY, history);
    }

    /**
     * Each search key gets its own entry, e.g. searchKey "doctor" reads "search_history_doctor";
     * the getter without a key reads a different entry.
     */
    public static String getSearchHistory(String searchKey) {
        return get(KEY_SEARCH_HISTORY + "_" + searchKey, "");
    }

    public static void setSearchHistory(String searchKey, String history) {
        set(KEY_SEARCH_HISTORY + "_" + searchKey, history);
    }

    public static int getHistoryType() {
        return get(KEY_HISTORY_TYPE, 0);
    }

    public static void setHistoryType(int type) {
        set(KEY_HISTORY_TYPE, type);
    }

    /**
     * apply() clears the in-memory copy at once and writes to disk later.
     */
    public static void clear() {
        getSp().edit().clear().apply();
    }
}
