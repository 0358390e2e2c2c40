package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.zq.mobile.common.base.CommonContextUtils;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * Umeng push: registers the device and binds it to the signed-in doctor (alias = doctor id), so
 * the server can push to him; the binding is removed on logout.
 */
public class DoctorUmPushInitUtils {

    private static final String TAG = "DoctorUmPushInitUtils";
    /** Alias type of the doctor id, the same one MainActivity reports through UMPresenterImpl. */
    public static final String ALIAS_TYPE = "ftd_android_login";

    private static DoctorUmPushInitUtils sInstance;

    /** The doctor id bound as alias, kept so it can be unbound after the store is cleared. */
    private String mAlias;

    public static synchronized DoctorUmPushInitUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DoctorUmPushInitUtils();
        }
        return sInstance;
    }

    public void initUm(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                CommonLog.i(TAG, "register deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                CommonLog.e(TAG, "register failed:" + s + " " + s1);
            }
        });
    }

    public void addUmAlias() {
        final String userId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        PushAgent.getInstance(CommonContextUtils.getContext()).addAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                CommonLog.i(TAG, "addAlias " + userId + ":" + isSuccess + " " + message);
                if (isSuccess) {
                    mAlias = userId;
                }
            }
        });
    }

    public void deleteUmAlias() {
        String alias = TextUtils.isEmpty(mAlias) ? CommonSharePreference.getUserId() : mAlias;
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mAlias = null;
        PushAgent.getInstance(CommonContextUtils.getContext()).deleteAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                CommonLog.i(TAG, "deleteAlias:" + isSuccess + " " + message);
            }
        });
    }
}
