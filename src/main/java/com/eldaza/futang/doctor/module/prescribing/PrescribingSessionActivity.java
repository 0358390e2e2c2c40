/*
 * Hosts the chat for one prescription order, with a countdown of remaining chat time and an entry
 * into the prescribing flow. initViews reads "orderId" and asks the presenter to load the session
 * and to listen for chat messages. The presenter answers through setPrescribingSessionBean,
 * onCloseSuccess and the two signature callbacks. A session bean embeds a BchConversationFragment
 * for a private or group chat, refreshes the doctor's cached chat profile, and then either starts
 * TimeCount or closes the chat input. An EventBus click event of type 2 starts a signature check,
 * which either asks for a handwritten signature or opens the Flutter prescribe page. Registration
 * with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.eldaza.futang.doctor.module.prescribing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.TimeFormatUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.mine.SignWriteActivity;
import com.eldaza.futang.doctor.module.prescribing.bean.PrescribingSessionBean;
import com.eldaza.futang.doctor.module.prescribing.presenter.APrescribingSessionPresenter;
import com.eldaza.futang.doctor.module.prescribing.presenter.PrescribingSessionImpl;
import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingSessionView;
import com.eldaza.futang.doctor.utils.ChatExtConfigSwitcher;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescribingSessionActivity extends BchBaseActivity implements IPrescribingSessionView {

    @BindView(R.id.conversation_cut_down_rl)
    RelativeLayout conversationCutDownRl;

    @BindView(R.id.conversation_time_tv)
    TextView mConversationTimeTv;

    private APrescribingSessionPresenter mAPrescribingSessionPresenter;

    /**
     * At most one timer runs at a time: each new session bean and each close cancels and clears
     * the previous one.
     */
    private TimeCount mTimeCount;
    private RongExtension mRongExtension;
    private BchConversationFragment mConversationFragment;
    private String orderId;

    /**
     * Main-looper handler used to delay handling of chat click events.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescribing_session);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        // May be null if the extra is missing. It is passed as is to the presenter and later to
        // the Flutter page.
        orderId = getIntent().getStringExtra("orderId");
        mAPrescribingSessionPresenter = new PrescribingSessionImpl();
        mAPrescribingSessionPresenter.attach(this);
        mAPrescribingSessionPresenter.onCreate(null);
        mAPrescribingSessionPresenter.querySession(orderId);
        mAPrescribingSessionPresenter.initRongMessageListener(orderId);
    }

    @Override
    public void setPrescribingSessionBean(PrescribingSessionBean prescribingSessionBean) {
        if (prescribingSessionBean != null) {
            ChatExtConfigSwitcher.switchConfig(prescribingSessionBean.serviceId, 0, 0, 0);
            mConversationFragment = new BchConversationFragment();
            String targetId = prescribingSessionBean.targetId;
            int sessionType = prescribingSessionBean.sessionType;
            int chatStatus = prescribingSessionBean.chatStatus;
            Conversation.ConversationType conversationType = sessionType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
            //判断群聊还是单聊
            if (conversationType == Conversation.ConversationType.GROUP) {
                //群聊
                Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
                mConversationFragment.setUri(uri);
            } else {
                //单聊
                Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
                mConversationFragment.setUri(uri);
            }
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.replace(R.id.elec_pres_frameLayout, mConversationFragment);
            // commitNow runs the transaction before returning, so the fragment is already added
            // when onCloseSuccess is called below for a closed chat.
            mFragmentTransaction.commitNow();
            // The cached profile is refreshed only when the id, name and avatar URL are all
            // non-empty.
            if (!TextUtils.isEmpty(prescribingSessionBean.rcdId) && !TextUtils.isEmpty(prescribingSessionBean.doctorName)
                    && !TextUtils.isEmpty(prescribingSessionBean.doctorAvatarUrl)) {
                UserInfo info = new UserInfo(prescribingSessionBean.rcdId, prescribingSessionBean.doctorName, Uri.parse(prescribingSessionBean.doctorAvatarUrl));
                RongIM.getInstance().refreshUserInfoCache(info);
            }
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            // Status 1 with time left shows the countdown bar and counts restTimeLeft milliseconds
            // down in 1 s ticks; 90000 gives about 90 ticks. Status 1 with no time left, status 0
            // and any other status all close the chat through onCloseSuccess.
            if (chatStatus == 1 && prescribingSessionBean.restTimeLeft > 0) {
                conversationCutDownRl.setVisibility(View.VISIBLE);//计时控件改变
                mTimeCount = new TimeCount(prescribingSessionBean.restTimeLeft, 1000);
                mTimeCount.start();
            } else if (chatStatus == 0) {
                //关闭了本次消息
                onCloseSuccess();
                return;
            } else
                //关闭了本次消息
                onCloseSuccess();
        }
    }

    @Override
    public void onCloseSuccess() {
        // Posts its work to the UI thread, so callers on other threads can use it. It hides the
        // chat input extension and the countdown bar and stops the timer. It needs
        // mConversationFragment to have been set by an earlier setPrescribingSessionBean.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRongExtension = mConversationFragment.getmRongExtension();
                if (mRongExtension != null)
                    mRongExtension.setVisibility(View.GONE);

                if (conversationCutDownRl != null)
                    conversationCutDownRl.setVisibility(View.GONE);

                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mTimeCount = null;
                }
            }
        });
    }

    @Override
    public void checkSignatureError() {
        // Buttons read cancel and "go supplement". The positive one opens SignWriteActivity so the
        // doctor can add the handwritten signature that prescribing needs.
        DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "去补充",
                "尊敬的医生您好，根据互联网诊疗规范，需要补充手写签名后，才能开具处方",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), SignWriteActivity.class));
                    }
                });
    }

    @Override
    public void checkSignatureSuccess() {
        //处理立即处方
        final Map<String, Object> map = new HashMap<>();
        // Arguments for the Flutter page: the current order, plus a flag that opens it in
        // prescribe mode.
        map.put("orderId", orderId);
        map.put("isPrescribeMode", true);
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                .pageName("flutter_independent_buy_prescribe")
                .arguments(map)
                .build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongOnClickTypeEvent(final RongOnClickTypeEvent response) {
        // Handles the event 10 ms later on the main handler. Only click type 2 starts a signature
        // check; other types are ignored.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (response.mOnCilckType == 2) {
                    mAPrescribingSessionPresenter.checkSignature();
                }
            }
        }, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the timer so its ticks stop updating views after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Countdown that drives the remaining-time label; when it finishes, the chat is closed
         * through onCloseSuccess.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick with 1 ms or less left closes the chat at once, and the label is still
            // updated afterwards.
            if (millisUntilFinished <= 1) {
                onFinish();
            }
            StringBuilder mStringBuilder = new StringBuilder("剩余：");
            // The label is "剩余：" followed by the time left, formatted by TimeFormatUtil with all
            // units.
            mStringBuilder.append(TimeFormatUtil.formatDateTimeLeft(millisUntilFinished, TimeFormatUtil.TimeLeft.ALL));
            // Guards against the view field having been cleared by unbinding while the timer is
            // still running.
            if (mConversationTimeTv != null) {
                mConversationTimeTv.setText(mStringBuilder.toString());
            }
        }

        @Override
        public void onFinish() {
            onCloseSuccess();
        }
    }

}
