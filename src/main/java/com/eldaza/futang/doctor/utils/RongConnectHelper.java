/*
 * Connects the logged-in doctor to the Rong IM service, fetching and caching a connection token
 * when none is stored. connectDoctorRong first installs a connection-status listener. It then
 * connects with the token kept in shared preferences, or, if that is empty, asks the server for
 * one through getUserRCToken, which stores it and continues into ChatConnect. Static flags shared
 * across calls record whether a connection is up and how many token fetches were made, so a repeat
 * call while connected just reports success. On success the user's id, name and avatar from
 * preferences are registered with the IM client and the application; a disconnect triggers a full
 * reconnect, and being kicked offline posts an event asking for a new login.
 */
package com.eldaza.futang.doctor.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.user.entity.UserToken;
import com.eldaza.futang.doctor.receiver.ServerResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RongConnectHelper {
    private static RongConnectHelper sInstance;
    private final String TAG = "RongConnectHelper";
    /**
     * Counts token fetches since the last getInstance call; ChatConnect's error path fetches again
     * only while it is at most 3.
     */
    private static int isConnectRongCount;
    /**
     * 融云是否连接成功，主要是连接断开的情况
     */
    private static boolean isRongConnectionStatus;
    /**
     * Kept statically; each addLister call builds a new listener and replaces the one registered
     * with the IM client.
     */
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private Handler mActivityHandler = new Handler(Looper.getMainLooper());

    public static RongConnectHelper getInstance() {
        if (sInstance == null) {
            synchronized (RongConnectHelper.class) {
                if (sInstance == null) {
                    sInstance = new RongConnectHelper();
                }
            }
        }
        // Every getInstance call resets the counter, so the retry limit only covers fetches made
        // after the instance was last obtained.
        isConnectRongCount = 0;
        return sInstance;
    }

    /**
     * The listener is installed on every call, replacing any earlier one, before a cached token is
     * used or a new one fetched.
     */
    public void connectDoctorRong(BchBaseActivity mActivity, OnConnectRongCallback onConnectRongCallback) {
        addLister(mActivity, onConnectRongCallback);
        if (TextUtils.isEmpty(CommonSharePreference.get("rong_token", ""))) {
            getUserRCToken(mActivity, onConnectRongCallback);
        } else {
            ChatConnect(mActivity, CommonSharePreference.get("rong_token", ""), onConnectRongCallback);
        }
    }

    private void getUserRCToken(BchBaseActivity mActivity, OnConnectRongCallback onConnectRongCallback) {
        // The count goes up before the early return, so a call skipped for a missing service or
        // user id still uses up one attempt.
        isConnectRongCount++;
        CommonApiService service = RetrofitHelper.getInstance().getService(CommonApiService.class);
        if (service == null || TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        service.doGetUserToken(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<UserToken>>() {
                    @Override
                    public void onSuccess(BasicResponse<UserToken> response) {
                        // A non-empty token is cached under rong_token so later connects skip this
                        // request, then used at once; an empty one ends in onError.
                        if (!TextUtils.isEmpty(response.getData().getToken())) {
                            CommonSharePreference.set("rong_token", response.getData().getToken());
                            ChatConnect(mActivity, response.getData().getToken(), onConnectRongCallback);
                        } else if (onConnectRongCallback != null)
                            onConnectRongCallback.onError("token为空");
                    }

                    @Override
                    public void onBadServer(BasicResponse<UserToken> response) {
                        super.onBadServer(response);
                        // A server-side failure is logged and reported to the callback.
                        CommonLog.e("RongConnectHelper" + "doGetUserToken--->>>>", response.getMsg());
                        if (onConnectRongCallback != null)
                            onConnectRongCallback.onError(response.getMsg());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void ChatConnect(BchBaseActivity mActivity, String token, OnConnectRongCallback onConnectRongCallback) {
        // An empty token returns silently, without calling the callback.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CommonLog.e(TAG, "isRongConnectionStatus++++++++++++++++" + isRongConnectionStatus);
        CommonLog.e(TAG, "isConnectRongCount++++++++++++++++" + isConnectRongCount);
        // While the static flag says a connection is up, no new connect is made and the callback
        // gets success at once.
        if (!isRongConnectionStatus) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * 连接失败，错误码 31006 时在重试次数内重新获取 token 并连接
                 */
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    isRongConnectionStatus = false;
                    // Trace with a cached token: the count starts at 0, so failures with this code
                    // fetch again at counts 0, 1, 2 and 3 and stop once it reaches 4; the callback
                    // below still gets onError on every failure, retried or not.
                    if (errorCode.getValue() == 31006 && isConnectRongCount <= 3) {
                        getUserRCToken(mActivity, onConnectRongCallback);
                    }
                    if (null != onConnectRongCallback) {
                        onConnectRongCallback.onError("连接失败");
                    }
                    CommonLog.e(TAG, "connect++++++++++++++++" + "errorCode" + errorCode.getValue());
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    CommonLog.e(TAG, "connect+++++++++++++" + "连接成功");
                    // Setting the flag lets later calls skip connecting until a disconnect or
                    // kick-off clears it.
                    isRongConnectionStatus = true;
                    if (null != onConnectRongCallback) {
                        onConnectRongCallback.onSuccess();
                    }
                    // The IM user id comes from rong_id or, if that is empty, is derived from the
                    // app user id; with neither, no user info is registered, though onSuccess has
                    // already been sent.
                    String rongId = CommonSharePreference.get("rong_id", "");
                    if (TextUtils.isEmpty(rongId)) {
                        String userId = CommonSharePreference.getUserId();
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        rongId = DbDataTransformer.getRongDoctorId(userId);
                    }
                    String userPortrait = CommonSharePreference.get("doctor_avatar", "");
                    String realName = CommonSharePreference.get("doctor_name", "");
                    UserInfo userInfo = new UserInfo(rongId, realName, Uri.parse(userPortrait));
                    // The same UserInfo is set on the IM client as the current user and also kept
                    // by the application.
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                    BchBaseApplication.setUserInfo(userInfo);
                }

                /**
                 * 获取数据库的连接状态
                 * @param status RongIMClient.DatabaseOpenStatus
                 */
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                }
            });
        } else {
            if (onConnectRongCallback != null) {
                onConnectRongCallback.onSuccess();
            }
        }
    }

    private void addLister(BchBaseActivity context, OnConnectRongCallback onConnectRongCallback) {
        connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                switch (connectionStatus) {
                    case CONNECTED://连接成功
                        Log.e(TAG, "CONNECTED::连接成功");
                        break;
                    case UNCONNECTED:
                        Log.e(TAG, "CONNECTED::连接断开");
                        // The flag must be cleared before reconnecting, or ChatConnect would
                        // report success without connecting; the reconnect reuses the context and
                        // callback captured when this listener was built.
                        isRongConnectionStatus = false;
                        connectDoctorRong(context, onConnectRongCallback);
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        Log.e(TAG, "用户账户在其他设备登录::本机会被踢掉线");
                        isRongConnectionStatus = false;
                        // No reconnect follows here; the ServerResponse with code 104 carries the
                        // re-login notice to event subscribers.
                        EventBus.getDefault().post(new ServerResponse(104, "账号在其他地方登录，需要重新登录进行操作，如非本人操作，请尽快修改密码"));
                        break;
                    default:
                        break;
                }
            }
        };
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    /**
     * onError can fire more than once for one connectDoctorRong call, since each failed retry
     * reports it too.
     */
    public interface OnConnectRongCallback {
        void onSuccess();

        void onError(String msg);
    }
}
