/*
 * Runs the doctor login flows. Password login and verified SMS login each send device details to
 * the server, then chain a second request for an IM token, then connect to RongIM. The unverified
 * SMS login makes a single request and passes its result straight to the view. The calls share
 * presenter state: isLoading blocks repeated calls, mLoginBean and mRongToken hold the latest
 * login, and mErrorCode carries the last RongIM connect error into the next login request.
 * onCreate must run before any login call, and saveSharePref is meant to run after a verified
 * login has succeeded.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.device.DeviceInfo;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.net.SystemException;
import cn.zq.mobile.common.retrofit.util.HttpExceptionUtils;
import cn.zq.mobile.common.safe.Crypt;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.user.entity.UserToken;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongUserCacheListener;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the login screen; mView, used throughout, is inherited from AUserPresenter.
 */
public class UserPresenterImpl extends AUserPresenter {

  /**
   * Stays null until onCreate runs, so every login method depends on onCreate having been called
   * first.
   */
  private CommonApiService mCommonApiService;
  /**
   * Kept only so that saveSharePref can persist it as login_id after a successful login.
   */
  private String mLoginId;
  private BchBaseActivity mActivity;
  /**
   * Filled from the token response and read by loginToRongIM and saveSharePref.
   */
  private String mRongToken = "";
  /**
   * Set at the start of a login and cleared on connect success or on any failure path, so a
   * retried RongIM connect keeps it true.
   */
  private boolean isLoading = false;
  /**
   * Assigned inside flatMap before the token request is made, so it still holds the login data if
   * that later request fails.
   */
  private LoginBean mLoginBean;
  /**
   * Counts consecutive RongIM connect retries for error 31006 and is reset to 0 on success or when
   * retrying stops.
   */
  private int mConnectRongNumber = 0;
  /**
   * 融云返回的错误码
   **/
  private int mErrorCode = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    // The cast requires the view's activity to be a BchBaseActivity; any other activity type
    // throws ClassCastException here.
    mActivity = (BchBaseActivity) mView.getActivity();
  }

  @Override
  public boolean checkAndInitIntent(Intent intent) {
    // Shows the logout dialog only when the intent carries is_be_kick=true, using the intent's
    // title if it is non-empty and the built-in message otherwise.
    if (intent != null && intent.getBooleanExtra("is_be_kick", false)) {
      String title;
      if (intent.getStringExtra("title") != null && !TextUtils
          .isEmpty(intent.getStringExtra("title"))) {
        title = intent.getStringExtra("title");
      } else {
        title = "账号在其他地方登录，需要重新登录进行操作，如非本人操作，请尽快修改密码";
      }
      MDDialogHelper.showLogoutDialog(mView.getActivity(), title);
    }

    // Returns false in every case, whether or not a dialog was shown.
    return false;
  }

  /**
   * 普通密码登录
   */
  @Override
  public void doLogin(String loginId, String password, String requestId) {

    // A call made while another login is in flight is dropped silently.
    if (isLoading) {
      return;
    }

    mLoginId = loginId;
    isLoading = true;
    Map<String, String> params = new HashMap();
    params.put("loginid", loginId);
    // The password is XXTEA-encrypted before it is placed in the request; the plain text is never
    // put in params.
    params.put("password", Crypt.xxteaEncode(password, "YOUR_XXTEA_KEY"));

    params.put("appVersion", AppInfoUtil.getAppVersion(mView.getActivity()));
    params.put("deviceOS", "android");
    params.put("osVersion", Build.VERSION.RELEASE);
    params.put("channel", "android");
    params.put("deviceID", DeviceInfo.getUniquePsuedoID());
    params.put("deviceVendor", Build.MANUFACTURER);
    // Combines the model name and the SDK level; on API level 30 the value is the model name
    // followed by ",30".
    params.put("deviceModel", Build.MODEL + "," + Build.VERSION.SDK_INT);

    params.put("imgVaildType", "3");
    // Sends the last RongIM connect error code, which is 0 until a connect has failed.
    params.put("errorCode", String.valueOf(mErrorCode));
    params.put("requestId", requestId);

    mCommonApiService.doLogin(params)
        .flatMap(new Function<BasicResponse<LoginBean>, Observable<BasicResponse<UserToken>>>() {
          @Override
          public Observable<BasicResponse<UserToken>> apply(
              BasicResponse<LoginBean> loginBeanBasicResponse) throws Exception {
            // Only code 0 leads on to the token request; any other code becomes a SystemException
            // carrying the server code and message, so no token is requested.
            if (loginBeanBasicResponse.getCode() == 0) {
              mLoginBean = loginBeanBasicResponse.getData();
              Map<String, String> params = new HashMap<>();
              params.put("doctorid", loginBeanBasicResponse.getData().getId());
              // The session id is stored before the token request is made; onBadServer clears it
              // again if the chain fails.
              CommonSharePreference.set("sessionId",
                  loginBeanBasicResponse.getData().getSessionid());
              //直接通过User_id去请求取token
              return mCommonApiService.doGetUserToken(params);
            } else {
              return Observable.error(
                  new SystemException(loginBeanBasicResponse.getCode(),
                      loginBeanBasicResponse.getMsg()));
            }
          }
        })
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse<UserToken>>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Loading stays visible through both requests and the RongIM connect; it is hidden
            // only in loginToRongIM's callbacks or in onBadServer.
            mView.onStartLoading();
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onSuccess(BasicResponse<UserToken> userTokenBasicResponse) {
            // A successful token response does not end the login; the view is told of success only
            // after RongIM connects.
            mRongToken = userTokenBasicResponse.getData().getToken();
            CommonLog.i("Login", Thread.currentThread().getName());
            loginToRongIM();
          }

          @Override
          public void onBadServer(BasicResponse<UserToken> response) {
            // Undoes the login state: it reports the message, hides loading, releases the
            // isLoading guard and blanks the stored session id.
            super.onBadServer(response);
            mView.onLoginFail(response.getMsg());
            mView.onStopLoading();
            isLoading = false;
            CommonSharePreference.set("sessionId", "");
          }
        });
  }

  /**
   * 手机验证码登录
   */

  @Override
  public void smsLoginVerified(String loginId, String smsToken) {
    if (isLoading) {
      return;
    }
    mLoginId = loginId;
    isLoading = true;
    Map<String, String> params = new HashMap();
    params.put("loginid", loginId);
    // Mirrors doLogin but authenticates with an SMS token instead of an encrypted password and
    // sends no imgVaildType or requestId.
    params.put("smsToken", smsToken);
    params.put("appVersion", AppInfoUtil.getAppVersion(mView.getActivity()));
    params.put("deviceOS", "android");
    params.put("osVersion", Build.VERSION.RELEASE);
    params.put("channel", "android");
    params.put("deviceID", DeviceInfo.getUniquePsuedoID());
    params.put("deviceVendor", Build.MANUFACTURER);
    params.put("deviceModel", Build.MODEL + "," + Build.VERSION.SDK_INT);
    params.put("errorCode", String.valueOf(mErrorCode));

    mCommonApiService.smsLoginVerified(params)
        .flatMap(
            new Function<BasicResponse<LoginBean>, Observable<BasicResponse<UserToken>>>() {
              @Override
              public Observable<BasicResponse<UserToken>> apply(
                  BasicResponse<LoginBean> loginBeanBasicResponse) throws Exception {
                if (loginBeanBasicResponse.getCode() == 0) {
                  mLoginBean = loginBeanBasicResponse.getData();
                  Map<String, String> params = new HashMap<>();
                  params.put("doctorid", loginBeanBasicResponse.getData().getId());
                  CommonSharePreference
                      .set("sessionId", loginBeanBasicResponse.getData().getSessionid());
                  //直接通过User_id去请求取token
                  return mCommonApiService.doGetUserToken(params);
                } else {
                  return Observable.error(
                      new SystemException(loginBeanBasicResponse.getCode(),
                          loginBeanBasicResponse.getMsg()));
                }
              }
            })
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse<UserToken>>() {
          @Override
          public void onSubscribe(Disposable d) {
            mView.onStartLoading();
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onSuccess(BasicResponse<UserToken> userTokenBasicResponse) {
            // The phone number is saved only after the token arrives, before RongIM connects, so
            // it persists even if the connect later fails.
            SPUtils.getInstance("user_phone")
                .put("login_phone", loginId);
            mRongToken = userTokenBasicResponse.getData().getToken();
            CommonLog.i("Login", Thread.currentThread().getName());
            loginToRongIM();
          }

          @Override
          public void onBadServer(BasicResponse<UserToken> response) {
            super.onBadServer(response);
            mView.onLoginFail(response.getMsg());
            mView.onStopLoading();
            isLoading = false;
            CommonSharePreference.set("sessionId", "");
          }
        });
  }

  /**
   * 发送短信验证登录
   */

  @Override
  public void smsLogin(String loginId, String smsToken) {
    // Sends loginId under the key phone, unlike the other two flows, which use loginid.
    mLoginId = loginId;
    isLoading = true;
    Map<String, String> params = new HashMap();
    params.put("phone", loginId);
    params.put("smsToken", smsToken);
    params.put("appVersion", AppInfoUtil.getAppVersion(mView.getActivity()));
    params.put("deviceOS", "android");
    params.put("osVersion", Build.VERSION.RELEASE);
    params.put("channel", "android");
    params.put("deviceID", DeviceInfo.getUniquePsuedoID());
    params.put("deviceVendor", Build.MANUFACTURER);
    params.put("deviceModel", Build.MODEL + "," + Build.VERSION.SDK_INT);
    params.put("errorCode", String.valueOf(mErrorCode));

    // Makes a single request, with no token fetch and no RongIM connect; the result goes straight
    // to the view.
    mCommonApiService.smsLogin(params)
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse<UnVerifiedLoginBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            mView.onStartLoading();
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onSuccess(BasicResponse<UnVerifiedLoginBean> unVerifiedLoginBeanBasicResponse) {
            // Loading is hidden whatever the code; only code 0 with non-null data reaches the
            // view, and any other response ends with nothing reported.
            mView.onStopLoading();
            isLoading = false;
            if (unVerifiedLoginBeanBasicResponse.getCode() == 0) {
              if (unVerifiedLoginBeanBasicResponse.getData() != null) {
                SPUtils.getInstance("user_phone")
                    .put("login_phone", loginId);
                mView.onNotVerifiedDoctorLoginSuccess(
                    unVerifiedLoginBeanBasicResponse.getData());
              }
            }
          }

          @Override
          public void onBadServer(BasicResponse<UnVerifiedLoginBean> response) {
            super.onBadServer(response);
            mView.onLoginFail(response.getMsg());
            mView.onStopLoading();
            isLoading = false;
            CommonSharePreference.set("sessionId", "");
          }
        });
  }

  /**
   * 去连接融云
   */
  private void loginToRongIM() {
    CommonLog.i("Login", "调用了");
    // Called again from onError for retries, so each retry registers a new callback that shares
    // the same counter and fields.
    RongIM.connect(mRongToken, new RongIMClient.ConnectCallback() {
      @Override
      public void onSuccess(String s) {
        isLoading = false;
        mConnectRongNumber = 0;
        // Successful connect: the guard and retry counter are reset, and the push alias is added
        // before the view is notified.
        DoctorUmPushInitUtils.getInstance().addUmAlias();
        mView.onStopLoading();
        mView.onVerifiedDoctorLoginSuccess(mLoginBean);
        //初始化本地化的user信息
        RongUserInfoManager.getInstance()
            .init(mActivity, "YOUR_RONG_APP_KEY", new RongUserCacheListener());
      }

      @Override
      public void onError(RongIMClient.ConnectionErrorCode e) {
        // Stored so that the next login request sends it as errorCode.
        mErrorCode = e.getValue();
        boolean retrying = false;
        // Error 31006 is retried while the counter is 0 to 3, giving up to four retries (five
        // attempts); the fifth failure reports 登录失败.
        if (31006 == mErrorCode) {//重试接口
          if (mConnectRongNumber <= 3) {
            mConnectRongNumber++;
            retrying = true;
            loginToRongIM();
          } else {
            mView.onLoginFail("登录失败");
          }
        } else {
          mView.onLoginFail("登录失败");
        }
        // Cleanup is skipped while a retry is pending, so loading stays shown and isLoading stays
        // true across retries.
        if (!retrying) {
          mConnectRongNumber = 0;
          mView.onStopLoading();
          isLoading = false;
          CommonSharePreference.set("sessionId", "");
        }

        // Reports the error code as an event; any exception thrown by the report is caught and
        // printed so that it cannot escape the connect callback.
        try {
          HashMap map = new HashMap();
          map.put("RongIMErrorCode", mErrorCode);
          HttpExceptionUtils.onEventObject("mErrorCode", map);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }

      @Override
      public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

      }
    });
  }

  /**
   * 保存用户信息到本地
   **/
  @Override
  public void saveSharePref() {
    // Needs mLoginBean to be set, which only happens after a login response with code 0; called
    // before that, this line throws NullPointerException.
    CommonSharePreference.setUserId(mLoginBean.getId());
    CommonSharePreference.set("login_id", mLoginId);

    CommonSharePreference.set("expireTime", mLoginBean.getExpireTime());
    CommonSharePreference.set("sessionId", mLoginBean.getSessionid());
    CommonSharePreference.set("doctor_name", mLoginBean.getName());
    CommonSharePreference.set("doctor_avatar", mLoginBean.getAvatar());
    CommonSharePreference.set("rong_id", mLoginBean.getRongId());
    CommonSharePreference.set("rong_token", mRongToken);
    CommonSharePreference.set("doctor_dept_id", mLoginBean.getDeptId());
    CommonSharePreference.set("doctor_hos_id", mLoginBean.getHosId());
    //设置当前用户信息
    UserInfo userInfo = new UserInfo(mLoginBean.getRongId(), mLoginBean.getName(),
        mLoginBean.getAvatar() == null ? null : Uri.parse(mLoginBean.getAvatar()));
    RongIM.getInstance().setCurrentUserInfo(userInfo);
    // The same UserInfo is set on RongIM and on the application, so both hold the same current
    // user.
    BchBaseApplication.setUserInfo(userInfo);

  }
}
