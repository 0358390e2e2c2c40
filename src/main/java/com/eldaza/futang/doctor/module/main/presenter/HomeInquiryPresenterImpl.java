/*
 * Drives the home inquiry screen. It loads order counts, pending remote orders and face-to-face
 * process state from the server into the view, and keeps a sorted list of recent conversations.
 * That list is fetched from the server into mRecentMessageList. It is then filled in with unread
 * counts, the last message and the draft from the local RongIM conversation list, matched by
 * targetId. Finally it is sorted and handed to the view. onCreate must run before any other
 * method, because it sets the activity and API service that every request uses and registers this
 * presenter for RongIM connection changes.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.RecentMessage;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.MessageContentUtils;
import com.eldaza.futang.doctor.utils.RongConnectHelper;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInquiryPresenterImpl extends AHomeInquiryPresenter implements RongIMClient.ConnectionStatusListener {
    private final static String TAG = "HomeInquiryPresenterImpl";
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Shared by the server reload, the RongIM enrichment, sorting and reloadOneConv. A reload
     * replaces its contents in place, so this reference never changes.
     */
    private List<RecentMessage> mRecentMessageList = new ArrayList<>();
    /**
     * Set when a conversation reload subscribes and cleared through onComplete, which the success
     * and bad-server handlers call themselves. While it is set, further reloads are dropped, not
     * queued.
     */
    private boolean isReloadingConvList = false;
    //最近会话排序
    public Comparator<RecentMessage> messageListSort = (o1, o2) -> {
        // Higher top values sort first, and within the same top, newer lastMsgTime sorts first.
        // With equal top, a time of 2000 sorts before 1000, because Long.compare(1000, 2000) is negative.
        if (o2.top == o1.top) {
            return Long.compare(o2.lastMsgTime, o1.lastMsgTime);
        }

        // Subtracts the two ints. For example, o1.top 1 and o2.top 0 give -1, so o1 is placed
        // first.
        return o2.top - o1.top;

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BchBaseActivity, because setThread and bindToLifecycle from
        // it wrap every request in this presenter.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // Registering here routes RongIM connection changes to onChanged below.
        RongIM.setConnectionStatusListener(this);
    }

    @Override
    public void loadHomeOrderData() {
        // The stored user id selects the doctor. The result reaches the view only while it is
        // still attached, and a bad-server reply gets only the default handling.
        mCommonApiService.getHomeOrderData(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<HomeOrderBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeOrderBean> bean) {
                        if (mView != null)
                            mView.setHomeOrderData(bean.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onBadServer(BasicResponse<HomeOrderBean> bean) {
                        super.onBadServer(bean);
                    }
                });
    }

    @Override
    public void reloadConversationList() {
        // A reload that is already in flight causes this call to be ignored entirely.
        if (!isReloadingConvList) {
            Map<String, String> options = new HashMap<>();
            options.put("doctorid", CommonSharePreference.getUserId());
            mCommonApiService.doctorRecentMessages(options)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<RecentMessage>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            isReloadingConvList = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<RecentMessage>> basicResponse) {
                            // The flag is cleared first, so a reload triggered while the new list
                            // is being bound is not blocked.
                            onComplete();
                            List<RecentMessage> list = basicResponse.getData();
                            CommonLog.i(TAG + "加载服务端 SessionList --->>>", "onSuccess");

                            // The server list replaces the shared list wholesale, and local
                            // enrichment then runs on it.
                            mRecentMessageList.clear();
                            mRecentMessageList.addAll(list);

                            // An empty list shows the placeholder without querying RongIM. A
                            // non-empty list is enriched only if the view is attached.
                            if (mRecentMessageList.isEmpty()) {
                                if (mView != null)
                                    mView.showPlaceholder();
                                CommonLog.i(TAG + "加载服务端 SessionList --->>>", "onSuccess size = 0");
                            } else {
                                if (mView != null) {
                                    CommonLog.i(TAG + "加载服务端 SessionList --->>>", "onSuccess size > 0");
                                    bindLocalConvData(mRecentMessageList);
                                }

                            }
                        }

                        @Override
                        public void onComplete() {
                            isReloadingConvList = false;
                            CommonLog.i(TAG + "加载服务端 SessionList --->>>", "onComplete");
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<RecentMessage>> basicResponse) {
                            super.onBadServer(basicResponse);
                            // The flag is cleared on a bad-server reply too, otherwise no later
                            // reload could run.
                            onComplete();
                            CommonLog.i(TAG + "加载服务端 SessionList --->>>", "onBadServer");
                        }
                    });
        }
    }

    @Override
    public void removeConversation(RecentMessage data) {
        if (null == data) {
            return;
        }
        int sessionId = data.sessionId;
        String targetId = data.targetId;
        // A sessionType of 0 maps to a private chat and any other value to a group. type and
        // targetId are reused for both RongIM calls after deletion.
        Conversation.ConversationType type = data.sessionType == 0 ?
                Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        Map<String, String> options = new HashMap<>();
        options.put("cliSource", String.valueOf(2));
        options.put("sessionId", String.valueOf(sessionId));
        options.put("targetId", targetId);
        options.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.deleteConv(options)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The view is told at subscribe time, before the server has answered.
                        if (mView != null)
                            mView.onReloadConversation();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // After the server deletes the session, the list is reloaded from the
                        // server. RongIM's unread state and local copy of the conversation are
                        // then cleared, and their results are only logged or ignored. The reload
                        // is skipped if one is already running.
                        reloadConversationList();
                        RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                CommonLog.i("clearMessagesUnreadStatus onSuccess:", String.valueOf(aBoolean));
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                CommonLog.i("clearMessagesUnreadStatus onError:", errorCode.getMessage());
                            }
                        });
                        // 删除此会话
                        RongIMClient.getInstance().removeConversation(
                                type, targetId,
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean bool) {
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                                    }
                                });

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void connectDoctorRong() {
        // Both callbacks are empty, so the outcome reaches this presenter only through onChanged.
        RongConnectHelper.getInstance().connectDoctorRong(mActivity, new RongConnectHelper.OnConnectRongCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        String msg = connectionStatus.getMessage();
        // On connect, an already loaded list is only re-enriched from local RongIM data. An empty
        // list triggers a server reload, which enriches it on success. Statuses other than
        // CONNECTED and UNCONNECTED are ignored.
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            CommonLog.i(TAG + "连接状态监听：--->>>>>", msg + "  recents:" + mRecentMessageList.size());
            if (mRecentMessageList != null && !mRecentMessageList.isEmpty()) {
                CommonLog.i(TAG + "连接状态监听：--->>>>> 链接成功", msg);
                bindLocalConvData(mRecentMessageList);
            } else {
                reloadConversationList();
            }
        } else if (connectionStatus == ConnectionStatus.UNCONNECTED) {
            // Losing the connection starts a new connect through the same helper.
            RongConnectHelper.getInstance().connectDoctorRong(mActivity, new RongConnectHelper.OnConnectRongCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    @Override
    public void bindLocalConvData(List<RecentMessage> recentMessageList) {
        // The badge total is cleared before recounting. Each matched conversation adds its unread
        // count, and setNotificationCount then publishes the sum. For example, matches with 3 and
        // 2 unread give 5.
        AppShortCutUtil.getInstance().clearMessageAllCount(mActivity);
        if (recentMessageList != null) {
            // Only private and group conversations are requested, the same two types that
            // removeConversation maps to.
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    CommonLog.i(TAG, coreErrorCode.getMessage());
                }

                @Override
                public void onSuccess(List<Conversation> conversations) {
                    // With no local conversations, the server data is sorted and shown as it is.
                    if (conversations == null) {
                        CommonLog.i(TAG + "连接状态---->>>:", "conversations is null");
                        analyzeRecentMessageList();
                        return;
                    }

                    CommonLog.i(TAG + "连接状态---->>>:", "conversations size:" + conversations.size());
                    //先遍历融云会话列表
                    for (Conversation conv : conversations) {
                        CommonLog.i(TAG + "连接状态---->>>:", "recentMessageList size:" + recentMessageList.size());
                        //与本地轻联会话列表对比赋值 （以融云列表为准）
                        for (RecentMessage recentMessage : recentMessageList) {
                            if (conv.getTargetId().equals(recentMessage.targetId)) {
                                MessageContent mContent = conv.getLatestMessage();
                                //未读消息数
                                recentMessage.unreadNum = conv.getUnreadMessageCount();

                                //角标总数加上未读消息数
                                AppShortCutUtil.getInstance().setAllMessageAddCount(recentMessage.unreadNum);
                                //最后一条消息内容
                                recentMessage.lastMsgLabel = MessageContentUtils.getContent(mContent);
                                CommonLog.i(TAG + "连接状态---->>>:", "lastMsgLabel:" + recentMessage.lastMsgLabel);
                                //最后一条消息发送者
                                recentMessage.lastMsgSender = conv.getSenderUserId();
                                //最后一条消息类型
                                recentMessage.lastMsgType = conv.getObjectName();
                                //最后一条消息时间
                                recentMessage.lastMsgTime = conv.getSentTime();


                                recentMessage.draft = conv.getDraft();

                                // Only the first entry with a given targetId is updated, so a
                                // duplicate keeps its server values.
                                break;
                            }
                        }
                    }
                    AppShortCutUtil.getInstance().setNotificationCount(mActivity);
                    analyzeRecentMessageList();
                }
            }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        }
    }

    /**
     * Sorts and publishes the shared field, not the list passed to bindLocalConvData. Every caller
     * in this class passes that same field. Nothing happens while the view is detached.
     */
    private void analyzeRecentMessageList() {

        if (mView != null) {
            Collections.sort(mRecentMessageList, messageListSort);
            mView.onLocalConversationLoadedAll(mRecentMessageList);
        }
    }

    /**
     * Checks whether every targetId given is already in the list. Any unknown id forces a full
     * server reload, otherwise only the local RongIM data is rebound. For example, with the list
     * holding A and B, the input [A, C] reloads, while [A] or an empty list rebinds.
     */
    @Override
    public void reloadOneConv(List<String> mUnreadConversationList) {
        if (mUnreadConversationList == null)
            return;
        boolean isContainAll = true;
        for (String targetId : mUnreadConversationList) {
            boolean isContain = false;
            for (RecentMessage recentItemEntity : mRecentMessageList) {
                if (recentItemEntity.targetId.equals(targetId)) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                isContainAll = false;
            }
        }
        if (!isContainAll) {
            reloadConversationList();
        } else {
            bindLocalConvData(mRecentMessageList);
        }
    }

    @Override
    public void loadWaitPayData(int mOrderType) {
        // Nothing is requested when no user id is stored.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", CommonSharePreference.getUserId());
            params.put("orderType", String.valueOf(mOrderType));
            mCommonApiService.queryRemoteOrders(params)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<RemoteOrderListBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<RemoteOrderListBean>> bean) {
                            if (mView != null)
                                mView.setRemoteOrderListBean(bean.getData());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void queryFacedDoctorProcess() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The stored user id is parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException here, before any request is made.
            mCommonApiService.queryFacedDoctorProcess(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<QueryFacedDoctorProcessBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<QueryFacedDoctorProcessBean> bean) {
                            if (mView != null)
                                mView.setQueryFacedDoctorProcessBean(bean.getData());
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onBadServer(BasicResponse<QueryFacedDoctorProcessBean> bean) {
                            super.onBadServer(bean);
                            // The server's message is toasted only while the view is still
                            // attached.
                            if (mView != null)
                                ToastUtils.show(bean.getMsg());
                        }
                    });
        }
    }
}
