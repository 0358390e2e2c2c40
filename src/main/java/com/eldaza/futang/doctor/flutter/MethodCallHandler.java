/*
 * Answers Flutter method-channel calls on the Android side. handleMethodCall switches on the
 * method name and either replies at once with a stored value or passes the call and its Result to
 * a private helper. The helpers read arguments, start native activities from ActivityUtils' top
 * activity, close pages, or update login and chat state. Replies go through result.success with 0
 * for done and -1 for a rejected call; result.error is never used. Many replies are sent before
 * the started work ends, the face check replies from its verify callback, and the slider check
 * keeps its Result in a static field until PlatformEventTransferStation answers it.
 */
package com.eldaza.futang.doctor.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.zq.mobile.common.device.DeviceInfo;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.HttpExceptionUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMUICustomListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateEditActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateListActivity;
import com.eldaza.futang.doctor.module.user.BehaviorCodeShowDialogActivity;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UserToken;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;
import com.eldaza.futang.doctor.utils.PhoneCallStringHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongUserCacheListener;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MethodCallHandler {
    /**
     * These codes travel through result.success, so a Dart caller must compare the returned value:
     * 0 when the request was carried out, -1 when an argument was missing or invalid or the
     * request could not be done.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAIL = -1;

    /**
     * Holds the Result of the latest showSliderCertificationWindow call until
     * PlatformEventTransferStation answers it with the verify id and sets it back to null; a
     * second call before that replaces the earlier Result, which then gets no reply.
     */
    public static MethodChannel.Result sliderCertResultHandler;

    private MethodCallHandler() {
    }

    /**
     * A method name that matches no case is answered as not implemented.
     */
    public static void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every case ends in one reply on result, except that delegating cases leave the reply,
        // and its timing, to their helper.
        switch (call.method) {
            case "resetStatusBarStyle":
                resetStatusBarStyle();
                result.success(RESULT_OK);
                break;
            case "getSessionId":
                // Passes an empty string as the default, so a missing session id comes back as ""
                // rather than as a failure code.
                result.success(CommonSharePreference.get("sessionId", ""));
                break;
            case "getDoctorId":
                result.success(CommonSharePreference.getUserId());
                break;
            case "getDeviceId":
                result.success(DeviceInfo.getUniquePsuedoID());
                break;
            case "getDoctorHospitalId":
                result.success(CommonSharePreference.getUserHosp());
                break;
            case "getBaseUrl":
                result.success(RetrofitHelper.getBaseUrl());
                break;
            case "logout":
                FinishActivityManager.getManager().intentLogin(ActivityUtils.getTopActivity(), null);
                result.success(RESULT_OK);
                break;
            case "userOffline":
                // Unlike logout, this first records the logged-out state in AppStateManager before
                // going to the login page.
                AppStateManager.loggedOut();
                FinishActivityManager.getManager().intentLogin(ActivityUtils.getTopActivity(), null);
                result.success(RESULT_OK);
                break;
            case "saveAndPushAfterRegister":
                resetRootPageToFlutterHomeAfterRegister(call, result);
                break;
            case "installAPK":
                installAPK(call, result);
                break;
            case "choosePrescriptionTemplate":
                choosePrescriptionTemplate(call, result);
                break;
            case "addPrescriptionTemplateWithMedicines":
                addPrescriptionTemplateWithMedicines(call, result);
                break;
            case "reportNetworkException":
                reportNetworkException(call, result);
                break;
            case "showLoading":

                handleLoadingDialog(true);
                result.success(RESULT_OK);
                break;
            case "hideLoading":

                handleLoadingDialog(false);
                result.success(RESULT_OK);
                break;
            case "startAliFaceCertification":
                startAliFaceCertification(call, result);
                break;
            case "triggerPageBackEvent":
                // The reply is 0 whether or not a result map was given; only a present map is
                // dispatched.
                if (call.hasArgument("result")) {
                    HashMap params = (HashMap) call.argument("result");
                    FlutterBackEventDispatcher.instance().dispatch(params);
                }
                result.success(RESULT_OK);
                break;
            case "closeRecentPages":
                closeRecentPages(call, result);
                break;
            case "getAliFaceMetaInfo":
                getAliFaceMetaInfo(result);
                break;
            case "resetRootPageToNativeHomeAfterSilentLogin":
                resetRootPageToNativeHomeAfterSilentLogin(call, result);
                break;
            case "showSliderCertificationWindow":
                showSliderCertificationWindow(call, result);
                break;
            case "popToClosestNativePage":
                popToClosestNativePage(result);
                break;
            case "callVirtualPhone":
                // The whole argument map is read here, and patName and phone are taken from it
                // below.
                HashMap<String, Object> virtualPhoneParams = (HashMap<String, Object>) call.arguments();

                PhoneCallStringHelper.getInstance().checkCallEnable((BizBoostActivity) ActivityUtils.getTopActivity(),
                        ActivityUtils.getTopActivity(),
                        0,
                        "",
                        (String) virtualPhoneParams.get("patName"),
                        (String) virtualPhoneParams.get("phone")
                        , new PhoneCallStringHelper.OnPhoneCallStringHelper() {
                            @Override
                            public void onCallbackError(String msg) {
                                // Errors from the call check are shown as a dialog on the current
                                // top activity instead of being returned to Flutter; the reply
                                // below is 0 in every case.
                                DoctorDialogUtils.showErrorDialog(ActivityUtils.getTopActivity(), msg);
                            }
                        });
                result.success(RESULT_OK);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * 打开【选择处方模板】页面
     *
     * @param call
     * @param result
     */
    private static void choosePrescriptionTemplate(MethodCall call, MethodChannel.Result result) {
        // Both keys must be present before any drug is converted or any page is opened.
        if (!call.hasArgument("drugs")) {
            result.success(RESULT_FAIL);
            return;
        }
        if (!call.hasArgument("medicineSource")) {
            result.success(RESULT_FAIL);
            return;
        }
        ArrayList<HashMap<String, Object>> mapDrugs = call.argument("drugs");
        if (mapDrugs == null) {
            result.success(RESULT_FAIL);
            return;
        }
        ArrayList<SelectDrugsBean> drugs = new ArrayList<>();
        // Each raw map becomes a SelectDrugsBean, and the list is handed to the template list page
        // as one JSON string.
        for (HashMap<String, Object> mapDrug : mapDrugs) {
            drugs.add(new SelectDrugsBean(mapDrug));
        }

        int mappedType = 0;

        // Only sources 1 and 2 keep their value; any other number, for example 5, gives template
        // type 0.
        int medicineSourceType = call.argument("medicineSource");
        if (medicineSourceType == 1) {
            mappedType = 1;
        } else if (medicineSourceType == 2) {
            mappedType = 2;
        } else {
            mappedType = 0;
        }

        Intent intent = new Intent(ActivityUtils.getTopActivity(), PrescriptionTemplateListActivity.class);
        intent.putExtra("isSelectUse", true);
        intent.putExtra("drugs", GsonUtils.toJson(drugs));
        intent.putExtra("templateType", mappedType);
        ActivityUtils.startActivity(intent);
        // The reply only confirms that the list page was started, not that a template was chosen.
        result.success(RESULT_OK);
    }

    /**
     * Shows or hides the loading indicator of whichever of the two base activity types is on top;
     * any other top activity, or none, is left unchanged while the caller still gets 0.
     */
    private static void handleLoadingDialog(boolean show) {
        Activity topActivity = ActivityUtils.getTopActivity();
        //原业务框架的Loading
        if (topActivity instanceof BizBoostActivity) {
            BizBoostActivity activity = (BizBoostActivity) topActivity;
            if (show) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
        } else if (topActivity instanceof BchBaseActivity) {
            BchBaseActivity activity = (BchBaseActivity) topActivity;
            if (show) {
                activity.showNoTimeLoading();
            } else {
                activity.stopNoTimeLoading();
            }
        }
    }

    /**
     * 关闭最近打开的若干页面
     *
     * @param call
     * @param result
     */
    private static void closeRecentPages(MethodCall call, MethodChannel.Result result) {
        if (!call.hasArgument("pageCountToClose")) {
            result.success(RESULT_FAIL);
            return;
        }
        int pageCountToClose = (int) call.argument("pageCountToClose");
        if (pageCountToClose <= 0) {
            result.success(RESULT_FAIL);
            return;
        }
        List<Activity> list = ActivityUtils.getActivityList();
        // Asking to close as many pages as the list holds, or more, is refused, so at least one
        // activity remains; with 5 activities a count of 5 returns -1.
        if (pageCountToClose >= list.size()) {
            result.success(RESULT_FAIL);
            return;
        }

        List<Activity> activityList = new ArrayList<>();
        // Takes the first pageCountToClose entries of ActivityUtils' activity list, the same end
        // that popToClosestNativePage scans from.
        for (int i = 0; i < pageCountToClose; i++) {
            activityList.add(list.get(i));
        }
        //特殊处理，需要从当前页面往上清空
        if (activityList.size() > 1) {
            // Entries 1 to count-1 are finished with their transition animation turned off and
            // entry 0 last with its normal one, so only one closing animation plays; for a count
            // of 3 that is entries 1 and 2 silently, then entry 0.
            for (int position = 1; position < activityList.size(); position++) {
                activityList.get(position).finish();
                activityList.get(position).overridePendingTransition(0, 0);
            }
        }
        activityList.get(0).finish();
        result.success(RESULT_OK);
    }

    /**
     * 返回最近的原生页面
     *
     * @param result
     */
    private static void popToClosestNativePage(MethodChannel.Result result) {
        List<Activity> list = ActivityUtils.getActivityList();
        List<Activity> activityList = new ArrayList<>();
        // Collects the unbroken run of BizBoostActivity entries from the start of the list,
        // stopping at the first entry of any other type.
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position) instanceof BizBoostActivity) {
                activityList.add(list.get(position));
            } else {
                break;
            }
        }
        // Fails when the run is empty or covers every activity, since then nothing else would be
        // left open; for BizBoostActivity, BizBoostActivity, MainActivity it finishes entry 1,
        // then entry 0, leaving MainActivity.
        if (activityList.isEmpty() || (activityList.size() == list.size())) {
            result.success(RESULT_FAIL);
            return;
        }
        //特殊处理，需要从当前页面往上清空
        if (activityList.size() > 1) {
            for (int position = 1; position < activityList.size(); position++) {
                activityList.get(position).finish();
                activityList.get(position).overridePendingTransition(0, 0);
            }
        }
        activityList.get(0).finish();
        result.success(RESULT_OK);
    }

    private static void getAliFaceMetaInfo(MethodChannel.Result result) {
        // The reply is the meta info string from ZIMFacade for the top activity, not one of the
        // 0/-1 codes.
        String metaInfos = ZIMFacade.getMetaInfos(ActivityUtils.getTopActivity());
        result.success(metaInfos);
    }

    /**
     * Without a verify token the reply is RESULT_FAIL; otherwise it is sent from the verify
     * callback, after the face check ends. The listener supplies the texts of the exit
     * confirmation dialog.
     */
    private static void startAliFaceCertification(MethodCall call, MethodChannel.Result result) {
        if (!call.hasArgument("verifyToken")) {
            result.success(RESULT_FAIL);
            return;
        }
        String verifyToken = (String) call.argument("verifyToken");
        // The facade is built on whichever activity is on top when the call arrives.
        ZIMFacade facade = ZIMFacadeBuilder.create(ActivityUtils.getTopActivity());
        facade.setCustomUIListener(new ZIMUICustomListener() {
            @Override
            public String onAlertTitle(String s) {
                return "提示";
            }

            @Override
            public String onAlertMessage(String s) {
                return "确定退出实人认证吗？";
            }

            @Override
            public String onAlertOKButton(String s) {
                return "退出";
            }

            @Override
            public String onAlertCancelButton(String s) {
                return "取消";
            }

            @Override
            public int onPageScanCloseImage() {
                return RESULT_OK;
            }
        });
        facade.verify(verifyToken, true, response -> {
            // The reply is a map of the SDK response's code and reason rather than 0 or -1, so the
            // Dart side receives -1 for a missing token and a map otherwise.
            HashMap<String, Object> returnResult = new HashMap<>();
            returnResult.put("code", response.code);
            returnResult.put("reason", response.reason);
            result.success(returnResult);
            return true;
        });
    }

    private static void showSliderCertificationWindow(MethodCall call, MethodChannel.Result result) {
        // A missing or null phone returns -1; on the other path no reply is sent here, and the
        // stored Result is answered when PlatformEventTransferStation receives a
        // SliderCertSuccessEvent.
        if (!call.hasArgument("phone")) {
            result.success(RESULT_FAIL);
            return;
        }
        String phone = (String) call.argument("phone");
        if (phone == null) {
            result.success(RESULT_FAIL);
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), BehaviorCodeShowDialogActivity.class);
        // The Result is stored before the dialog activity starts, so it is already in place when
        // the success event arrives.
        sliderCertResultHandler = result;
        intent.putExtra("phone", phone);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 将【Flutter】首页设置为根节点
     *
     * @param call
     * @param result
     */
    private static void resetRootPageToFlutterHomeAfterRegister(MethodCall call, MethodChannel.Result result) {
        Object arguments = call.arguments();
        if (arguments == null) {
            result.success(RESULT_FAIL);
            return;
        }
        // A cast failure or any exception from the login or routing step becomes -1 instead of
        // reaching the channel; AppStateManager.loggedIn may already have run when routing throws.
        try {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) call.arguments();
            AppStateManager.loggedIn(hashMap);
            FlutterRouteUtils.resetRootPageToFlutterHome(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            result.success(RESULT_FAIL);
            return;
        }
        result.success(RESULT_OK);
    }

    /**
     * 【重置登录】操作，需要重置原生登录，将当前页面设置为原生根节点
     *
     * @param call
     * @param result
     */
    private static void resetRootPageToNativeHomeAfterSilentLogin(MethodCall call, MethodChannel.Result result) {
        HashMap hashMap = (HashMap) call.arguments();
        if (hashMap == null) {
            result.success(RESULT_FAIL);
            return;
        }
        LoginBean loginBean = LoginBean.fromMap(hashMap);
        // Copies the login fields from the map into CommonSharePreference; the keys read here,
        // such as id, sessionid, rongId and hosId, must be the ones the Flutter side sends.
        CommonSharePreference.setUserId((String) hashMap.get("id"));
        CommonSharePreference.set("login_id", (String) hashMap.get("phone"));
        CommonSharePreference.set("expireTime", (String) hashMap.get("expireTime"));
        CommonSharePreference.set("sessionId", (String) hashMap.get("sessionid"));
        CommonSharePreference.set("doctor_name", (String) hashMap.get("name"));
        CommonSharePreference.set("doctor_avatar", (String) hashMap.get("avatar"));
        CommonSharePreference.set("rong_id", (String) hashMap.get("rongId"));
        CommonSharePreference.set("doctor_dept_id", (String) hashMap.get("deptId"));
        // hosId is cast to Integer, so it must arrive as a whole number, while the other fields
        // are cast to String.
        CommonSharePreference.set("doctor_hos_id", ((Integer) hashMap.get("hosId")).intValue());

        // The avatar Uri is parsed only when an avatar is given, and the same UserInfo goes to
        // RongIM and to BchBaseApplication.
        UserInfo userInfo = new UserInfo((String) hashMap.get("rongId"), (String) hashMap.get("name"),
                hashMap.get("avatar") == null ? null : Uri.parse((String) hashMap.get("avatar")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        BchBaseApplication.setUserInfo(userInfo);

        AppStateManager.loggedInVerified(loginBean);

        SPUtils.getInstance("user_phone").put("login_phone", (String) hashMap.get("phone"));

        Intent intent = new Intent(ActivityUtils.getTopActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes all existing activities of the task, so
        // MainActivity becomes the only page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        // The reply is sent before the chat token is fetched, so a failing token request never
        // reaches Flutter.
        result.success(RESULT_OK);

        CommonApiService service = RetrofitHelper.getInstance().getService(CommonApiService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorid", (String) hashMap.get("id"));
        // The token request runs on the io scheduler and its result is handled on the main thread;
        // on success the token is saved as rong_token before loginRCIM connects with it.
        service.doGetUserToken(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultRxObserver<BasicResponse<UserToken>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BasicResponse<UserToken> res) {
                        String token = res.getData().getToken();

                        CommonSharePreference.set("rong_token", token);
                        loginRCIM(token);
                    }

                    @Override
                    public void onBadServer(BasicResponse<UserToken> res) {
                        super.onBadServer(res);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Connects the chat client with the fetched token; only on success are the push alias added
     * and the user info cache set up, while onError and onDatabaseOpened do nothing.
     */
    private static void loginRCIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                DoctorUmPushInitUtils.getInstance().addUmAlias();
                RongUserInfoManager.getInstance().init(ActivityUtils.getTopActivity(), "YOUR_RONG_CLOUD_APP_KEY", new RongUserCacheListener());
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * 安装【更新依赖的安装包】
     *
     * @param call
     * @param result
     */
    private static void installAPK(MethodCall call, MethodChannel.Result result) {
        if (!call.hasArgument("filePath")) {
            result.success(RESULT_FAIL);
            return;
        }
        String filePath = (String) call.argument("filePath");
        // A missing, null or empty path returns -1; otherwise 0 means only that installation was
        // started, not that it finished.
        if (TextUtils.isEmpty(filePath)) {
            result.success(RESULT_FAIL);
            return;
        }
        AppUtils.installApp(filePath);
        result.success(RESULT_OK);
    }

    /**
     * 打开【新建处方模板】页面
     * <p>
     * 只新增，暂无修改
     *
     * @param call
     * @param result
     */

    private static void addPrescriptionTemplateWithMedicines(MethodCall call, MethodChannel.Result result) {


        // A missing, null or empty medicines list returns -1 and opens nothing.
        List<HashMap<String, Object>> mapDrugs = call.argument("medicines");
        if (mapDrugs != null && !mapDrugs.isEmpty()) {
            ArrayList<SelectDrugsBean> drugs = new ArrayList<>();
            for (HashMap<String, Object> mapDrug : mapDrugs) {
                drugs.add(new SelectDrugsBean(mapDrug));
            }
            Intent intent = new Intent(ActivityUtils.getTopActivity(), PrescriptionTemplateEditActivity.class);
            intent.putExtra("presId", 0);
            int mappedType = 0;
            // Maps the source as choosePrescriptionTemplate does, plus 1001 to type 3; for example
            // 2 stays 2 and 7 becomes 0.
            int medicineSource = call.argument("medicineSource");
            if (medicineSource == 1) {
                mappedType = 1;
            } else if (medicineSource == 2) {
                mappedType = 2;
            } else if (medicineSource == 1001) {
                mappedType = 3;
            } else {
                mappedType = 0;
            }
            intent.putExtra("templateType", mappedType);
            // The drugs go in as the list itself, not as the JSON string that
            // choosePrescriptionTemplate puts under drugs.
            intent.putExtra("medicines", drugs);
            ActivityUtils.startActivity(intent);
            result.success(RESULT_OK);
        } else {
            result.success(RESULT_FAIL);
        }

    }

    /**
     * 汇报【网络请求】相关错误
     *
     * @param call
     * @param result
     */
    private static void reportNetworkException(MethodCall call, MethodChannel.Result result) {
        HashMap<String, Object> info = (HashMap<String, Object>) call.argument("info");
        // Takes api out of the info map so it is passed as its own argument, then tags the
        // remaining fields with source android_flutter; the map from the call is changed in place.
        Object api = info.remove("api");
        info.put("source", "android_flutter");
        HttpExceptionUtils.onEventObject((String) api, info);
        result.success(RESULT_OK);
    }

    /**
     * Only a BizBoostActivity on top is reset; otherwise nothing happens, though the caller still
     * gets 0.
     */
    private static void resetStatusBarStyle() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BizBoostActivity) {
            ((BizBoostActivity) topActivity).resetStatusBarStyle();
        }
    }
}
