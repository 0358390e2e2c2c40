/*
 * Wraps the RongIM chat client for a doctor-side activity: it connects with a stored token,
 * reports and ends the connection, supplies group names and avatars fetched from a server, and
 * reacts to connection status changes. checkNewToken is where this object registers itself as both
 * the group-info provider and the connection listener, and then sets the current user profile once
 * connected. getGroupInfo and onChanged are the callbacks RongIM calls through those
 * registrations. When another device takes over the account, onChanged wipes stored preferences,
 * logs out, and after 500 ms on the main thread sends the user to a fresh login task.
 */
package com.eldaza.futang.doctor.rong.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.okhttp.OkHttpUtil;
import cn.zq.mobile.common.okhttp.ResponseBean;
import cn.zq.mobile.common.okhttp.ResponseUtil;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.module.main.entity.ChatUserInfo;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;
import com.eldaza.futang.doctor.utils.RongConnectHelper;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BchRongIMPresenterImpl extends ABchRongIMPresenter implements RongIM.GroupInfoProvider, RongIMClient.ConnectionStatusListener {
    private static final String TAG = "RongIMPresenter->";
    /**
     * Used to launch the login screen and as the Context for querying running tasks in
     * isTopActivity.
     */
    private final BchBaseActivity mActivity;
    // 接口类
    private CommonApiService mCommonApiService;
    private ResponseUtil mResponseUtil = ResponseUtil.getInstance();
    /**
     * Bound to the main looper so the delayed redirect in onChanged runs on the UI thread,
     * whatever thread delivers the status change.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public BchRongIMPresenterImpl(Context context) {
        // Any Context that is not a BchBaseActivity makes this cast throw ClassCastException, so
        // the presenter can only be built from such an activity.
        mActivity = (BchBaseActivity) context;
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loginRongIM() {
        // A missing rong_token entry gives an empty string, which is still passed to connect.
        String rongToken = CommonSharePreference.get("rong_token", "");
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            // Connection errors and database-open events are ignored and success is only logged,
            // so callers learn nothing about the outcome from this method.
            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
            }

            @Override
            public void onSuccess(String s) {
                //融云登录成功
                CommonLog.i(TAG, "loginRongIM:onSuccess");

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });

    }


    @Override
    public RongIMClient.ConnectionStatusListener.ConnectionStatus checkCollectStatus() {
        // Reads the client's current status on each call; nothing is cached here.
        return RongIM.getInstance().getCurrentConnectionStatus();
    }

    @Override
    public void logout() {
        RongIM.getInstance().logout();
    }

    @Override
    public void checkNewToken() {
        // Registration happens before connecting so group lookups and status changes of the new
        // session reach getGroupInfo and onChanged; the true flag asks RongIM to cache the group
        // info it receives.
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setConnectionStatusListener(this);
        RongConnectHelper.getInstance().connectDoctorRong(mActivity, new RongConnectHelper.OnConnectRongCallback() {
            @Override
            public void onSuccess() {
                // Prefers the stored chat id; when it is empty, one is derived from the stored
                // user id, and if that is empty too the method returns without setting any
                // profile.
                String rongDoctorId = CommonSharePreference.get("rong_id", "");
                if (TextUtils.isEmpty(rongDoctorId)) {
                    String userId = CommonSharePreference.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                    rongDoctorId = DbDataTransformer.getRongDoctorId(userId);
                }
                String doctorAvatar = CommonSharePreference.get("doctor_avatar", "");
                String doctorName = CommonSharePreference.get("doctor_name", "");
                // Missing name or avatar entries become empty strings, so the avatar Uri may be
                // parsed from an empty string.
                UserInfo userInfo = new UserInfo(rongDoctorId, doctorName, Uri.parse(doctorAvatar));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // The same UserInfo is kept at application level as well as in RongIM.
                BchBaseApplication.setUserInfo(userInfo);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });

    }

    @Override
    public Group getGroupInfo(String groupId) {

        // Posts the group id with cliSource 2; when the response code is 0, the data is parsed as
        // ChatUserInfo and its group name and avatar URL build the Group.
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("cliSource", String.valueOf(2));

        try {
            String responseJson = OkHttpUtil.post("https://api.example/ftapi/ihos/q/message/groupInfoProvider", params);
            ResponseBean responseBean = mResponseUtil.getResponse(responseJson);
            if (responseBean.code == 0) {
                String data = responseBean.data;

                Object object = mResponseUtil.transformDataToEntity(data, new TypeToken<ChatUserInfo>() {
                }.getType());

                ChatUserInfo chatUserInfo = (ChatUserInfo) object;

                Group group = new Group(groupId, chatUserInfo.groupName, Uri.parse(chatUserInfo.groupAvatarUrl));
                // The group is pushed into RongIM's cache as well as returned, so later lookups
                // for this id can be answered from the cache.
                RongIM.getInstance().refreshGroupInfoCache(group);
                return group;
            } else {
                // Any non-zero response code yields null, meaning no group info for this id.
                return null;
            }
        } catch (Exception e) {
            // Any exception thrown while posting, parsing or building the Group lands here and
            // yields null instead of propagating into RongIM.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        CommonLog.i(TAG + "融云链接状态", connectionStatus + "");
        // Only a takeover by another client is acted on; every other status is just logged.
        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {
            //删除友盟推送别名
            DoctorUmPushInitUtils.getInstance().deleteUmAlias();
            //异地登录
            CommonSharePreference.clear();
            // Logout comes after the push alias is deleted and preferences are cleared, so no
            // stored token or profile remains when the login screen opens.
            RongIM.getInstance().logout();
            //延迟跳转登录页
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the redirect when the login screen already heads the task, so a second
                    // copy is not started.
                    if (isTopActivity(VerificationCodeLoginActivity.class)) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, VerificationCodeLoginActivity.class);
                    // NEW_TASK with CLEAR_TASK discards every activity in the task, so back
                    // navigation cannot reach screens of the ended session; the extras flag the
                    // kick and carry the notice text.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("is_be_kick", true);
                    intent.putExtra("title", "账号在其他地方登录，需要重新登录进行操作，如非本人操作，请尽快修改密码");
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mActivity.startActivity(intent);
                }
            }, 500);
        }
    }

    /**
     * Compares by substring: true when the top activity's class name of the most recent task
     * contains clazz's full name. Element 0 is read without a size check, so this relies on
     * getRunningTasks returning at least one task.
     */
    private boolean isTopActivity(Class clazz) {
        ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List runningTaskInfos = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) runningTaskInfos.get(0);
        String topActivityClassName = runningTaskInfo.topActivity.getClassName();
        return topActivityClassName.contains(clazz.getName());
    }

}
