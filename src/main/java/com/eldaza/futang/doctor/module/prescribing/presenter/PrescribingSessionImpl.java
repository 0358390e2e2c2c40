/*
 * Drives the prescribing chat screen. It fetches the session for an order, installs RongIM send,
 * receive and click callbacks, and checks whether the doctor has a signature on file. onCreate
 * must run before querySession or checkSignature, since both depend on the activity and service it
 * stores. querySession fills mPrescribingSessionBean, which the send callback reads for every
 * outgoing message, so any message sent before the session arrives is blocked with a toast.
 * Results reach the view through setPrescribingSessionBean, onCloseSuccess, checkSignatureSuccess
 * and checkSignatureError.
 */
package com.eldaza.futang.doctor.module.prescribing.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.prescribing.bean.PrescribingSessionBean;
import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingSessionView;
import com.eldaza.futang.doctor.rong.entity.FtExtraBean;
import com.eldaza.futang.doctor.rong.entity.MessageExtraBean;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqPresRecipeInfoMessage;
import com.eldaza.futang.doctor.utils.MessageContentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescribingSessionImpl extends APrescribingSessionPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private Gson gson = new Gson();
    /**
     * Holds the last session returned by querySession. It stays null until a success arrives while
     * the view is attached, and each later success replaces it.
     */
    private PrescribingSessionBean mPrescribingSessionBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void querySession(String orderId) {
        // With no stored user id, no request is sent and mPrescribingSessionBean keeps its old
        // value.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", CommonSharePreference.getUserId());
            params.put("orderId", orderId);
            mCommonApiService.queryLianOuSession(params)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PrescribingSessionBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<PrescribingSessionBean> response) {
                            if (mView != null) {
                                // The session is stored only while the view is attached. A
                                // response arriving after detach therefore leaves the send
                                // callback without session data.
                                mPrescribingSessionBean = response.getData();
                                mView.setPrescribingSessionBean(response.getData());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void initRongMessageListener(String orderId) {
        // 消息的发送监听器
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The callback is set on the shared RongIM instance and captures orderId. Calling
        // initRongMessageListener again with another order installs a new callback for that order.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Returning null from onSend stops RongIM from sending the message. Both checks
                // use this to block sends until querySession has delivered a session with a
                // non-zero sessionId.
                if (mPrescribingSessionBean == null) {
                    ToastUtils.show("未获取到订单信息");
                    return null;
                }
                if (mPrescribingSessionBean.sessionId == 0) {
                    ToastUtils.show("未获取会话信息");
                    return null;
                }

                UserInfo userInfo = BchBaseApplication.getUserInfo();
                // The message extra is built in steps. A MessageExtraBean carries the orderId, and
                // its ftex holds the encoded sessionId and sessionType. That bean is serialized to
                // JSON with the shared Gson and attached, together with the current user info, to
                // the message content.
                MessageExtraBean messageExtraBean = new MessageExtraBean(orderId);
                FtExtraBean extraBean = new FtExtraBean(mPrescribingSessionBean.sessionId, mPrescribingSessionBean.sessionType);
                messageExtraBean.setFtex(extraBean.encode());
                String extra = gson.toJson(messageExtraBean);
                MessageContentUtils.setExtra(userInfo, message.getContent(), extra);
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Keeps a JSON list of conversation target ids in preferences under
                // CHAT_SENT_RELOAD, starting from an empty list. For example, a stored ["a"] plus
                // a send to "b" becomes ["a","b"], while a second send to "a" writes nothing. This
                // runs for every sent callback, whatever sentMessageErrorCode says.
                String chat_sent_reload = CommonSharePreference.get("CHAT_SENT_RELOAD", "[]");
                Gson gson = new Gson();
                List<String> sentMessage = gson.fromJson(chat_sent_reload, new TypeToken<List<String>>(){}.getType());
                String targetId = message.getTargetId();
                if (!sentMessage.contains(targetId)) {
                    sentMessage.add(targetId);
                    CommonSharePreference.set("CHAT_SENT_RELOAD", gson.toJson(sentMessage));
                }
                return false;
            }
        });

        // Any received FuTangInqPresRecipeInfoMessage calls onCloseSuccess on the view, with no
        // check of its target or orderId. Other message types pass through untouched, and false is
        // returned in every case.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                if (message.getContent() instanceof FuTangInqPresRecipeInfoMessage){
                    mView.onCloseSuccess();
                }
                return false;
            }
        });
        // Only message clicks are acted on. Portrait, long-portrait, link and long-message clicks
        // all return false.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {

                // Clicking a FuTangInqPresRecipeInfoMessage opens the
                // flutter_independent_buy_prescribe page through FlutterBoost, with the captured
                // orderId and isPrescribeMode set to false. Returning true marks the click as
                // handled.
                if (message.getContent() instanceof FuTangInqPresRecipeInfoMessage){
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("isPrescribeMode", false);
                    FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter_independent_buy_prescribe")
                        .arguments(params)
                        .build());
                    return true;
                }

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    @Override
    public void checkSignature() {
        // mCommonApiService is set only in onCreate, so before that this call does nothing.
        if (mCommonApiService != null){
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("doctorid", CommonSharePreference.getUserId());
            mCommonApiService.checkSignature(hashMap)
                    .compose(mActivity.bindToLifecycle())
                    .compose(mActivity.setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<SignatureBean>>() {
                @Override
                public void onSuccess(BasicResponse<SignatureBean> customMessageBean) {
                    // Success requires non-null data with a non-empty signUrl. Null data, or a
                    // null or empty signUrl, leads to checkSignatureError. Either callback is
                    // skipped once the view is detached.
                    if (customMessageBean.getData() != null && !TextUtils.isEmpty(customMessageBean.getData().signUrl)) {
                        if (mView != null){
                            mView.checkSignatureSuccess();
                        }
                    } else {
                        if (mView != null){
                            mView.checkSignatureError();
                        }
                    }

                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onBadServer(BasicResponse<SignatureBean> customMessageBeanBasicResponse) {
                    super.onBadServer(customMessageBeanBasicResponse);
                    // Shows the server's message as a toast after the base handling, then calls
                    // the empty onComplete below.
                    ToastUtils.show(customMessageBeanBasicResponse.getMsg());
                    onComplete();
                }
                @Override
                public void onComplete() {

                }
            });
        }
    }
}
