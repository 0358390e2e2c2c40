package com.eldaza.futang.doctor.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.DefaultItemDecoration;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.main.adapter.HomeFunctionAdapter;
import com.eldaza.futang.doctor.module.main.adapter.HomeRecentMessageSessionListAdapter;
import com.eldaza.futang.doctor.module.main.entity.HomeFunctionBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.RecentMessage;
import com.eldaza.futang.doctor.module.main.presenter.AHomeInquiryPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HomeInquiryPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHomeInquiryView;
import com.eldaza.futang.doctor.module.order.AdvisoryListActivity;
import com.eldaza.futang.doctor.module.phone.PhoneApplyListActivity;
import com.eldaza.futang.doctor.module.prescribing.PrescribingListActivity;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.report.PatientReportActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeInquiryFragment extends Fragment implements IHomeInquiryView {
    private AHomeInquiryPresenter mAHomeInquiryPresenter;
    /**
     * This list is shared with mAdapter and is only changed in place, never reassigned.
     */
    private List<RecentMessage> mConversations = new ArrayList<>();
    @BindView(R.id.home_RecyclerView)
    RecyclerView homeRecyclerView;
    HomeFunctionAdapter mHomeFunctionAdapter;
    /**
     * This list is shared with mHomeFunctionAdapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<HomeFunctionBean> homeFunctionBeanList = new ArrayList<>();
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.recent_list_ptrv)
    RecyclerView mContentPtrrv;
    private Unbinder unbinder;
    private HomeRecentMessageSessionListAdapter mAdapter;
    private OnRcUnreadChangeListener mOnRcUnreadChangeListener;
    private Timer mTimer;
    private TimerTask mTimerTask;
    @BindView(R.id.relative_remote_wait_pay)
    RelativeLayout relativeRemoteWaitPay;
    @BindView(R.id.tv_wait_pay_time)
    TextView tvWaitPayTime;
    private ShowCountDownTimer myCountDownTimer;
    private HomeOrderBean mHomeOrderData;

    public AHomeInquiryPresenter getAHomeInquiryPresenter() {
        return mAHomeInquiryPresenter;
    }

    public void setOnRcUnreadChangeListener(OnRcUnreadChangeListener onRcUnreadChangeListener) {
        this.mOnRcUnreadChangeListener = onRcUnreadChangeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_inquiry, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initDatas();
        return view;
    }

    /**
     * Builds both lists, attaches the presenter and starts the Rong connection. It also schedules
     * the periodic order refresh and wires all click handlers.
     */
    private void initDatas() {
        homeFunctionBeanList.clear();
        homeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mHomeFunctionAdapter = new HomeFunctionAdapter(getActivity(), homeFunctionBeanList);
        homeRecyclerView.setAdapter(mHomeFunctionAdapter);
        mAHomeInquiryPresenter = new HomeInquiryPresenterImpl();
        mAHomeInquiryPresenter.attach(this);
        mAHomeInquiryPresenter.onCreate(null);
        mAHomeInquiryPresenter.connectDoctorRong();

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mAHomeInquiryPresenter != null) {
                    mAHomeInquiryPresenter.loadHomeOrderData();
                }
            }
        };
        // The first load runs 500 ms after setup, then every 60 s. java.util.Timer runs the task
        // on its own background thread, not the main thread. The task keeps running until
        // onDestroyView cancels it.
        mTimer.schedule(mTimerTask, 500, 1000 * 60);

        mContentPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentPtrrv.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_divider, 1));
        mAdapter = new HomeRecentMessageSessionListAdapter(mConversations, getActivity());
        mContentPtrrv.setAdapter(mAdapter);
        mAdapter.setOnLongItemClickListener(new HomeRecentMessageSessionListAdapter.OnLongItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes mConversations, which is the list the adapter displays.
                RecentMessage recentMessage = mConversations.get(position);
                if (recentMessage == null) return;
                if (recentMessage.unreadNum > 0) {
                    String message = "您与" + recentMessage.sessionTitle + "的问诊订单存在未读消息，是否将该问诊记录从消息区删除？";
                    showDeleteDialog(position, message);
                } else {
                    String message = "是否将您与" + recentMessage.sessionTitle + "的问诊记录从消息区删除？";
                    showDeleteDialog(position, message);
                }
            }
        });
        mAdapter.setOnItemClickListener(new HomeRecentMessageSessionListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                final RecentMessage recentMessage = mConversations.get(position);
                if (recentMessage == null) return;
                // sessionType 0 maps to PRIVATE; any other value is treated as GROUP.
                Conversation.ConversationType conversationType = recentMessage.sessionType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
                RongIM.getInstance().clearMessagesUnreadStatus(conversationType, recentMessage.targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (getActivity() != null) {
                            // The shortcut badge is reduced by this conversation's unread count.
                            // This must happen before unreadNum is zeroed on the next line, or
                            // nothing would be subtracted.
                            AppShortCutUtil.getInstance().setRemoveMessageOneNotificationCount(getActivity(), recentMessage.unreadNum);
                        }
                        recentMessage.unreadNum = 0;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                // Navigation does not wait for the asynchronous unread clear above. It runs
                // whatever that call returns.
                if (!UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                    // Service 17 opens the remote consultation chat only when remConsInfo is
                    // present. Otherwise it falls through to the patient detail screen like any
                    // other session.
                    if (recentMessage.serviceId == 17 && recentMessage.getRemConsInfo() != null) {
                        ActivityJumpUtils.openRemoteLaunchRongActivity(getActivity(), recentMessage.serviceOrderId, recentMessage.getRemConsInfo().getHospType(), recentMessage.getRemConsInfo().getDoctorName(), 1);
                    } else {
                        Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                        intent.putExtra("KEY_RONG_TARGET_ID", recentMessage.targetId);
                        intent.putExtra("status", 1);
                        intent.putExtra("KEY_CONVERSATION_TYPE", recentMessage.sessionType);
                        intent.putExtra("patId", recentMessage.patId);
                        intent.putExtra("KEY_IM_SESSION_ID", recentMessage.sessionId);
                        intent.putExtra("KEY_IM_SESSION_TYPE", recentMessage.sessionType);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        mAHomeInquiryPresenter.reloadConversationList();
        mHomeFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeFunctionBean homeFunctionBean = homeFunctionBeanList.get(position);
                switch (homeFunctionBean.serviceId) {
                    case 1:
                        // mHomeOrderData is assigned before the grid list is filled, and the list
                        // is empty until then. So any clickable item implies the order data is
                        // non-null.
                        if (mHomeOrderData.getInqDredge() == 1) {
                            getActivity().startActivity(new Intent(getActivity(), AdvisoryListActivity.class));
                        } else {
                            showPhoneDialog("图文问诊服务上线了",1);
                        }
                        break;
                    case 9:
                        if (1 == mHomeOrderData.getPhoneDredge()) {
                            getActivity().startActivity(new Intent(getActivity(), PhoneApplyListActivity.class));
                        } else {
                            showPhoneDialog("电话问诊服务上线了",9);
                        }
                        break;
                    case 16:
                        if (mHomeOrderData.getFacedPrescDredge() == 1) {   //1表示已开通
                            mAHomeInquiryPresenter.queryFacedDoctorProcess();
                        } else {
                            ToastUtils.show("您暂未开通此业务");
                        }
                        break;
                    case 17:
                        if (mHomeOrderData.getRemconsDredge() == 1) {
                            ActivityJumpUtils.openRemoteOrderListActivity(getActivity(), 0);
                        } else {
                            ToastUtils.show("您暂未开通此业务");
                        }
                        break;
                    case 5:
                        if (mHomeOrderData.getCheckInDredge() == 1) {
                            getActivity().startActivity(new Intent(getActivity(), PatientReportActivity.class));
                        } else {
                            showPhoneDialog("诊后报到服务上线了",5);
                        }
                        break;
                    case 41:
                        startActivity(new Intent(getActivity(), PrescribingListActivity.class));
                        break;
                    case 32:
                        if (mHomeOrderData.getClinicDredge() == 1) {
                            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("flutter_prescription_clinic").build();
                            FlutterBoost.instance().open(options);
                        } else {
                            showPhoneDialog("开药门诊服务上线了",32);
                        }
                        break;
                    // There is no dredge check here: the 陪诊 item is only added when getPesDredge()
                    // is 1. The same holds for case 41 and getImitateLianouBtnShow().
                    case 50:   //陪诊
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("flutter_accompany_list").build();
                        FlutterBoost.instance().open(options);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showDeleteDialog(final int position, String message) {

        // The entry is captured when the dialog opens. The conversation passed to
        // removeConversation is the one the prompt named, even if the list is reloaded meanwhile.
        final RecentMessage recentMessage = mConversations.get(position);
        if (recentMessage == null) return;
        // The buttons are reversed from the usual pattern. The negative button is labelled "是" and
        // removes the conversation; the positive button "否" only dismisses the dialog.
        BchMaterialDialog
                .getInstance()
                .create(getActivity())
                .title(message)
                .positiveText("否")
                .negativeText("是")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        if (mAHomeInquiryPresenter != null) {
                            mAHomeInquiryPresenter.removeConversation(recentMessage);
                        }
                    }
                })
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order counts and pending payments are refreshed each time the fragment resumes, in
        // addition to the timer.
        if (mAHomeInquiryPresenter != null) {
            mAHomeInquiryPresenter.loadHomeOrderData();
            mAHomeInquiryPresenter.loadWaitPayData(4);
        }
        if (mAHomeInquiryPresenter != null) {
            // The CHAT_SENT_RELOAD preference holds a JSON array of string ids.
            String sendIdsStr = CommonSharePreference.get("CHAT_SENT_RELOAD", "[]");
            Gson gson = new Gson();
            List<String> sendIds = gson.fromJson(sendIdsStr, new TypeToken<List<String>>() {
            }.getType());
            // The stored id list is reset right after reading, so each batch of sent-chat ids is
            // reloaded only once. The "[]" default yields an empty list when nothing was saved.
            CommonSharePreference.set("CHAT_SENT_RELOAD", "[]");
            mAHomeInquiryPresenter.reloadOneConv(sendIds);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The conversation list is reloaded on a visibility change only while it is empty. This
        // avoids a full reload every time the tab is shown.
        if (mConversations.isEmpty()) {
            if (mAHomeInquiryPresenter != null) {
                mAHomeInquiryPresenter.reloadConversationList();
            }
        }
    }

    @Override
    public void showPlaceholder() {
        if (linNoData != null)
            linNoData.setVisibility(View.VISIBLE);
        if (mContentPtrrv != null)
            mContentPtrrv.setVisibility(View.GONE);
    }

    @Override
    public void hidePlaceholder() {
        if (linNoData != null)
            linNoData.setVisibility(View.GONE);
        if (mContentPtrrv != null)
            mContentPtrrv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocalConversationLoadedAll(List<RecentMessage> conversations) {
        // A null list shows the placeholder and reports 0 unread. It leaves the current
        // mConversations and adapter contents untouched.
        if (conversations == null) {
            this.showPlaceholder();
            if (this.mOnRcUnreadChangeListener != null) {
                this.mOnRcUnreadChangeListener.onChanged(0);
            }
            return;
        }

        // The list is refilled in place because mAdapter holds this same list instance.
        this.mConversations.clear();
        this.mConversations.addAll(conversations);
        mAdapter.notifyDataSetChanged();
        if (this.mConversations.isEmpty()) {
            this.showPlaceholder();
        } else {
            this.hidePlaceholder();
        }
        if (this.mOnRcUnreadChangeListener != null) {
            int totalUnreadNum = 0;
            // The unread total skips null entries. For example, sessions with 2, 0 and 5 unread
            // report 7.
            for (int i = 0; i < conversations.size(); i++) {
                RecentMessage recentMessage = conversations.get(i);
                if (recentMessage != null) {
                    totalUnreadNum += recentMessage.unreadNum;
                }
            }
            this.mOnRcUnreadChangeListener.onChanged(totalUnreadNum);
        }
    }

    /**
     * A reload resets the reported unread count to 0 until the list is delivered again.
     */
    @Override
    public void onReloadConversation() {
        if (this.mOnRcUnreadChangeListener != null) {
            this.mOnRcUnreadChangeListener.onChanged(0);
        }
    }

    /**
     * 接收消息
     */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        try {
            // Messages in SYSTEM conversations do not trigger a reload. Any exception is caught so
            // event delivery never throws out of this handler.
            if (null != event && null != event.getMessage() && null != event.getMessage().getConversationType()
                    && event.getMessage().getConversationType().getValue() != Conversation.ConversationType.SYSTEM.getValue()) {
                if (mAHomeInquiryPresenter != null) {
                    mAHomeInquiryPresenter.reloadConversationList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHomeOrderData(HomeOrderBean homeOrderBean) {
        // The order badge is zeroed first. A null bean or a detached fragment therefore leaves it
        // at 0 rather than at a stale total.
        AppShortCutUtil.getInstance().setOrderAddCount(0);
        if (homeOrderBean == null) {
            return;
        }
        mHomeOrderData = homeOrderBean;
        // The grid is rebuilt in a fixed order on each load: 图文, 电话, 面对面, 开药, then 会诊 if enabled,
        // 报到, 开方 if shown, and 陪诊 if enabled. It fills a 4-column grid.
        homeFunctionBeanList.clear();
        HomeFunctionBean homeFunctionBean = new HomeFunctionBean(1, "图文");
        homeFunctionBean.setDredge(homeOrderBean.getInqDredge());
        homeFunctionBean.setServiceNum(homeOrderBean.getInqWaitAcceptOrderNum());
        homeFunctionBeanList.add(homeFunctionBean);
        HomeFunctionBean homeFunctionBean1 = new HomeFunctionBean(9, "电话");
        homeFunctionBean1.setDredge(homeOrderBean.getPhoneDredge());
        homeFunctionBean1.setServiceNum(homeOrderBean.getPhoneWaitAcceptOrderNum());
        homeFunctionBeanList.add(homeFunctionBean1);
        // 面对面 is always shown and carries no dredge flag or count. Its enabled check happens on
        // click through getFacedPrescDredge().
        homeFunctionBeanList.add(new HomeFunctionBean(16, "面对面"));
        HomeFunctionBean homeFunctionBean2 = new HomeFunctionBean(32, "开药");
        homeFunctionBean2.setDredge(homeOrderBean.getClinicDredge());
        homeFunctionBean2.setServiceNum(homeOrderBean.getClinicWaitAcceptOrderNum());
        homeFunctionBeanList.add(homeFunctionBean2);
        if (homeOrderBean.getRemconsDredge() == 1) {
            HomeFunctionBean homeFunctionBean3 = new HomeFunctionBean(17, "会诊");
            homeFunctionBean3.setServiceNum(homeOrderBean.getRemconsNum());
            homeFunctionBean3.setDredge(homeOrderBean.getRemconsDredge());
           homeFunctionBeanList.add(homeFunctionBean3);
        }
        HomeFunctionBean homeFunctionBean4 = new HomeFunctionBean(5, "报到");
        homeFunctionBean4.setDredge(homeOrderBean.getCheckInDredge());
        homeFunctionBean4.setServiceNum(homeOrderBean.getCheckInWaitAcceptOrderNum());
        homeFunctionBeanList.add(homeFunctionBean4);
        if (homeOrderBean.getImitateLianouBtnShow() == 1) {
            HomeFunctionBean homeFunctionBean5 = new HomeFunctionBean(41, "开方");
            homeFunctionBean5.setServiceNum(homeOrderBean.getImitateLianouNum());
            homeFunctionBean5.setDredge(homeOrderBean.getImitateLianouBtnShow());
            homeFunctionBeanList.add(homeFunctionBean5);
        }
        if (homeOrderBean.getPesDredge() == 1) {
            HomeFunctionBean homeFunctionBean6 = new HomeFunctionBean(50, "陪诊");
            homeFunctionBean6.setServiceNum(homeOrderBean.getPesWaitAcceptOrderNum());
            homeFunctionBean6.setDredge(homeOrderBean.getPesDredge());
            homeFunctionBeanList.add(homeFunctionBean6);
        }

        mHomeFunctionAdapter.setNewData(homeFunctionBeanList);
        if (getActivity() != null) {
            // The badge total includes getHealthAssessNum(), which has no grid item, and leaves
            // out the 陪诊 and 开方 counts. For example, 2 图文 + 1 电话 + 0 报到 + 3 会诊 + 0 health assess +
            // 1 开药 gives 7.
            int orderNum = homeOrderBean.getInqWaitAcceptOrderNum() + homeOrderBean.getPhoneWaitAcceptOrderNum() + homeOrderBean.getCheckInWaitAcceptOrderNum() + homeOrderBean.getRemconsNum()+ homeOrderBean.getHealthAssessNum() + homeOrderBean.getClinicWaitAcceptOrderNum();
            AppShortCutUtil.getInstance().setOrderAddCount(orderNum);
            AppShortCutUtil.getInstance().setNotificationCount(getActivity());
        }
    }

    /**
     * 服务未开通时的上线提示弹框，可联系客服开通
     */
    private void showPhoneDialog(String title, int serviceId) {
      DoctorDialogUtils.showAllWidgetDialog(title, "如需开通服务，请联系客服", getActivity(), "取消", "去联系", new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        }, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                CustomersUtil.getInstance(getActivity()).getServiceInfo((BchBaseActivity) getActivity(), serviceId, homeRecyclerView);
            }
        });
    }

    @Override
    public void setRemoteOrderListBean(List<RemoteOrderListBean> remoteOrderListBeans) {
        // A null or empty order list hides the pending-payment banner and stops any running
        // countdown.
        if (remoteOrderListBeans == null || (remoteOrderListBeans.size() <= 0)) {
            relativeRemoteWaitPay.setVisibility(View.GONE);
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            return;
        }

        relativeRemoteWaitPay.setVisibility(View.VISIBLE);
        // Only the first pending order is shown and counted down.
        final RemoteOrderListBean remoteOrderListBean = remoteOrderListBeans.get(0);
        // The previous countdown is cancelled before a new one starts, so two timers never write
        // to the same text view.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // getPayTimeLeft() is taken as milliseconds, because CountDownTimer counts in
        // milliseconds. The display refreshes once per second.
        myCountDownTimer = new ShowCountDownTimer(remoteOrderListBean.getPayTimeLeft(), 1000);
        myCountDownTimer.start();
        relativeRemoteWaitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.openRemotePayActivity(getActivity(), remoteOrderListBean.getOrderId(), 2);
            }
        });
    }

    private class ShowCountDownTimer extends CountDownTimer {
        public ShowCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder builder = new StringBuilder();
            builder.append(TimeFormatUtil.formatDateTimeLeft(millisUntilFinished, TimeFormatUtil.TimeLeft.ALL));
            // The views are null-checked because ButterKnife's unbind clears the bound fields
            // after onDestroyView.
            if (tvWaitPayTime != null) {
                tvWaitPayTime.setText(builder.toString());
            }
        }

        @Override
        public void onFinish() {
            if (relativeRemoteWaitPay != null) {
                relativeRemoteWaitPay.setVisibility(View.GONE);
            }
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
        }
    }

    @Override
    public void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean queryFacedDoctorProcessBean) {
        if (queryFacedDoctorProcessBean != null) {
            // The face-to-face screen opens with the cached doctor profile only when the status is
            // not 2 and a doctor name is stored. Otherwise the draft id is used to choose a
            // pharmacy type.
            if (queryFacedDoctorProcessBean.getStatus() != 2 && !TextUtils.isEmpty(CommonSharePreference.get("doctor_name", ""))) {
                ActivityJumpUtils.openFacingEachOtherActivity(getActivity(), CommonSharePreference.get("doctor_deptName", ""), CommonSharePreference.get("doctor_avatar", ""), CommonSharePreference.get("doctor_name", ""), CommonSharePreference.get("doctor_proTitle", ""));
            } else {
                ActivityJumpUtils.openSelectPharmacyTypeActivity(getActivity(), queryFacedDoctorProcessBean.getDraftId());
            }
        }
    }

    /**
     * This releases everything set up in onCreateView. It unregisters from the EventBus and stops
     * both timers, so no loads or ticks reach views that are gone. A cancelled Timer cannot be
     * reused; initDatas creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mTimer != null && mTimerTask != null) {
            mTimerTask.cancel();
            mTimer.cancel();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Receives the total unread count across recent sessions, or 0 when there is no list or a
     * reload begins.
     */
    public interface OnRcUnreadChangeListener {
        void onChanged(int number);
    }
}
