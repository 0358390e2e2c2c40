/*
 * Presenter for a remote consultation chat screen. It calls the common API service to load session
 * info, apply for or control quitting an order, check quit-application progress and finish an
 * order, and it reports loading, data and errors back to the view. It also installs RongIM
 * listeners. The send listener stamps outgoing messages with order and session extras, the receive
 * listener reacts to order-control notifications, and the long-click listener offers copying for
 * text messages. Every request uses mActivity and mCommonApiService, which are set in onCreate, so
 * onCreate must run first. querySessionInfo caches the session info that the send listener reads
 * later.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.remote.bean.QuitApplyProgressBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteSessionInfo;
import com.eldaza.futang.doctor.module.remote.view.IRemoteRongView;
import com.eldaza.futang.doctor.rong.entity.FtExtraBean;
import com.eldaza.futang.doctor.rong.entity.MessageExtraBean;
import com.eldaza.futang.doctor.rong.newmessage.FuTangRemoteRefundMessage;
import com.eldaza.futang.doctor.utils.MessageContentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteRongPresenterImpl extends ARemoteRongPresenter {
    /**
     * Host activity taken from the view in onCreate. It supplies thread scheduling and lifecycle
     * binding for every request, and it is the context for the long-press dialog and the
     * clipboard.
     */
    private BchBaseActivity mActivity;
    /**
     * Shared Gson instance that serializes outgoing message extras and parses incoming ones;
     * onSent builds its own local instance instead.
     */
    private Gson gson=new Gson();
    private CommonApiService mCommonApiService;
    /**
     * Last non-null session info returned by querySessionInfo. It stays null until that call
     * succeeds, and while it is null onSend passes messages through without extras.
     */
    private RemoteSessionInfo mRemoteSessionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast throws ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }

    @Override
    public void querySessionInfo(final String orderId) {
        // The request body is a plain string map holding the logged-in doctor id (from shared
        // preferences) and the order id.
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId",orderId);
        // Results are scheduled through the activity's thread transformer and bound to its
        // lifecycle, so the subscription follows the activity.
        mCommonApiService.querySessionInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RemoteSessionInfo>>(){

                    @Override
                    public void onBadServer(BasicResponse<RemoteSessionInfo> basicResponse) {
                        // onComplete is called directly so the loading indicator is dismissed
                        // before the server's message is toasted.
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts as soon as the request is subscribed, and it is paired
                        // with onStopLoading in onComplete.
                        mView.onStartLoading();

                    }

                    @Override
                    public void onSuccess(BasicResponse<RemoteSessionInfo> remoteSessionInfoBasicResponse) {
                        onComplete();
                        // When data is null, the previously cached session info is kept and the
                        // view is not notified.
                        if(remoteSessionInfoBasicResponse.getData()!=null){
                            mRemoteSessionInfo = remoteSessionInfoBasicResponse.getData();
                            mView.onSetRemoteSessionInfo(mRemoteSessionInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onSuccess and onBadServer both call this directly, so loading stops on
                        // either result.
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void applyQuitOrder(String orderId, String reason) {
        // Same map shape as querySessionInfo, plus the free-text reason, which is sent unchanged.
        Map<String,String> map=new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        map.put("orderId",orderId);
        map.put("reason",reason);
        mCommonApiService.applyQuitOrder(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>(){
                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        // After the success toast, the session info is fetched again so the view
                        // reflects the new state. That starts a second loading cycle.
                        ToastUtils.show("申请已提交");
                        querySessionInfo(orderId);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void superiorQuitOrder(String orderId, int ctrlType, String reason, int applyId) {
        Map<String,String> map=new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        map.put("orderId",orderId);
        // ctrlType and applyId are stringified for the map; for example, ctrlType 2 and applyId 15
        // become "2" and "15".
        map.put("ctrlType",String.valueOf(ctrlType));
        map.put("applyId",String.valueOf(applyId));
        map.put("reason",reason);
        mCommonApiService.quitOrder(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        // A successful control action re-queries the session so the view picks up
                        // the changed order state.
                        querySessionInfo(orderId);
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                         // Errors here go to the view's onShowError rather than to a toast, unlike
                         // applyQuitOrder and querySessionInfo.
                         mView.onShowError(basicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void queryQuitApplyProgress(final int applyId, final int mOnCilckType) {
        Map<String,String > map=new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        map.put("applyId",String.valueOf(applyId));
        mCommonApiService.queryQuitApplyProgress(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QuitApplyProgressBean>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<QuitApplyProgressBean> quitApplyProgressBeanBasicResponse) {
                        onComplete();
                        // The data is forwarded even when it is null; the view must handle a
                        // missing bean.
                        mView.onSetQuitApplyProgressBeanSuccess(quitApplyProgressBeanBasicResponse.getData(), applyId, mOnCilckType);
                    }

                    @Override
                    public void onBadServer(BasicResponse<QuitApplyProgressBean> quitApplyProgressBeanBasicResponse) {
                        super.onBadServer(quitApplyProgressBeanBasicResponse);
                        onComplete();
                        mView.onShowError(quitApplyProgressBeanBasicResponse.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();

                    }
                });

    }

    @Override
    public void finishOrder(String orderId) {
        // Doctor id and order id are passed as separate arguments rather than a map. Here
        // lifecycle binding is composed before thread scheduling, the reverse of the other
        // requests.
        mCommonApiService.finishRemoteOrder(CommonSharePreference.getUserId(), orderId)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>(){
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Every view call in this observer is guarded by a null check on mView,
                        // unlike the other requests.
                        if (mView != null) {
                            mView.onSetCloseSuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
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


    @Override
    public void initRongMessageListener(String targetId) {

        // Asks RongIM to attach the current user's info to messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {

                // With no session info loaded yet, the message is returned unchanged and sent
                // without order extras.
                if(mRemoteSessionInfo!=null){

                    // A missing service order id makes the method return null instead of the
                    // message, after a toast.
                    if (TextUtils.isEmpty(mRemoteSessionInfo.getServiceOrderId())) {
                        ToastUtils.show("未获取到订单信息");
                        return null;
                    }
                    // A session id of 0 is treated as not loaded, so the method likewise returns
                    // null.
                    if (mRemoteSessionInfo.getSessionId() == 0) {
                        ToastUtils.show("为获取会话信息");
                        return null;
                    }

                    // The extra is built as a MessageExtraBean carrying the service order id,
                    // whose ftex field holds the encoded FtExtraBean (session id and type). The
                    // whole bean is serialized to JSON and written into the message content
                    // together with the user info.
                    UserInfo userInfo = BchBaseApplication.getUserInfo();
                    MessageExtraBean extraBean = new MessageExtraBean(mRemoteSessionInfo.getServiceOrderId());
                    FtExtraBean ftExtraBean=new FtExtraBean(mRemoteSessionInfo.getSessionId(), mRemoteSessionInfo.getSessionType());
                    String encode = ftExtraBean.encode();
                    extraBean.setFtex(encode);
                    String s = gson.toJson(extraBean);
                    MessageContentUtils.setExtra(userInfo, message.getContent(), s);
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // 记录已发送过消息的会话 ID 到 SP 中
                String listStr = CommonSharePreference.get("CHAT_SENT_RELOAD", "[]");
                Gson gson = new Gson();
                List<String> list = gson.fromJson(listStr, new TypeToken<List<String>>() {
                }.getType());
                String targetId = message.getTargetId();
                // Target ids are appended only when absent, so the preference is rewritten only
                // for new ids. For example, ["a"] plus a send to "b" stores ["a","b"], while
                // sending to "a" again writes nothing. The list is updated regardless of the send
                // error code.
                if (!list.contains(targetId)) {
                    list.add(targetId);
                    CommonSharePreference.set("CHAT_SENT_RELOAD", gson.toJson(list));
                }
                // Always returns false.
                return false;
            }
        });
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {

                // Only order-control notifications with a non-empty extra, and refund messages,
                // trigger view callbacks. The listener always returns false.
                MessageContent content = message.getContent();
                if (content instanceof InformationNotificationMessage) {
                    // 订单控制通知
                    String extra = MessageContentUtils.getExtra(content);
                    if (TextUtils.isEmpty(extra)) {
                        return false;
                    }
                    // The extra is the JSON written by onSend on the sending side, so it parses
                    // back into MessageExtraBean, and its ftex field is decoded into an
                    // FtExtraBean.
                    MessageExtraBean bean = gson.fromJson(extra, new TypeToken<MessageExtraBean>() {
                    }.getType());
                    FtExtraBean ftExtraBean =FtExtraBean.decode(bean.getFtex());
                    if (mView != null) {
                        // The control type comes from the decoded FtExtraBean when decoding yields
                        // one, and otherwise from the bean's own field. Type 1 closes the session,
                        // type 7 refreshes the data, and any other value is ignored. For example,
                        // an ftex that decodes to controlType 7 leads to onRefreshData.
                        int controlType = ftExtraBean != null ? ftExtraBean.controlType : bean.getControlType();
                        switch (controlType) {
                            case 1: // 关闭
                                if (mView != null) {
                                    mView.onCloseSuccess();
                                }
                                break;
                            case 7: // 刷新数据
                                if (mView != null) {
                                    mView.onRefreshData();
                                }
                                break;
                            default:
                        }
                    }
                } else if (content instanceof FuTangRemoteRefundMessage) {
                    // A refund message always refreshes the view's data; it does not look at any
                    // extras.
                    if(mView!=null){
                        mView.onRefreshData();
                    }
                }
                return false;
            }
        });
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Portrait, message and link clicks all return false; only long click returns
                // true.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, final Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, final Message message) {
                // The option list is built per message, and only text messages get the copy entry.
                final MessageContent content = message.getContent();
                final List<String> list = new ArrayList<>();

                if (content instanceof TextMessage) {
                    list.add("复制");
                }
                // When the list is empty, no dialog is shown, but the method still returns true.
                if (list.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, android.R.id.text1, list);
                    new AlertDialog.Builder(mActivity)
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The chosen row is matched by its label. The text
                                            // message's content is copied as plain text under the
                                            // label "text", and the success toast appears only
                                            // when the clipboard service is available.
                                            if ("复制".equals(list.get(which))) {
                                                TextMessage textMessage = (TextMessage) content;
                                                String groupInfo = textMessage.getContent();
                                                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clipData = ClipData.newPlainText("text", groupInfo);
                                                if (cm != null) {
                                                    cm.setPrimaryClip(clipData);
                                                    ToastUtils.show("复制成功");
                                                }
                                            }
                                        }
                                    }
                            )
                            .create().show();
                }
                return true;
            }
        });
    }
}
