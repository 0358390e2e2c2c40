/*
 * Wraps one private SharedPreferences file with typed get/set helpers and a named getter and
 * setter per setting; writes use apply(), so they land in memory at once and reach disk in the
 * background. CommonSharePreference.clear() works on a different file and leaves these values in
 * place. setUserPhone is the exception that writes outside this file.
 */
package cn.zq.mobile.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zq.mobile.common.base.CommonContextUtils;

/**
 * App-wide settings that outlive a logout: agreement accepted, dialogs shown, drafts.
 */
public class CommonMainSharePreference {

    private static final String SP_NAME = "common_main_share_preference";

    private static final String KEY_SHOW_SPLASH_AGREEMENT = "show_splash_agreement";
    private static final String KEY_IS_UPDATE_DIALOG = "is_update_dialog";
    private static final String KEY_IS_DIALOG = "is_dialog";
    private static final String KEY_DYNAMIC_IMAGES = "dynamic_images";
    private static final String KEY_DYNAMIC_TEXT = "dynamic_text";
    private static final String KEY_SHOW_GIDE_TYPE = "show_gide_type";

    /**
     * The login screens prefill the phone from these ("user_phone" / "login_phone").
     */
    private static final String SP_USER_PHONE = "user_phone";
    private static final String KEY_LOGIN_PHONE = "login_phone";

    /**
     * The preferences object is looked up from the application context on each call rather than
     * cached.
     */
    private static SharedPreferences getSp() {
        return CommonContextUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that holds a value of another type throws ClassCastException, so each key must
     * keep one type.
     */
    public static String get(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void set(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * Reads false until the flag has been written.
     */
    public static boolean getShowSplashAgreement() {
        return get(KEY_SHOW_SPLASH_AGREEMENT, false);
    }

    public static void setShowSplashAgreement(boolean show) {
        set(KEY_SHOW_SPLASH_AGREEMENT, show);
    }

    /**
     * Holds a version name string; empty until one is stored.
     */
    public static String getIsUpdateDialog() {
        return get(KEY_IS_UPDATE_DIALOG, "");
    }

    public static void setIsUpdateDialog(String versionName) {
        set(KEY_IS_UPDATE_DIALOG, versionName);
    }

    public static String getIsDialog() {
        return get(KEY_IS_DIALOG, "");
    }

    public static void setIsDialog(String isDialog) {
        set(KEY_IS_DIALOG, isDialog);
    }

    public static String getDynamicImages() {
        return get(KEY_DYNAMIC_IMAGES, "");
    }

    public static void setDynamicImages(String images) {
        set(KEY_DYNAMIC_IMAGES, images);
    }

    public static String getDynamicText() {
        return get(KEY_DYNAMIC_TEXT, "");
    }

    public static void setDynamicText(String text) {
        set(KEY_DYNAMIC_TEXT, text);
    }

    /**
     * Stored as an int, unlike the string and boolean settings above.
     */
    public static void setShowGideType(int type) {
        getSp().edit().putInt(KEY_SHOW_GIDE_TYPE, type).apply();
    }

    /**
     * Writes to the separate "user_phone" file under its own key, so the get methods of this class
     * cannot read it back.
     */
    public static void setUserPhone(String phone) {
        CommonContextUtils.getContext().getSharedPreferences(SP_USER_PHONE, Context.MODE_PRIVATE)
                .edit().putString(KEY_LOGIN_PHONE, phone).apply();
    }
}
