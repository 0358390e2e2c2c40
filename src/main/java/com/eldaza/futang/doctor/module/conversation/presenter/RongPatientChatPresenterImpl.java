/*
 * Drives a doctor's chat screen with one patient. It loads the session's chat info from the
 * server, keeps the order and service identifiers taken from it, and uses them in later order
 * actions such as prescribing, closing orders, referral and message recall. Most server calls
 * follow one shape: build parameters with the doctor id from shared preferences, bind the request
 * to the activity lifecycle and its threading, show the view's loading state on subscribe, hide it
 * on complete, and toast the server message on a bad response. onCreate must run first, and
 * loadOrderChatInfo or loadOrderHistoryMessage must succeed before methods that read the order id
 * or session info can proceed. initRongMessageListener hooks the Rong IM kit so outgoing messages
 * carry order and session data, incoming control notifications update the view, and taps and long
 * presses open detail pages or run copy, recall and answer marking.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.ImSession;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.conversation.RongImageCheckActivity;
import com.eldaza.futang.doctor.module.conversation.VideoSelectActivity;
import com.eldaza.futang.doctor.module.conversation.entity.DoctorAnsweredBean;
import com.eldaza.futang.doctor.module.conversation.entity.InqPrecsEntranceBean;
import com.eldaza.futang.doctor.module.conversation.entity.NourishmentRecipeUsabilityBean;
import com.eldaza.futang.doctor.module.conversation.entity.TeamMemberBean;
import com.eldaza.futang.doctor.module.conversation.entity.VodPlayUrlBean;
import com.eldaza.futang.doctor.module.conversation.view.IRongPatientChatView;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.eldaza.futang.doctor.rong.entity.FtExtraBean;
import com.eldaza.futang.doctor.rong.entity.InqSurfaceMessageBean;
import com.eldaza.futang.doctor.rong.entity.MessageExtraBean;
import com.eldaza.futang.doctor.rong.message.BchHealthProductMessage;
import com.eldaza.futang.doctor.rong.message.BchHospRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchVideoMessage;
import com.eldaza.futang.doctor.rong.message.FuTangInviteRegisterMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGiveDelayInquiryMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqSurfaceMessage;
import com.eldaza.futang.doctor.utils.MessageContentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the patient chat view. Every network method assumes onCreate has already set the
 * API service and activity, because they are dereferenced without a null check in most methods.
 */
public class RongPatientChatPresenterImpl extends ARongPatientChatPresenter {
    private static final String TAG = "RongPatientChatPresenterImpl";
    /**
     * Retrofit service for every server call here; it is created in onCreate, so it is null until
     * then.
     */
    private CommonApiService mCommonApiService;
    /**
     * Session info from the most recent successful session-info load. Both it and mServiceOrderId
     * are assigned together in the same success callbacks, so a non-empty mServiceOrderId means
     * this field is non-null.
     */
    private DoctorSessionChatInfo mDoctorSessionChatInfo;
    /**
     * The view's activity, used as the lifecycle owner for every request, as the Context for
     * intents and dialogs, and as the thing finished after a referral.
     */
    private BchBaseActivity mActivity;
    /**
     * Shared Gson instance used to build outgoing message extras and to parse incoming
     * notification extras.
     */
    private Gson gson = new Gson();
    /**
     * Helper presenter; only used here to resolve a web page URL before the health-food page
     * opens.
     */
    private CommonPresenter mCommonPresenter;
    /**
     * Order id taken from the loaded session info; empty-string checks on it guard most order
     * actions and the send listener.
     */
    private String mServiceOrderId;

    /**
     * Sets up the three collaborators the rest of the presenter depends on. mView must already be
     * attached and its activity must be a BchBaseActivity, or the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    /**
     * Fetches the session's chat info and caches it as the current session before handing it to
     * the view. Other methods then read mDoctorSessionChatInfo, mServiceId and mServiceOrderId, so
     * this (or loadOrderHistoryMessage) is the entry point that makes them usable.
     */
    @Override
    public void loadOrderChatInfo(int patId, int imSessionId) {
        // All three values are sent as strings; the ids are converted with String.valueOf, so for
        // patId 15 and session 230 the map holds "15" and "230".
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("sessionId", String.valueOf(imSessionId));
        params.put("patId", String.valueOf(patId));
        // bindToLifecycle ties the request to the activity so it stops with it, and setThread
        // applies the activity's threading for the call and its callbacks.
        mCommonApiService.doctorSessionChatInfo(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorSessionChatInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<DoctorSessionChatInfo> dataBasicResponse) {
                        // A success with null data changes nothing: the cached session, service id
                        // and order id keep their earlier values and the view is not called.
                        DoctorSessionChatInfo doctorSessionChatInfo = dataBasicResponse.getData();
                        if (doctorSessionChatInfo != null) {
                            mDoctorSessionChatInfo = doctorSessionChatInfo;
                            // Caching serviceId and serviceOrderId here lets later calls such as
                            // startSelectVideo or closeInquiryConversation run without another
                            // request.
                            mServiceId = doctorSessionChatInfo.serviceId;
                            mServiceOrderId = doctorSessionChatInfo.serviceOrderId;
                            if (mView != null) {
                                mView.setOrderChatInfo(doctorSessionChatInfo);
                            }
                        }
                    }


                    @Override
                    public void onBadServer(BasicResponse<DoctorSessionChatInfo> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        // Called by hand so the loading state begun in onSubscribe is dismissed on
                        // the bad-response path as well.
                        onComplete();
                    }
                });
    }

    /**
     * Same request and caching as loadOrderChatInfo; the only difference is that the result goes
     * to setOrderHistoryMessage, so both refresh the shared session state.
     */
    @Override
    public void loadOrderHistoryMessage(int patId, int imSessionId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("sessionId", String.valueOf(imSessionId));
        params.put("patId", String.valueOf(patId));
        mCommonApiService.doctorSessionChatInfo(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorSessionChatInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<DoctorSessionChatInfo> dataBasicResponse) {
                        DoctorSessionChatInfo doctorSessionChatInfo = dataBasicResponse.getData();
                        if (doctorSessionChatInfo != null) {
                            mDoctorSessionChatInfo = doctorSessionChatInfo;
                            mServiceId = doctorSessionChatInfo.serviceId;
                            mServiceOrderId = doctorSessionChatInfo.serviceOrderId;
                            if (mView != null) {
                                mView.setOrderHistoryMessage(doctorSessionChatInfo);
                            }
                        }
                    }


                    @Override
                    public void onBadServer(BasicResponse<DoctorSessionChatInfo> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Checks that the doctor has a signature on file and then runs the action chosen by
     * mOnCilckType: 2 opens the prescription entrance list, 24 starts one-key continue, 27 opens
     * the Flutter prescribe page in growth hormone mode. Any other type passes the check and does
     * nothing. Without a signature URL the view shows its signature error instead.
     */
    @Override
    public void checkSignature(int patId, int mOnCilckType, String orderId, int clinicId, DoctorSessionChatInfo info) {
        if (mCommonApiService != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            mCommonApiService.checkSignature(map).compose(mActivity.bindToLifecycle()).compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<SignatureBean>>() {
                @Override
                public void onSuccess(BasicResponse<SignatureBean> signatureBeanBasicResponse) {
                    // The signature counts as present only when data is non-null and signUrl is
                    // non-empty; an empty signUrl is treated the same as no data.
                    if (signatureBeanBasicResponse.getData() != null && !TextUtils.isEmpty(signatureBeanBasicResponse.getData().signUrl)) {
                        //签名校验通过
                        //开处方
                        if (mOnCilckType == 2) {
                            startRecipe(patId);
                        } else if (mOnCilckType == 24) {
                            //一键续方
                            jumpToOneKeyContinue(orderId, clinicId);
                        } else if (mOnCilckType == 27) {
                            //一键生成开具处方
                            if (info != null) {
                                // This map shadows the request map of the same name; it only holds
                                // the Flutter page arguments.
                                HashMap<String, Object> map = new HashMap<>();
                                // clinicId is passed only when the session's serviceId is 32; for
                                // serviceId 1 the map has no clinicId key, and serviceId is sent
                                // as a string, e.g. "1", while patId stays an int.
                                if(info.serviceId == 32){
                                    map.put("clinicId",info.clinicId);
                                }
                                map.put("orderId",info.serviceOrderId);
                                map.put("serviceId",""+info.serviceId);
                                // These flags tell the prescribe page that it was not opened from
                                // the one-key button and should use growth hormone mode, the
                                // opposite of jumpToOneKeyContinue.
                                map.put("isRouteFromOneKeyBtn",false);
                                map.put("isGrowthHormoneMode",true);
                                map.put("patId",patId);
                                map.put("medicineSource",1);
                                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                        .pageName("flutter_prescribe")
                                        .arguments(map)
                                        .build();
                                FlutterBoost.instance().open(options);
                            }
                        }

                    } else {
                        //签名校验不通过 弹窗提示用户
                        if (mView != null) {
                            mView.checkSignatureError();
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    if (mView != null) {
                        mView.onStartLoading("加载中...");
                    }
                }

                @Override
                public void onBadServer(BasicResponse<SignatureBean> basicResponse) {
                    super.onBadServer(basicResponse);
                    ToastUtils.show(basicResponse.getMsg());
                    onComplete();
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }
            });
        }
    }

    /**
     * Asks the server whether one-key continue is allowed for the order, and only if so opens the
     * Flutter prescribe page. It reads mDoctorSessionChatInfo.patId, so the session info must be
     * loaded before this is called.
     */
    @Override
    public void jumpToOneKeyContinue(String orderId, int clinicId) {
        mCommonApiService.checkOneKeyContinueUsability(orderId, CommonSharePreference.getUserId())
                .compose(mActivity.bindToLifecycle()).compose(mActivity.setThread()).subscribe(
                new DefaultRxObserver<BasicResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BasicResponse<Boolean> booleanBasicResponse) {
                        // A false answer returns silently with no message to the user; getData()
                        // is unboxed here, so the response must carry a Boolean.
                        if (!booleanBasicResponse.getData()) return;

                        HashMap<String, Object> map = new HashMap<>();
                        // Unlike checkSignature's growth hormone path, the service id is fixed to
                        // "32" here and clinicId is always included.
                        map.put("serviceId", "32");
                        map.put("orderId", orderId);
                        map.put("patId", mDoctorSessionChatInfo.patId);
                        // The medicine source differs from the value 1 used on the growth hormone
                        // path; both are passed through unchanged to the Flutter page.
                        map.put("medicineSource", 1001);
                        map.put("isGrowthHormoneMode", false);
                        map.put("clinicId", clinicId);
                        map.put("isRouteFromOneKeyBtn", true);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_prescribe")
                                .arguments(map)
                                .build();
                        FlutterBoost.instance().open(options);
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<Boolean> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                }
        );
    }


    /**
     * Loads the prescription entrance options for the patient and hands the list to the view's
     * dialog. Does nothing at all if onCreate has not created the API service.
     */
    @Override
    public void startRecipe(int patId) {
        if (mCommonApiService != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("patId", "" + patId);
            mCommonApiService.inqPrecsEntrance(map).compose(mActivity.bindToLifecycle()).compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<List<InqPrecsEntranceBean>>>() {
                @Override
                public void onSuccess(BasicResponse<List<InqPrecsEntranceBean>> listBasicResponse) {
                    if (mView != null) {
                        // The list is passed on as received, including null or empty, so the
                        // view's dialog must cope with those.
                        mView.showInqPrecsEntranceDialog(listBasicResponse.getData());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    if (mView != null) {
                        mView.onStartLoading("加载中...");
                    }
                }

                @Override
                public void onBadServer(BasicResponse<List<InqPrecsEntranceBean>> basicResponse) {
                    super.onBadServer(basicResponse);
                    ToastUtils.show(basicResponse.getMsg());
                    onComplete();
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                    }
                }
            });
        }
    }

    /**
     * Resolves the health-food page URL through the common presenter and opens it in WebActivity
     * with the current doctor, service and order appended as query parameters.
     */
    @Override
    public void startHealthFood() {
        mCommonPresenter.loadWebUrl(String.valueOf(6),
                CommonSharePreference.getUserId(), mServiceId, mServiceOrderId, new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        // The order check runs inside the callback, after the URL lookup, so the
                        // lookup request is made even when no order id is known yet.
                        if (TextUtils.isEmpty(mServiceOrderId)) {
                            ToastUtils.show("未获取到订单号");
                            return;
                        }
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        // The query is appended to the returned URL as is; for a base "…/food",
                        // doctor 12, service 1 and order "A9" the result is
                        // "…/food?doctorId=12&serviceType=1&orderId=A9".
                        StringBuilder builder = new StringBuilder(url).append("?doctorId=").append(CommonSharePreference.getUserId()).append("&serviceType=").append(mServiceId).append("&orderId=").append(mServiceOrderId);
                        CommonLog.i(TAG, "URL is " + builder.toString());
                        intent.putExtra("web_url", builder.toString());
                        mActivity.startActivity(intent);
                    }
                });
    }


    /**
     * Saves a phrase to the doctor's common phrases. It shows no loading state, and only toasts on
     * success or on a bad response.
     */
    @Override
    public void controlCommonLanguage(Map<String, String> params) {
        if (mCommonApiService != null) {
            mCommonApiService.doCommonLanguage(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<CommonLanguageBean>>() {
                @Override
                public void onSuccess(BasicResponse<CommonLanguageBean> commonLanguageBeanBasicResponse) {
                    ToastUtils.show("添加常用语成功");
                }

                @Override
                public void onBadServer(BasicResponse<CommonLanguageBean> commonLanguageBeanBasicResponse) {
                    super.onBadServer(commonLanguageBeanBasicResponse);
                    ToastUtils.show(commonLanguageBeanBasicResponse.getMsg());
                    onComplete();
                }

                // Left empty because this request never started a loading indicator, so there is
                // nothing to hide.
                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 开启患者视频选择
     */
    @Override
    public void startSelectVideo() {
        // The order id comes from the loaded session; without it the picker would have no order to
        // attach the video to.
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        Intent intent = new Intent(mActivity, VideoSelectActivity.class);
        intent.putExtra("orderId", mServiceOrderId);
        // The extra is named "status" but carries mServiceId.
        intent.putExtra("status", mServiceId);
        mActivity.startActivity(intent);
    }

    /**
     * Refetches the session info rather than using the cached copy, so the decision uses current
     * counts: if anything has been prescribed the doctor cannot withdraw, otherwise the refusal
     * screen opens.
     */
    @Override
    public void loadQuitReason() {
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        // Safe to dereference here because a non-empty mServiceOrderId is only ever set together
        // with mDoctorSessionChatInfo.
        params.put("sessionId", String.valueOf(mDoctorSessionChatInfo.sessionId));
        params.put("patId", String.valueOf(mDoctorSessionChatInfo.patId));
        // The fresh result is not stored back into mDoctorSessionChatInfo; it is used only for
        // this decision.
        mCommonApiService.doctorSessionChatInfo(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorSessionChatInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<DoctorSessionChatInfo> dataBasicResponse) {
                        DoctorSessionChatInfo doctorSessionChatInfo = dataBasicResponse.getData();
                        if (doctorSessionChatInfo != null && mView != null) {
                            // Either count blocks withdrawal; e.g. healthProductCount 0 and
                            // recipeCount 1 shows the toast and does not open the refusal screen.
                            if (doctorSessionChatInfo.healthProductCount > 0 || doctorSessionChatInfo.recipeCount > 0) {
                                ToastUtils.show("已向患者开出营养品或处方，无法进行退诊");
                            } else {
                                Intent intent = new Intent(mActivity, RefuseActivity.class);
                                intent.putExtra("type", mServiceId);
                                intent.putExtra("orderId", String.valueOf(mServiceOrderId));
                                // The refusal screen gets the service id as "type", the order id
                                // as a string and a fixed order status of 6.
                                intent.putExtra("orderStatus", 6);
                                mActivity.startActivity(intent);
                            }
                        }
                    }


                    @Override
                    public void onBadServer(BasicResponse<DoctorSessionChatInfo> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }
                });
    }

    /**
     * 查询订单类型
     *
     * @param orderId 订单ID
     */
    @Override
    public void loadOrderType(String orderId) {
        // Looks up the order's continue-inquiry type options and passes them, with the order id,
        // to the view.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Here setThread is applied before bindToLifecycle, the reverse of the session-info loads.
        mCommonApiService.loadOrderType(orderId,CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<ContinueInquiringBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView!=null){
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<ContinueInquiringBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<ContinueInquiringBean>> listBasicResponse) {
                        // Unlike the other callbacks, mView is not null-checked before this call.
                        mView.onLoadTypeSuccess(listBasicResponse.getData(),orderId);
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Finds the doctor's private order for this patient and, if the server returns one, chains
     * into loadOrderType with it.
     */
    @Override
    public void getPrivateOrderIdByPatId() {
        // Both guards return silently: a missing user id or unloaded session info means the
        // request is not made and nothing is shown.
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        if (mDoctorSessionChatInfo == null) return;
        // The stored user id is parsed to an int for this endpoint, while other calls send it as a
        // string.
        mCommonApiService.getPrivateOrderIdByPatId(Integer.parseInt(CommonSharePreference.getUserId()), mDoctorSessionChatInfo.patId)
                .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView!=null){
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if(basicResponse.getData() != null){
                            // The untyped data is turned into a string with String.valueOf, so a
                            // numeric id 88 becomes "88" before the type lookup.
                            String oriderId = String.valueOf(basicResponse.getData());
                            loadOrderType(oriderId);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Sends the chosen order type for the order; on success the server's message is toasted and
     * the view is told.
     */
    @Override
    public void setOrderType(int type, String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        mCommonApiService.setOrderType(orderId,CommonSharePreference.getUserId(),type)
                .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView!=null){
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // On success the server's own message is shown rather than a fixed text.
                        ToastUtils.show(basicResponse.getMsg());
                        mView.onSetOrderTypeSuccess();
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * 关闭问诊
     */
    @Override
    public void closeInquiryConversation() {
        // Ends the current inquiry order through finishOrder; it needs the order id cached from
        // the session load.
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.finishOrder(CommonSharePreference.getUserId(), mServiceOrderId).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if (mView != null) {
                    mView.onCloseSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                ToastUtils.show(basicResponse.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * 结束报告订单
     */
    @Override
    public void closeReportConversation() {
        // Same flow as closeInquiryConversation, but calls the report-order endpoint; both end in
        // the view's onCloseSuccess.
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.finishReportOrder(CommonSharePreference.getUserId(), mServiceOrderId).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if (mView != null) {
                    mView.onCloseSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                ToastUtils.show(basicResponse.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * Phone orders take the order id as an argument instead of the cached mServiceOrderId, so it
     * can close an order other than the session's.
     */
    @Override
    public void closePhoneConversation(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.finishPhoneOrder(CommonSharePreference.getUserId(), orderId).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if (mView != null) {
                    mView.onCloseSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                ToastUtils.show(basicResponse.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }


    /**
     * Tells the server a message was answered, sending the message, order id and service id; the
     * loading text reads as marking in progress.
     */
    @Override
    public void doctorAnswered(String message) {
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.doctorAnswered(CommonSharePreference.getUserId(), mServiceOrderId, message, mServiceId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<DoctorAnsweredBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("正在标记...");
                }
            }

            @Override
            public void onSuccess(BasicResponse<DoctorAnsweredBean> doctorAnsweredBeanBasicResponse) {
                // The response data is read and dropped; success only ends the loading state
                // through onComplete.
                doctorAnsweredBeanBasicResponse.getData();
            }

            @Override
            public void onBadServer(BasicResponse<DoctorAnsweredBean> doctorAnsweredBeanBasicResponse) {
                super.onBadServer(doctorAnsweredBeanBasicResponse);
                ToastUtils.show(doctorAnsweredBeanBasicResponse.getMsg());
                onComplete();
                CommonLog.i(TAG, "onBadServer");
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
                CommonLog.i(TAG, "onComplete");
            }
        });
    }

    /**
     * Reports that the patient was not answered, using a code built from the service type and
     * order id.
     */
    @Override
    public void noAnswerModule(int patId) {
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        // If session info is missing the code is sent empty; in practice the order-id check above
        // already requires it.
        String code = "";
        if (mDoctorSessionChatInfo != null) {
            // Service 5 gets the "OUT_" prefix and every other service "INQ_", so order "123"
            // under service 5 becomes "OUT_123" and under service 1 "INQ_123".
            code = 5 == mServiceId ? "OUT_" + mServiceOrderId : "INQ_" + mServiceOrderId;
        }
        mCommonApiService.noAnswer(CommonSharePreference.getUserId(), patId, code).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                ToastUtils.show(basicResponse.getMsg());
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * Loads the teams the order can be referred to and shows them in a dialog.
     */
    @Override
    public void loadTeamMember() {
        // Only doctorType 4 may refer; any other loaded type gets a notice and stops. When session
        // info is not loaded this check is skipped, and the order-id check below then stops the
        // call.
        if (mDoctorSessionChatInfo != null) {
            if (mDoctorSessionChatInfo.doctorType != 4) {
                ToastUtils.show("功能开发中");
                return;
            }
        }
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.teams(mServiceOrderId).compose(mActivity.bindToLifecycle()).compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<List<TeamMemberBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载团队信息...");
                }
            }

            @Override
            public void onSuccess(BasicResponse<List<TeamMemberBean>> listBasicResponse) {
                List<TeamMemberBean> data = listBasicResponse.getData();
                // Null and empty lists are treated alike and produce the "no team to refer to"
                // toast instead of an empty dialog.
                if (data != null && !data.isEmpty()) {
                    if (mView != null) {
                        mView.showTeamMemberDialog(data);
                    }
                } else {
                    ToastUtils.show("没有可以转诊的团队");
                }
            }

            @Override
            public void onBadServer(BasicResponse<List<TeamMemberBean>> listBasicResponse) {
                super.onBadServer(listBasicResponse);
                ToastUtils.show(listBasicResponse.getMsg());
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * Refers the current order to the chosen team; the team id is sent as a string.
     */
    @Override
    public void transferTeam(int teamId) {
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.referral(mServiceOrderId, String.valueOf(teamId), CommonSharePreference.getUserId()).compose(mActivity.bindToLifecycle()).compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("转诊中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.show("转诊成功");
                        // On success the activity is closed one second later through the
                        // main-looper handler, so the chat screen ends after a referral.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.finish();
                            }
                        }, 1000);
                    }


                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                    }
                });
    }

    /**
     * Service id copied from the loaded session info; it stays 0 until a session load succeeds, so
     * checks such as mServiceId == 1 fail before then.
     */
    private int mServiceId = 0;
    /**
     * Bound to the main looper so the delayed activity finish runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化融云基本的View和动作监听
     */
    @Override
    public void initRongMessageListener(String targetId) {
        //设置显示融云消息为用户融云个人信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        /*
         * 设置发送消息的监听器。
         * 用来在消息入库前设置对于入库消息的描述。
         */
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            // Called for each outgoing message. Returning null instead of the message stops it
            // from being sent, which happens when the order or session is not known yet.
            @Override
            public Message onSend(Message message) {
                if (TextUtils.isEmpty(mServiceOrderId)) {
                    ToastUtils.show("未获取到订单信息");
                    return null;
                } else if (mDoctorSessionChatInfo.sessionId == 0) {
                    ToastUtils.show("为获取会话信息");
                    return null;
                } else {
                    UserInfo info = BchBaseApplication.getUserInfo();
                    // The extra JSON carries the order id plus an encoded block of session id and
                    // session type, so the receiver can match the message to this order and
                    // session.
                    MessageExtraBean messageExtraBean = new MessageExtraBean(mServiceOrderId);
                    messageExtraBean.setFtex(new FtExtraBean(mDoctorSessionChatInfo.sessionId, mDoctorSessionChatInfo.sessionType).encode());
                    String json = gson.toJson(messageExtraBean);
                    CommonLog.i(TAG, "extra --->>>>" + json);
                    // The JSON and the current user's info are written onto the message content in
                    // place, so the returned message carries them.
                    MessageContentUtils.setExtra(info, message.getContent(), json);
                }
                return message;
            }

            // Records every conversation target the doctor has sent to in a JSON list kept in
            // shared preferences, starting from "[]" when nothing is stored.
            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                CommonLog.e(TAG, "onSent: " + message.toString());
                String chat_send_reload = CommonSharePreference.get("CHAT_SENT_RELOAD", "[]");
                Gson gson = new Gson();
                List<String> customerIds = gson.fromJson(chat_send_reload, new TypeToken<List<String>>() {
                }.getType());
                String targetId = message.getTargetId();
                // Each target is stored once: after sending to "p1" the list becomes ["p1"], and a
                // second send to "p1" leaves it and the preference unchanged.
                if (!customerIds.contains(targetId)) {
                    customerIds.add(targetId);
                    chat_send_reload = gson.toJson(customerIds);
                    CommonSharePreference.set("CHAT_SENT_RELOAD", chat_send_reload);
                }
                // Returning false leaves the kit's own sent handling in place.
                return false;
            }
        });
        /*
         * 设置接收消息的监听器。
         * 所有接收到的消息、通知、状态都经由此处设置的监听器处理。
         */
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            // Only InformationNotificationMessage is inspected; it carries a control type in its
            // extra JSON that drives view updates. Every message, handled or not, returns false.
            @Override
            public boolean onReceived(Message message, int i) {
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof InformationNotificationMessage) {
                    String extra = MessageContentUtils.getExtra(messageContent);
                    // Notifications without an extra are ignored.
                    if (TextUtils.isEmpty(extra)) return false;
                    MessageExtraBean messageExtraBean = gson.fromJson(extra, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    // The newer encoded ftex block is preferred; when it decodes to null the older
                    // control type field on the extra itself is used.
                    FtExtraBean ftExtraBean = FtExtraBean.decode(messageExtraBean.getFtex());
                    if (mView != null) {
                        int controType;
                        if (ftExtraBean != null) {
                            controType = ftExtraBean.controlType;
                        } else {
                            controType = messageExtraBean.getControlType();
                        }
                        switch (controType) {
                            // Type 1 ends the inquiry: the view closes it and then reloads its
                            // data.
                            case 1:
                                //终止问诊
                                if (mView != null) {
                                    mView.onCloseSuccess();
                                    mView.onRefreshData();
                                }
                                break;
                            // Type 3 counts one more answer locally; with maxCount 5 and
                            // currentCount 2 the view is told 5 and 3. The count is not refetched
                            // from the server.
                            case 3:
                                if (mView != null && mDoctorSessionChatInfo != null) {
                                    mDoctorSessionChatInfo.currentCount = mDoctorSessionChatInfo.currentCount + 1;
                                    mView.changeAnswerNumber(mDoctorSessionChatInfo.maxCount, mDoctorSessionChatInfo.currentCount);
                                }
                                break;
                            // The doctor leaves only when the removed member list contains this
                            // doctor's Rong user id built from the stored user id.
                            case 5:
                                //当前医生被移出会话
                                List<String> groupMembers = messageExtraBean.getGroupMembers();
                                if (groupMembers != null
                                        && groupMembers.contains(ImSession.UserPrex.getRcUserId(CommonSharePreference.getUserId()))
                                        && mView != null) {
                                    mView.doctorLeave(mServiceOrderId);
                                }
                                break;
                            // There is no break after this case, so referral also runs case 7 and
                            // the view refreshes its data, as the Chinese comment above intends.
                            case 6:
                                //转诊，之后继续刷新数据
                                if (mView != null) {
                                    mView.onBeReferral(controType);
                                }
                            case 7:
                                if (mView != null) {
                                    mView.onRefreshData();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }
        });
        /**
         * 会话界面点击消息的监听器。
         */
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String userTargetId) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String userTargetId) {
                return false;
            }

            // Routes a tap by message type: prescription and hospital prescription messages open
            // the prescription detail, health products open the nourishment detail, videos fetch a
            // play URL, questionnaires fetch their page, received images open the image viewer and
            // invitations open the register detail. Returning true marks the tap as handled.
            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof BchRecipeMessage) {
                    String extraString = ((BchRecipeMessage) messageContent).getExtra();
                    Gson gson = new Gson();
                    MessageExtraBean messageExtraBean = gson.fromJson(extraString, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    // A null parse result returns false so the kit handles the tap itself; a
                    // non-JSON string would instead throw out of Gson here.
                    if (messageExtraBean == null) return false;
                    int recipeId = messageExtraBean.getRecipeId();
                    // Regular prescriptions use source 1 and their int recipe id turned into a
                    // string.
                    jumpToPrescriptionPage("" + recipeId, 1);
                    return true;
                } else if (messageContent instanceof BchHospRecipeMessage) {
                    String extraString = ((BchHospRecipeMessage) messageContent).getExtra();
                    CommonLog.e(TAG, "+++++++++++++++extraString++++++++++++++++" + extraString);
                    Gson gson = new Gson();
                    MessageExtraBean messageExtraBean = gson.fromJson(extraString, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    if (messageExtraBean == null) return false;
                    // Hospital prescriptions carry a string id and use source 2 on the same detail
                    // page.
                    String hospRecipeId = messageExtraBean.getHospRecipeId();
                    jumpToPrescriptionPage(hospRecipeId, 2);
                    return true;
                } else if (messageContent instanceof FutangGrowthHormoneMessage) {
                    //生长激素消息界面
                    try {
                        // Same handling as a regular prescription, but wrapped in try/catch so a
                        // parse error is printed and the tap still counts as handled.
                        String extraString = ((FutangGrowthHormoneMessage) messageContent).getExtra();
                        CommonLog.e(TAG, "+++++++++++++++extraString++++++++++++++++" + extraString);
                        Gson gson = new Gson();
                        MessageExtraBean messageExtraBean = gson.fromJson(extraString, new TypeToken<MessageExtraBean>() {
                        }.getType());
                        if (messageExtraBean == null) return false;
                        int recipeId = messageExtraBean.getRecipeId();
                        jumpToPrescriptionPage("" + recipeId, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (messageContent instanceof BchHealthProductMessage) {
                    // Opens the Flutter nourishment detail page with the recipe id and current
                    // service id, both as strings.
                    String extraString = ((BchHealthProductMessage) messageContent).getExtra();
                    Gson gson = new Gson();
                    MessageExtraBean messageExtraBean = gson.fromJson(extraString, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    if (messageExtraBean == null) return false;
                    int recipeId = messageExtraBean.getRecipeId();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("recipeId", "" + recipeId);
                    map.put("serviceId", "" + mServiceId);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter_nourishment_recipe_detail")
                            .arguments(map)
                            .build();
                    FlutterBoost.instance().open(options);
                    return true;
                } else if (messageContent instanceof BchVideoMessage) {
                    String extra = ((BchVideoMessage) messageContent).getExtra();
                    // A missing extra returns false and starts no request.
                    if (extra == null) return false;
                    Gson gson = new Gson();
                    MessageExtraBean messageExtraBean = gson.fromJson(extra, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    if (messageExtraBean == null) return false;
                    String vodOrderId = messageExtraBean.getVodOrderId();
                    CommonLog.i(TAG, vodOrderId);
                    // The play URL is fetched per tap, using the video order id from the extra.
                    mCommonApiService.getVodPlayUrl(CommonSharePreference.getUserId(), vodOrderId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<VodPlayUrlBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // This checks mActivity rather than mView before calling mView.
                            if (mActivity != null) {
                                mView.onStartLoading("正在获取视频地址...");
                            }

                        }

                        @Override
                        public void onSuccess(BasicResponse<VodPlayUrlBean> vodPlayUrlBeanBasicResponse) {
                            VodPlayUrlBean data = vodPlayUrlBeanBasicResponse.getData();
                            // The URL is opened in WebActivity; url + "" turns a null URL into the
                            // text "null" instead of null.
                            String url = data.url;
                            Intent intent = new Intent(mActivity, WebActivity.class);
                            intent.putExtra("web_url", url + "");
                            mActivity.startActivity(intent);
                        }

                        @Override
                        public void onBadServer(BasicResponse<VodPlayUrlBean> vodPlayUrlBeanBasicResponse) {
                            super.onBadServer(vodPlayUrlBeanBasicResponse);
                            ToastUtils.show(vodPlayUrlBeanBasicResponse.getMsg());
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
                    // Returns false even though the request was started, so the tap is not marked
                    // handled.
                    return false;
                } else if (messageContent instanceof BchNewGiveDelayInquiryMessage) {
                    // Extending the inquiry is offered only for service 1; every other service
                    // gets a notice. This branch then falls to the final return false.
                    if (mServiceId == 1) {
                        loadOrderType(mServiceOrderId);
                    } else {
                        ToastUtils.show("此功能仅用于图文问诊业务");
                    }
                } else if (messageContent instanceof FuTangInqSurfaceMessage) {
                    //问卷调查信息
                    String content = ((FuTangInqSurfaceMessage) messageContent).getContent();
                    // The message content is JSON with the questionnaire's entity id and type.
                    CommonLog.e("FuTangInqSurfaceMessage", "+++++++++++++++++++++++++++++++++++++++" + content);
                    // Empty content returns false without a request.
                    if (TextUtils.isEmpty(content)) return false;
                    // The try covers only parsing and building the request; failures inside the
                    // async callbacks are not caught here.
                    try {
                        //解析信息
                        InqSurfaceMessageBean messageBean = new Gson().fromJson(content, new TypeToken<InqSurfaceMessageBean>() {
                        }.getType());

                        if (messageBean != null) {
                            //查询问卷调查链接数据
                            Map<String, String> params = new HashMap<>();
                            // The questionnaire link is requested with the doctor, the cached
                            // order id, and the entity id and type from the message.
                            params.put("doctorid", CommonSharePreference.getUserId());
                            params.put("orderId", mServiceOrderId);
                            params.put("entityId", messageBean.qformInqResId);
                            params.put("getType", messageBean.qformInqType);
                            mCommonApiService.getQformInqUrl(params)
                                    .compose(mActivity.setThread())
                                    .compose(mActivity.bindToLifecycle())
                                    .subscribe(new DefaultRxObserver<BasicResponse<String>>() {
                                        // No loading state is shown for this request, yet
                                        // onComplete still calls onStopLoading.
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                        }

                                        @Override
                                        public void onSuccess(BasicResponse<String> stringBasicResponse) {
                                            // An empty URL in the response opens nothing and shows
                                            // nothing.
                                            if (!TextUtils.isEmpty(stringBasicResponse.getData())) {
                                                ActivityJumpUtils.openInqSurfaceInfoActivity(mActivity, mServiceOrderId, stringBasicResponse.getData(), "", 0);
                                            }
                                        }

                                        @Override
                                        public void onBadServer(BasicResponse<String> stringBasicResponse) {
                                            super.onBadServer(stringBasicResponse);
                                            ToastUtils.show(stringBasicResponse.getMsg());
                                        }

                                        @Override
                                        public void onComplete() {
                                            if (mView != null) {
                                                mView.onStopLoading();
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (messageContent instanceof ImageMessage) {
                    // Only images received from the patient open the viewer; sent images fall
                    // through to the final return false.
                    if (message.getMessageDirection().getValue() == Message.MessageDirection.RECEIVE.getValue()) {
                        // The media URL and the message UId are passed to RongImageCheckActivity
                        // as strings.
                        Uri uri = ((ImageMessage) messageContent).getMediaUrl();
                        Intent intent = new Intent(mActivity, RongImageCheckActivity.class);
                        intent.putExtra("mediaUrl", uri.toString());
                        intent.putExtra("messageId", String.valueOf(message.getUId()));
                        mActivity.startActivity(intent);
                        return true;
                    }
                } else if (messageContent instanceof FuTangInviteRegisterMessage) {
                    // The invitation's content is the order id for the register detail page; an
                    // empty one opens nothing but the tap still counts as handled.
                    String invite_order_id = ((FuTangInviteRegisterMessage) messageContent).getContent();
                    if (!TextUtils.isEmpty(invite_order_id)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", invite_order_id);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_register_detail")
                                .arguments(map)
                                .build();
                        FlutterBoost.instance().open(options);
                    }
                    return true;
                }
                return false;
            }

            // Builds the long-press menu for the message and shows it as a list dialog. Options
            // are copy for text, recall for own messages under two minutes old, mark answered for
            // own text, voice or image messages in a package that still has answers left, and add
            // to common phrases for own text.
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                MessageContent content = message.getContent();
                List<String> mList = new ArrayList<>();
                if (content instanceof TextMessage) {
                    mList.add("复制");
                }
                if (Message.MessageDirection.SEND == message.getMessageDirection()) {
                    long sentTime = message.getSentTime();
                    // Elapsed minutes are truncated by integer division: sent 119 seconds ago
                    // gives 1 and recall is offered, sent 120 seconds ago gives 2 and it is not.
                    Long mEx = (System.currentTimeMillis() - sentTime) / (1000 * 60);
                    if (mEx < 2) {
                        mList.add("撤回");
                    }
                }
                // Mark answered needs package type 3 and currentCount below maxCount; e.g. max 3
                // and current 3 hides it.
                if (content instanceof TextMessage || content instanceof VoiceMessage || content instanceof ImageMessage) {
                    //套餐是图文 并且 图文可回答数大于当前可答数 显示标记已回答按钮
                    if (mDoctorSessionChatInfo != null && 3 == mDoctorSessionChatInfo.packageType &&
                            mDoctorSessionChatInfo.maxCount > mDoctorSessionChatInfo.currentCount
                            && Message.MessageDirection.SEND == message.getMessageDirection()) {
                        mList.add("标记已回答");
                    }
                }
                if (content instanceof TextMessage && Message.MessageDirection.SEND == message.getMessageDirection()) {
                    mList.add("添加至常用语");
                }

                // With no options no dialog is shown, but the method still returns true.
                if (mList.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, android.R.id.text1, mList);
                    // Menu items are matched by their label text, so a label changed here must
                    // also change in the onClick comparisons below.
                    new AlertDialog.Builder(mActivity).setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Copy is only added for TextMessage, so the cast is safe on this
                            // path.
                            if ("复制".equals((mList.get(which)))) {
                                String text = ((TextMessage) content).getContent();
                                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("text", text);
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(clip);
                                    ToastUtils.show("复制成功");
                                }
                            } else if ("标记已回答".equals((mList.get(which)))) {
                                try {
                                    // Only the message UId is passed on; the view's dialog then
                                    // takes over the marking.
                                    String uId = message.getUId();
                                    new String(message.getContent().encode(), "UTF-8");
                                    if (mView != null) {
                                        mView.showAnsweredDialog(uId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if ("添加至常用语".equals((mList.get(which)))) {
                                try {

                                    // Added as a type "1" common phrase through
                                    // controlCommonLanguage, which toasts the result.
                                    String text = ((TextMessage) content).getContent();
                                    Map<String, String> params = new HashMap<>();
                                    params.put("doctorid", CommonSharePreference.getUserId());
                                    params.put("content", text);
                                    params.put("type", String.valueOf(1));
                                    controlCommonLanguage(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Recall is the only option left; the two-minute limit is checked
                                // again because time may have passed while the dialog was open.
                                long sentTime = message.getSentTime();
                                Long mEx = (System.currentTimeMillis() - sentTime) / (1000 * 60);
                                if (mEx < 2) {
                                    recallMessage(message, message.getUId());
                                } else {
                                    ToastUtils.show("发送时间超过两分钟的消息，不能被撤回。");
                                }
                            }
                        }
                    }).create().show();
                }
                // Returning true marks every long press as handled by this menu.
                return true;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link, Message message) {
                return false;
            }
        });
    }

    /**
     * 撤回消息
     *
     * @param message 需要被撤回的消息
     * @param uid     消息ID
     */
    private void recallMessage(final Message message, final String uid) {
        // Recall is a two-step process: the server records the recall first, and only after it
        // succeeds is the message recalled in the Rong kit. A bad server response stops there with
        // a toast.
        mCommonApiService.recallMessage(CommonSharePreference.getUserId(), "" + uid).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                // For text messages the original text is saved as the local message's extra before
                // recall, as the Chinese comment says, for resending.
                MessageContent mecontents = message.getContent();
                if (mecontents instanceof TextMessage) {
                    String resendMsg = ((TextMessage) mecontents).getContent();
                    //重发消息存入数据库中
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), resendMsg, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                // The message's own extra is passed along with the recall.
                RongIMClient.getInstance().recallMessage(message, MessageContentUtils.getExtra(mecontents), new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    @Override
                    public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                        // Posting the recall event to the kit's event bus lets the open
                        // conversation replace the message with the recall notice.
                        RongContext.getInstance().getEventBus().post(new Event.RemoteMessageRecallEvent(message.getMessageId(), message.getConversationType(), recallNotificationMessage, true, message.getTargetId()));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        CommonLog.e(TAG, "recallMessage onError: " + errorCode);
                        ToastUtils.show("撤回失败");
                    }
                });
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                ToastUtils.show(basicResponse.getMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks whether an appointment can be made for the order; success tells the view it is allowed,
     * and a refusal shows the server message in a dialog rather than a toast.
     */
    @Override
    public void checkAptEnable(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("orderId", orderId);
        mCommonApiService.checkAptEnable(params).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse basicResponse) {
                // The loading state is stopped before the view is told, so the view's next step
                // starts with no spinner showing.
                onComplete();
                if (mView != null) {
                    mView.checkAptEnableTrue();
                }
            }

            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                onComplete();
                if (mView != null) {
                    mView.showDialogError(basicResponse.getMsg());
                }
            }
        });
    }

    /**
     * Closes a continue-prescription order; the flow matches the other close methods, except bad
     * responses appear as a dialog.
     */
    @Override
    public void closeContinuePrescription(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.closePresInqOrder(CommonSharePreference.getUserId(), orderId).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                if (mView != null) {
                    mView.onCloseSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading("加载中...");
                }
            }

            // mView is not null-checked here, unlike onComplete below.
            @Override
            public void onBadServer(BasicResponse basicResponse) {
                super.onBadServer(basicResponse);
                mView.showDialogError(basicResponse.getMsg());
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * 跳转处方详情页
     */
    private void jumpToPrescriptionPage(String prescriptionId, int sourceId) {
        // Opens the Flutter prescription detail page; callers pass source 1 for regular and growth
        // hormone prescriptions and 2 for hospital ones. The service id is sent as a string, while
        // the order id is the cached mServiceOrderId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("recipeId", prescriptionId);
        map.put("medicineSource", sourceId);
        map.put("serviceId", "" + mServiceId);
        map.put("orderId", mServiceOrderId);
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .pageName("flutter_prescription_detail")
                .arguments(map)
                .build();
        FlutterBoost.instance().open(options);
    }

    /**
     * Sends the patient a card-binding message for the given service; success needs no handling
     * beyond ending the loading state.
     */
    @Override
    public void giveBindCardMsg(int patId, int serviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("patId", String.valueOf(patId));
        params.put("serviceId", String.valueOf(serviceId));
        mCommonApiService.giveBindCardMsg(params).compose(mActivity.bindToLifecycle()).compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {

                    }
                });
    }

    /**
     * Asks whether a nourishment recipe can be written for the order. If so the returned click URL
     * opens in WebActivity; otherwise the server's reason is toasted. Null data does nothing.
     */
    @Override
    public void checkNourishmentRecipeUsability(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("doctorId", CommonSharePreference.getUserId());
        mCommonApiService.checkNourishmentRecipeUsability(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<NourishmentRecipeUsabilityBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<NourishmentRecipeUsabilityBean> nourishmentRecipeUsabilityBeanBasicResponse) {
                        if (nourishmentRecipeUsabilityBeanBasicResponse.getData() != null) {
                            if (nourishmentRecipeUsabilityBeanBasicResponse.getData().available()) {
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("web_url", nourishmentRecipeUsabilityBeanBasicResponse.getData().clickUrl);
                                mActivity.startActivity(intent);
                            } else {
                                // The toast text comes from the data's own msg field, not from the
                                // response message.
                                ToastUtils.show(nourishmentRecipeUsabilityBeanBasicResponse.getData().msg);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<NourishmentRecipeUsabilityBean> nourishmentRecipeUsabilityBeanBasicResponse) {
                        super.onBadServer(nourishmentRecipeUsabilityBeanBasicResponse);
                        ToastUtils.show(nourishmentRecipeUsabilityBeanBasicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

}
