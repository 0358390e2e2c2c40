/*
 * Keeps the login state in SPUtils preferences as two boolean flags plus JSON snapshots of the
 * login response, one for the unverified stage and one for the verified stage. The writers
 * loggedIn, loggedInVerified and loggedOut set flags and snapshots together; the readers return a
 * snapshot only when the matching flags are set, so a snapshot left behind stays hidden once its
 * flag is off. isLogin and isUserVerified read the flags directly.
 */
package com.eldaza.futang.doctor.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;

import java.util.HashMap;

/**
 * 保存登录状态、认证状态及登录信息。
 * 是否登录{@link AppStateManager#isLogin()}，是否认证{@link AppStateManager#isUserVerified()}。
 */
public class AppStateManager {

    //Key
    private static final String SP_KEY_LOGIN_STATE = "app_state_manager_key_is_login";
    /**
     * Public, unlike the other keys, so the verified flag's key is reachable from outside this
     * class.
     */
    public static final String SP_KEY_IS_USER_VERIFIED = "app_state_manager_key_is_user_verified";
    /**
     * Unverified and verified snapshots live under separate keys, so both can be stored at the
     * same time.
     */
    private static final String SP_KEY_LOGIN_INFO = "app_state_manager_key_login_info";
    private static final String SP_KEY_LOGIN_INFO_VERIFIED = "app_state_manager_key_login_info_verified";

    /**
     * 返回未认证的登录信息。
     *
     * @return 未登录或没有登录信息返回null
     */
    public static UnVerifiedLoginBean getLoginInfo() {
        if (!isLogin()) {
            return null;
        }
        // SPUtils returns an empty string for a missing key, which the check below turns into
        // null.
        String loginInfoStr = SPUtils.getInstance().getString(SP_KEY_LOGIN_INFO);
        if (loginInfoStr.isEmpty()) {
            return null;
        } else {
            UnVerifiedLoginBean unVerifiedLoginBean = GsonUtils.fromJson(loginInfoStr, UnVerifiedLoginBean.class);
            return unVerifiedLoginBean;
        }

    }

    /**
     * 如果用户已经登录且通过认证则返回用户信息，否则返回null。
     *
     * @return 未登录或者未认证返回null。
     */
    public static LoginBean getLoginInfoVerified() {
        if (!isLogin()) {
            return null;
        }
        // After loggedIn this flag is false, so a verified snapshot from an earlier login is not
        // returned even though it is still stored.
        if (!isUserVerified()) {
            return null;
        }
        String loginInfoStr = SPUtils.getInstance().getString(SP_KEY_LOGIN_INFO_VERIFIED);
        if (loginInfoStr.isEmpty()) {
            return null;
        } else {
            LoginBean verifiedLoginBean = GsonUtils.fromJson(loginInfoStr, LoginBean.class);
            return verifiedLoginBean;
        }
    }

    public static boolean isLogin() {
        // Absent keys read as false, so after loggedOut this reports not logged in.
        return SPUtils.getInstance().getBoolean(SP_KEY_LOGIN_STATE);
    }

    public static boolean isUserVerified() {
        return SPUtils.getInstance().getBoolean(SP_KEY_IS_USER_VERIFIED);
    }

    ////////////////////////////////////////////////////////////
    ///////////////////////状态转换的底层实现///////////////////
    ////////////////////////////////////////////////////////////

    /**
     * 保存未认证的登录信息
     */
    public static void loggedIn(UnVerifiedLoginBean loginInfo) {
        SPUtils.getInstance().put(SP_KEY_LOGIN_STATE, true);
        // Resetting the verified flag returns the app to the unverified stage even when a verified
        // login existed before.
        SPUtils.getInstance().put(SP_KEY_IS_USER_VERIFIED, false);
        SPUtils.getInstance().put(SP_KEY_LOGIN_INFO, GsonUtils.toJson(loginInfo));
        // The session id is stored under its own key as well as inside the JSON; loggedOut removes
        // it too.
        SPUtils.getInstance().put("session_id_unverified", loginInfo.sessionid);
    }

    /**
     * 保存未认证的登录信息
     */
    public static void loggedIn(HashMap loginInfo) {
        SPUtils.getInstance().put(SP_KEY_LOGIN_STATE, true);
        SPUtils.getInstance().put(SP_KEY_IS_USER_VERIFIED, false);
        SPUtils.getInstance().put(SP_KEY_LOGIN_INFO, GsonUtils.toJson(loginInfo));
        // The map must hold a String under sessionid; any other type throws ClassCastException
        // here, after the flags and JSON have already been written.
        SPUtils.getInstance().put("session_id_unverified", (String) loginInfo.get("sessionid"));
    }

    /**
     * 保存已认证的登录信息
     */
    public static void loggedInVerified(LoginBean loginInfo) {
        // The unverified JSON and session id are left untouched, so getLoginInfo keeps returning
        // the unverified snapshot after verification.
        SPUtils.getInstance().put(SP_KEY_LOGIN_STATE, true);
        SPUtils.getInstance().put(SP_KEY_IS_USER_VERIFIED, true);
        SPUtils.getInstance().put(SP_KEY_LOGIN_INFO_VERIFIED, GsonUtils.toJson(loginInfo));
    }

    /**
     * 在退出登录的时候调用
     */
    public static void loggedOut() {
        // Removes all five entries the loggedIn methods write, so both flags read false and both
        // getters return null.
        SPUtils.getInstance().remove(SP_KEY_LOGIN_STATE);
        SPUtils.getInstance().remove(SP_KEY_IS_USER_VERIFIED);
        SPUtils.getInstance().remove(SP_KEY_LOGIN_INFO_VERIFIED);
        SPUtils.getInstance().remove(SP_KEY_LOGIN_INFO);
        SPUtils.getInstance().remove("session_id_unverified");

    }


}
