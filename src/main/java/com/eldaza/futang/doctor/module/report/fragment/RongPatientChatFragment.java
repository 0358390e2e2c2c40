/*
 * Hosts the doctor's chat screen for one patient session. It reads a patient id and an IM session
 * id from its arguments and asks a presenter to load the session. When setOrderChatInfo receives
 * the result, it builds a private or group RongIM conversation child fragment and sets the header
 * text, consultation countdown, remaining-answer count and input-bar visibility. EventBus events
 * from the chat UI (click types, re-edit text, common words, reload) are routed to presenter
 * calls, dialogs, activities or Flutter pages. Most handlers read mDoctorSessionChatInfo, which
 * each load replaces, and the presenter reports back through the IRongPatientChatView callbacks.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.otherutil.TimeFormatUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.ImSession;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CommonDialogAdapter;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.flutter.FlutterCaller;
import com.eldaza.futang.doctor.module.article.RongSendArticleActivity;
import com.eldaza.futang.doctor.module.commonwords.SelectCommonLanguageActivity;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.conversation.CommonWordsEvent;
import com.eldaza.futang.doctor.module.conversation.ReeditEvent;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.conversation.entity.InqPrecsEntranceBean;
import com.eldaza.futang.doctor.module.conversation.entity.TeamMemberBean;
import com.eldaza.futang.doctor.module.conversation.event.ReloadEvent;
import com.eldaza.futang.doctor.module.conversation.presenter.ARongPatientChatPresenter;
import com.eldaza.futang.doctor.module.conversation.presenter.RongPatientChatPresenterImpl;
import com.eldaza.futang.doctor.module.conversation.view.IRongPatientChatView;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.mine.SignWriteActivity;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.order.adapter.OrdrContinueInquiringAdapter;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.phone.PhoneAppointmentTimeSettingActivity;
import com.eldaza.futang.doctor.module.report.adapter.RecipelSelectAdapter;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.ChatExtConfigSwitcher;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.PhoneCallStringHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者详情-聊天，容器
 * 注：试图，初始化融云聊天界面
 */
public class RongPatientChatFragment extends Fragment implements IRongPatientChatView {

    /**
     * Log tag used when printing the two parsed timestamps and their difference in
     * setOrderChatInfo.
     */
    private static final String TAG = "RongPatientChatFragment";
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;
    /**
     * Holds the ButterKnife binding created in onCreateView; it is released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Bottom status bar: shown only when the loaded session's bottomLayoutShow equals 1, hidden
     * for any other value.
     */
    @BindView(R.id.lin_patient_consultation_status)
    LinearLayout linPatientConsultationStatus;
    @BindView(R.id.tv_gift_consultation)
    TextView mTvGiftConsultation;
    //融云聊天框架
    private BchConversationFragment mConversationFragment;

    /**
     * Main-looper handler, so every delayed runnable it posts (10 ms click dispatch, 200 ms
     * reload, 500 ms input-bar switch) runs on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Shows the remaining answer count as a number followed by the unit text; hidden whenever
     * maxCount minus currentCount is zero or less.
     */
    @BindView(R.id.conversation_number_tv)
    TextView mConversationNumberTv;
    /**
     * Shows the session's status label, or the fixed referral text set by onBeReferral for scene
     * 6.
     */
    @BindView(R.id.conversation_status_tv)
    TextView mConversationStatusTv;
    /**
     * Receives the countdown text on each TimeCount tick.
     */
    @BindView(R.id.conversation_time_tv)
    TextView mConversationTimeTv;
    /**
     * Countdown container, visible only while the loaded session has chatStatus 1.
     */
    @BindView(R.id.conversation_cut_down_rl)
    RelativeLayout mConversationCutDownRl;

    /**
     * Input bar owned by the conversation child fragment. It is fetched again before each use
     * because every load creates a new child fragment, and it can be null until that child has
     * built its view, hence the null checks.
     */
    private RongExtension mRongExtension;


    /**
     * Created in initViews; all of its calls go through this fragment as the attached view.
     */
    private ARongPatientChatPresenter mARongPatientChatPresenter;

    /**
     * Filled from the arguments in onCreate (0 when absent) and passed unchanged to every
     * loadOrderChatInfo call, so each reload targets the same session.
     */
    private int mPatId, mImSessionId;

    /**
     *  问诊结束倒计时功能
     */
    private TimeCount mTimeCount;

    /**
     * IM会话消息实体
     */
    private DoctorSessionChatInfo mDoctorSessionChatInfo;

    /**
     * Loading dialog created by initLoadingDialog and shown or hidden when the presenter calls
     * onStartLoading and onStopLoading.
     */
    private LoadingView loading;

    /**
     * Used only to fetch the chat-history page URL in setOrderHistoryMessage; it needs the host to
     * be a BchBaseActivity.
     */
    private CommonPresenter mCommonPresenter;
    /**
     * Gate read by changeAnswerNumber: it must equal 1 for the answer-limit reload or prompt to
     * happen.
     */
    private int showAnswerLimitDialog = 1;
    /**
     * Last input field taken from the extension; reused by the re-edit, common-words and
     * closed-session paths.
     */
    private EditText inputEditText;

    /**
     * 切换会话，回调，赋值群组信息
     */
    CallGroupBackValue callGroupBackValue;

    /**
     * 可选套餐列表
     */
    private List<ContinueInquiringBean> continueInquiringBeanList = new ArrayList<>();

    /**
     * 切换会话，回调，赋值顶部信息
     */
    CallPatientInfoBackValue callPatientInfoBackValue;


    /**
     * The two keys written here must match those read in onCreate; a fragment created without this
     * factory loads patient 0 and session 0.
     */
    public static RongPatientChatFragment newInstance(int patId, int imSessionId) {
        Bundle args = new Bundle();
        args.putInt("patId", patId);
        args.putInt("KEY_IM_SESSION_ID", imSessionId);
        RongPatientChatFragment fragment = new RongPatientChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, so both ids are in place before initViews starts the first load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getArguments()) {
            // Missing keys give 0 for both ids; the patient id states its default explicitly and
            // the session id uses getInt's default.
            mPatId = getArguments().getInt("patId", 0);
            mImSessionId = getArguments().getInt("KEY_IM_SESSION_ID");
        }
    }

    /**
     * Order matters: views are bound and the loading dialog is created before initViews, because
     * the load result and the presenter's loading callbacks touch both.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 初始化View
        view = inflater.inflate(R.layout.fragment_rong_patient_chat, container, false);
        // Must come before any use of the @BindView fields; until then they are null.
        unbinder = ButterKnife.bind(this, view);

        //注册eventbus
        EventBus.getDefault().register(this);

        //容器get
        callGroupBackValue = (CallGroupBackValue) getActivity();
        // Both casts throw ClassCastException unless the host activity implements
        // CallGroupBackValue and CallPatientInfoBackValue.
        callPatientInfoBackValue = (CallPatientInfoBackValue) getActivity();

        // Created before the first load so the presenter's onStartLoading has a dialog to show.
        initLoadingDialog();

        // 初始化Presenter并加载会话信息
        initViews();

        return view;
    }


    /**
     * Creates and attaches the presenter, builds the common presenter, then starts the session
     * load, whose result arrives in setOrderChatInfo.
     */
    public void initViews() {
        // 初始化数据相关
        mARongPatientChatPresenter = new RongPatientChatPresenterImpl();
        mARongPatientChatPresenter.attach(this);
        mARongPatientChatPresenter.onCreate(null);

        // The host activity is cast to BchBaseActivity here, so any other activity type fails when
        // the view is created.
        mCommonPresenter = new CommonPresenterImpl(((BchBaseActivity) getActivity()));

        // 拉去融云会话信息
        if (mARongPatientChatPresenter != null) {
            // The null check always passes because the presenter was created above; loading starts
            // here.
            mARongPatientChatPresenter.loadOrderChatInfo(mPatId, mImSessionId);
        }
    }

    /**
     * True from onResume until onStop. The re-edit and click-type event handlers return early
     * while it is false, so a stopped instance ignores those events.
     */
    private boolean isActivityOnResume = false;
    @Override
    public void onResume() {
        super.onResume();
        isActivityOnResume = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityOnResume = false;
    }

    /**
     * 设置会话信息
     *
     * @param bean
     */
    @Override
    public void setOrderChatInfo(DoctorSessionChatInfo bean) {
        // A null result changes nothing, so the previous child fragment, timer and views stay as
        // they were.
        if (null != bean) {
            // Stored first, so the click handlers, dialogs and answer-count logic all use the
            // newest session data.
            mDoctorSessionChatInfo = bean;
            // Passes the session's service id and display flags to ChatExtConfigSwitcher before
            // the new conversation fragment is created.
            ChatExtConfigSwitcher.switchConfig(bean.serviceId, bean.updateDateLayoutShow,bean.isGrowthHormone, bean.showPsInviteRegBtn);
            // A new child fragment is built on every load; the replace transaction below swaps out
            // the previous one.
            mConversationFragment = new BchConversationFragment();
            // 存入当前问诊的电话
            CommonSharePreference.set("callRealPhoneNo", bean.callRealPhoneNo);
            // 顶部患者信息
            if (callPatientInfoBackValue != null && !TextUtils.isEmpty(bean.patName)) {
                // When the display name differs from the real name, the verification notice goes
                // to the header; otherwise an empty notice is sent. For example, a display name
                // "A" with real name "B" passes verifiedNoticeMsg, and "A" with "A" passes "".
                if(!bean.patName.equals(bean.patRealName)){
                    callPatientInfoBackValue.SendPatientInfoValue(bean.patName,bean.verifiedNoticeMsg);
                }else {
                    callPatientInfoBackValue.SendPatientInfoValue(bean.patName, "");
                }
            }
            // Only the exact value 1 shows the bottom bar; 0 or any other value hides it.
            if(1==bean.bottomLayoutShow){
                linPatientConsultationStatus.setVisibility(View.VISIBLE);
            }else {
                linPatientConsultationStatus.setVisibility(View.GONE);
            }
            // A nonzero sessionType means a group. Its cached name and avatar are refreshed, and
            // any exception while building the Group is caught and printed so the rest of the
            // setup still runs.
            if (bean.sessionType != 0) {
                // 刷新群组头像和群组名称
                try {
                    Group group = new Group(bean.targetId, bean.groupName, Uri.parse(bean.groupAvatar));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 获取targetId
            String targetId = bean.targetId;
            // sessionType 0 gives a private conversation and any other value a group. chatStatus
            // is captured here for the delayed input-bar runnable below.
            int sessionType = bean.sessionType;
            int chatStatus = bean.chatStatus;
            // 获取会话类型
            final Conversation.ConversationType conversationType = sessionType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
            //更新角标未读数并清除未读状态
            try {
                // Reads the conversation's unread count, subtracts it from the app badge, then
                // clears the unread state. Both steps happen only on success, so on an error the
                // badge and unread flags stay unchanged.
                RongIM.getInstance().getUnreadCount(conversationType, targetId, new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (null != getActivity()) {
                            // The badge is updated only while attached, but the unread status
                            // below is cleared either way.
                            AppShortCutUtil.getInstance().setRemoveMessageOneNotificationCount(getActivity(),integer);
                        }
                        // Passes a null callback, so the result of clearing is not observed.
                        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown while making the unread-count request are printed and setup
                // continues.
                e.printStackTrace();
            }
            //初始化右上角菜单
            if (callGroupBackValue != null) {
                // The host builds its top-right menu from the full session bean on every load.
                callGroupBackValue.initRightTopCtrlMenu(bean);
            }

            //绑定会话
            if (conversationType == Conversation.ConversationType.GROUP) {
                Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                        .appendQueryParameter("targetId", targetId)
                        .build();
                mConversationFragment.setUri(uri);

            } else {
                // Same URI shape as the group branch; only the type path segment differs.
                Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", targetId)
                        .build();
                mConversationFragment.setUri(uri);
            }

            // 渲染数据
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes the previous conversation child, so repeated loads never stack
            // conversation fragments in home_frameLayout.
            transaction.replace(R.id.home_frameLayout, mConversationFragment);
            // commitAllowingStateLoss lets a load result that arrives after state saving still
            // commit instead of throwing IllegalStateException; such a commit can be lost if the
            // activity is restored.
            transaction.commitAllowingStateLoss();

            //问诊状态
            mConversationStatusTv.setText(bean.chatStatusLabel);

            //设置融云消息监听
            mARongPatientChatPresenter.initRongMessageListener(targetId);

            //修正时间差，并启用倒计时
            String validTime = bean.validTime;
            String serverTime = bean.serverTime;
            // Both server strings are parsed with the same pattern, so their difference measures
            // the remaining time on the server's clock, not the device's.
            long validTimeramp = TimeFormatUtil.strToTimestamp(validTime, "yyyy-MM-dd HH:mm:ss");
            long serverTimeramp = TimeFormatUtil.strToTimestamp(serverTime, "yyyy-MM-dd HH:mm:ss");
            CommonLog.i(TAG, "  " + validTimeramp + "   " + serverTimeramp);
            // Example: validTime "…10:30:00" and serverTime "…10:00:00" give 1,800,000 ms, which
            // becomes a 30-minute countdown.
            long timeStamp = validTimeramp - serverTimeramp;
            CommonLog.i(TAG, "  " + timeStamp);
            // Set only when the member list is non-empty and lacks this doctor; the delayed
            // runnable below then keeps the input bar hidden.
            boolean notGroupMember = false;
            // chatStatus 1 is the only in-progress case: it shows the countdown container and may
            // start a timer and hide input for non-members.
            if (chatStatus == 1) {
                mConversationCutDownRl.setVisibility(View.VISIBLE);
                //服务50不启用倒计时
                if (bean.serviceId != 50) {
                    //设置套餐类型的条数
                    if (bean.packageType == 3) {
                        // Only packageType 3 shows a remaining count. Example: maxCount 5 and
                        // currentCount 2 show "3" with the unit; 5 and 5 hide the view.
                        mConversationNumberTv.setVisibility(View.VISIBLE);
                        int num = bean.maxCount - bean.currentCount;
                        if(num>0){
                            mConversationNumberTv.setVisibility(View.VISIBLE);
                            mConversationNumberTv.setText(String.valueOf(num) + "次");
                        }else {
                            mConversationNumberTv.setVisibility(View.GONE);
                        }
                    }

                    //倒计时
                    if (null != mTimeCount) {
                        // Any running timer is cancelled first, so a reload never leaves two
                        // timers writing the same text view and each calling onCloseSuccess.
                        mTimeCount.cancel();
                        mTimeCount = null;
                    }
                    mConversationTimeTv.setVisibility(View.VISIBLE);
                    // Ticks every second over the server-time difference. With a zero or negative
                    // difference, CountDownTimer.start calls onFinish at once, which runs
                    // onCloseSuccess.
                    mTimeCount = new TimeCount(timeStamp, 1000);
                    mTimeCount.start();
                }


                //群成员中不包含当前医生时隐藏输入栏
                String employeeId = CommonSharePreference.getUserId();
                Gson gson = new Gson();
                // groupMembers is parsed as a JSON array of strings; a null string gives a null
                // list, and a null or empty list leaves the input bar alone.
                List<String> blackList = gson.fromJson(bean.groupMembers, new TypeToken<List<String>>() {
                }.getType());
                if (blackList != null && !blackList.isEmpty()) {
                    // Membership is an exact string match. A miss hides the extension at once if
                    // the new child already has one; the delayed runnable repeats this decision
                    // later.
                    if (!blackList.contains(ImSession.UserPrex.getRcDoctorId(employeeId))) {
                        notGroupMember = true;
                        mRongExtension = mConversationFragment.getmRongExtension();
                        if (null != mRongExtension) {
                            mRongExtension.setVisibility(View.GONE);
                        }
                    }

                }
            } else {
                // Any status other than 1 hides the countdown container, timer text and answer
                // count; no new timer is started, although one started by an earlier load keeps
                // running.
                mConversationCutDownRl.setVisibility(View.GONE);
                mConversationTimeTv.setVisibility(View.GONE);
                mConversationNumberTv.setVisibility(View.GONE);
            }



            //延迟根据问诊状态切换输入栏显示
            final boolean hideInputBar = notGroupMember;
            // The child transaction commits asynchronously, so the input bar is looked up after
            // 500 ms instead of immediately. The outer runOnUiThread runs directly when already on
            // the main thread.
            if (null != getActivity()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // In progress, the bar is shown unless the doctor is not a member.
                                // Otherwise it is hidden and its text cleared, so a leftover draft
                                // is not kept in a closed session.
                                mRongExtension = mConversationFragment.getmRongExtension();
                                if (chatStatus == 1) {
                                    //问诊中
                                    if (null != mRongExtension) {
                                        mRongExtension.setVisibility(hideInputBar ? View.GONE : View.VISIBLE);
                                    }

                                } else {
                                    if (null != mRongExtension) {
                                        mRongExtension.setVisibility(View.GONE);
                                        if (mRongExtension.getInputEditText() != null) {
                                            inputEditText = mRongExtension.getInputEditText();
                                            inputEditText.setText("");
                                        }
                                    }

                                }

                            }
                        }, 500);
                    }
                });
            }
        }
    }

    /**
     * With a positive orderDoctorId, it requests the history page URL using the order doctor,
     * patient and current user ids; zero or negative shows the no-record toast instead. A null
     * bean does nothing.
     */
    @Override
    public void setOrderHistoryMessage(DoctorSessionChatInfo bean) {
        if(null!=bean){
            if (bean.orderDoctorId > 0) {
                Map<String, String> params = new HashMap<>();
                params.put("orderDoctorId", bean.orderDoctorId + "");
                params.put("patId", bean.patId + "");
                params.put("doctorid", CommonSharePreference.getUserId());
                // The callback opens WebActivity with the returned URL under the web_url extra.
                mCommonPresenter.getPatAllChatHisUrl(params, new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_url", "" + url);
                        startActivity(intent);
                    }
                });
            } else {
                ToastUtils.show("暂无聊天记录");
            }
        }
    }

    /**
     * 重编辑不发送
     *
     * @param response
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerResponse(ReeditEvent response) {
        // Ignored while this fragment is not resumed.
        if(!isActivityOnResume){
            return;
        }
        // Appends the event text to whatever is already typed, moves the cursor to the end and
        // opens the keyboard. Example: existing "Hi" plus " there" gives "Hi there" with the
        // cursor at 8.
        mRongExtension = mConversationFragment.getmRongExtension();
        if (null != mRongExtension) {
            if (mRongExtension.getInputEditText() != null) {
                inputEditText = mRongExtension.getInputEditText();
                inputEditText.setFocusable(true);
                inputEditText.setText(inputEditText.getText().toString() + response.message);
                inputEditText.setSelection(inputEditText.getText().toString().length());
                showSoftInputFromWindow(inputEditText);
            }
        }

    }

    /**
     * Same append-and-focus steps as the re-edit handler but without the resume check, so it also
     * runs while this fragment is stopped, for example while another activity is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonWordsEvent(CommonWordsEvent response) {
        mRongExtension = mConversationFragment.getmRongExtension();
        if (null != mRongExtension) {
            if (mRongExtension.getInputEditText() != null) {
                inputEditText = mRongExtension.getInputEditText();
                inputEditText.setFocusable(true);
                inputEditText.setText(inputEditText.getText().toString() + response.message);
                inputEditText.setSelection(inputEditText.getText().toString().length());
                showSoftInputFromWindow(inputEditText);
            }
        }
    }


    /**
     * 端内流转，通知重新请求会话信息
     *
     * @param response
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerResponse(ReloadEvent response) {
        // Reloads the same patient and session; the result rebuilds the child fragment and views
        // through setOrderChatInfo.
        if (null != mARongPatientChatPresenter) {
            mARongPatientChatPresenter.loadOrderChatInfo(mPatId, mImSessionId);
        }
    }

    @Override
    public void onLoadTypeSuccess(List<ContinueInquiringBean> list,String orderId) {
        // Replaces the list contents instead of the list object, so the dialog's adapter and its
        // sure-button scan share one list whose beans hold the selection flags.
        continueInquiringBeanList.clear();
        continueInquiringBeanList.addAll(list);
        showDialog(orderId);
    }

    public void showDialog(final String orderId) {
        // Centered dialog whose three view ids are the list, cancel and confirm; the list view is
        // taken later as the first entry of getViews.
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_horizontal_dialog,
                new int[]{
                        R.id.recyclerView,
                        R.id.tv_cancel,
                        R.id.tv_sure},
                0,
                false,
                false,
                Gravity.CENTER);

        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        customDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Scans for selected packages, and the last selected one wins; -1 means
                        // none was picked and shows the prompt toast, so a package id of -1 cannot
                        // be chosen.
                        int whitCheckedID = -1;
                        for (int i = 0; i < continueInquiringBeanList.size(); i++) {
                            if (continueInquiringBeanList.get(i).isSelect()) {
                                whitCheckedID = continueInquiringBeanList.get(i).getId();
                            }
                        }
                        if (whitCheckedID == -1) {
                            ToastUtils.show("请选择套餐");
                        } else {
                            customDialog.dismiss();
                            // Sends the chosen package id with the order id; on success the
                            // presenter calls onSetOrderTypeSuccess, which stops the countdown.
                            mARongPatientChatPresenter.setOrderType(whitCheckedID, orderId);
                        }
                        break;
                }
            }
        });

        // The dialog is shown before its list is filled; the adapter below populates the
        // RecyclerView afterwards.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        // The cast relies on the RecyclerView id being first in the array passed to the
        // constructor.
        RecyclerView personReportRecyclerView = (RecyclerView) customDialog.getViews().get(0);
        personReportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final OrdrContinueInquiringAdapter ordrContinueInquiringAdapter = new OrdrContinueInquiringAdapter(continueInquiringBeanList, getActivity());
        personReportRecyclerView.setAdapter(ordrContinueInquiringAdapter);

        // Single selection: every bean is cleared and only the tapped position is set. Example:
        // tapping position 2 of three packages leaves only index 2 selected, then the whole list
        // is redrawn.
        ordrContinueInquiringAdapter.setOnItemClickListener(new OrdrContinueInquiringAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < continueInquiringBeanList.size(); i++) {
                    continueInquiringBeanList.get(i).setSelect(false);
                    if (position == i) {
                        continueInquiringBeanList.get(i).setSelect(true);
                    }
                }
                ordrContinueInquiringAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSetOrderTypeSuccess() {
        // Only stops the timer; the countdown text keeps its last value.
        if (null != mTimeCount) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * 视图，在问诊结束
     */
    @Override
    public void onCloseSuccess() {
        //部分控件直接隐藏
        if (null != getActivity()) {
            // Work is posted with runOnUiThread because this is reached from presenter callbacks
            // and from TimeCount.onFinish; it is skipped when detached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the input bar and every countdown view, stops the timer, then asks
                    // Flutter to refresh the page registered as flutter_prescription_clinic with
                    // no arguments.
                    mRongExtension = mConversationFragment.getmRongExtension();
                    if (null != mRongExtension) {
                        mRongExtension.setVisibility(View.GONE);
                    }
                    if (null != mConversationTimeTv) {
                        mConversationTimeTv.setVisibility(View.GONE);
                    }

                    if (null != mConversationNumberTv) {
                        mConversationNumberTv.setVisibility(View.GONE);
                    }

                    if (null != mConversationCutDownRl) {
                        mConversationCutDownRl.setVisibility(View.GONE);
                    }

                    // When reached from TimeCount.onFinish the timer has already ended; cancelling
                    // it and dropping the reference is harmless.
                    if (null != mTimeCount) {
                        mTimeCount.cancel();
                        mTimeCount = null;
                    }

                    FlutterCaller.refreshFlutterPage("flutter_prescription_clinic", null);
                }
            });
        }
    }

    /**
     * 端内流转，通知重新请求会话信息
     */
    @Override
    public void onRefreshData() {
        // Reloads after 200 ms through the same loadOrderChatInfo path as ReloadEvent.
        if (null != mHandler) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mARongPatientChatPresenter) {
                        mARongPatientChatPresenter.loadOrderChatInfo(mPatId, mImSessionId);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void checkAptEnableTrue() {
        // Does nothing until session info has loaded. Otherwise it opens the appointment settings
        // with the service order id and passes updateDateLayoutShow under news_type.
        if (null != mDoctorSessionChatInfo) {
            // 通过权限验证，跳转到电话预约管理
            Intent intent = new Intent(getActivity(), PhoneAppointmentTimeSettingActivity.class);
            intent.putExtra("orderId", mDoctorSessionChatInfo.serviceOrderId);
            intent.putExtra("news_type", mDoctorSessionChatInfo.updateDateLayoutShow);
            getActivity().startActivity(intent);
            // Opens the next screen with a bottom slide-in animation instead of the default
            // transition.
            getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.bottom_silent);
        }
    }

    @Override
    public void checkSignatureError() {
        // Offers cancel or supplement; the supplement button dismisses the dialog and opens
        // SignWriteActivity to add a handwritten signature.
        DoctorDialogUtils.showOkAndCancelDialog(getActivity(),
                "取消",
                "去补充",
                "尊敬的医生您好，根据互联网诊疗规范，需要补充手写签名后，才能开具处方",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                        startActivity(new Intent(getActivity(), SignWriteActivity.class));
                    }
                }
        );
    }

    @Override
    public void showDialogError(String msg) {
        // Shows the presenter's message with a single button that only dismisses.
        DoctorDialogUtils.showErrorDialog(getActivity(),
                msg,
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                    }
                });
    }

    @Override
    public void onStartLoading(String message) {
        // Both presenter loading callbacks go through the guarded helpers below.
        showLoading(message);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    public void showLoading(String message) {
        // Shows only when the dialog exists, the fragment is attached, the activity is not
        // finishing and the dialog is not already up; the dim amount 0 removes the background
        // mask.
        if (null != loading && null != getActivity()) {
            if (!getActivity().isFinishing()) {
                if (!loading.isShowing()) {
                    loading.getWindow().setDimAmount(0f);//去掉遮罩层
                    loading.show();
                }
            }
        }
    }

    public void stopLoading() {
        // Same guards as showLoading; while the activity is finishing, the dialog is left
        // untouched.
        if (null != loading && null != getActivity()) {
            if (!getActivity().isFinishing()) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        }

    }

    @Override
    public void changeAnswerNumber(final int maxCount, final int currentCount) {
        // Posted to the UI thread and skipped when detached. Example: maxCount 3 and currentCount
        // 1 show "2"; 3 and 3 hide the count and reach the limit branch below.
        if (null != getActivity()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mConversationNumberTv) {
                        int num = maxCount - currentCount;
                        if(num>0){
                            mConversationNumberTv.setVisibility(View.VISIBLE);
                            mConversationNumberTv.setText(String.valueOf(num) + "次");
                        }else {
                            mConversationNumberTv.setVisibility(View.GONE);
                        }
                    }

                    // At the limit, service 5 only reloads the session; every other service asks
                    // whether to end the consultation, and confirming calls
                    // closeInquiryConversation.
                    if (null != mDoctorSessionChatInfo) {
                        //服务5不弹框，只重新拉取会话信息
                        if (mDoctorSessionChatInfo.serviceId == 5) {
                            // The limit check uses exact equality, so a currentCount above
                            // maxCount triggers neither the reload nor the prompt.
                            if (maxCount == currentCount && showAnswerLimitDialog == 1) {
                                if (getActivity() != null && null != mARongPatientChatPresenter) {
                                    mARongPatientChatPresenter.loadOrderChatInfo(mPatId, mImSessionId);
                                }
                            }
                        } else {
                            if (maxCount == currentCount && showAnswerLimitDialog == 1) {
                                if (getActivity() != null) {
                                    BchMaterialDialog.getInstance().create(getActivity())
                                            .content("您本次问诊的回答次数已完成，是否结束问诊？")
                                            .positiveText("确定结束")
                                            .negativeText("继续问诊")
                                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                                    if (null != mARongPatientChatPresenter) {
                                                        mARongPatientChatPresenter.closeInquiryConversation();
                                                    }
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showAnsweredDialog(final String message) {
        // Confirming marks the given message as answered through the presenter; cancelling does
        // nothing.
        BchMaterialDialog.getInstance().create(getActivity())
                .content("确定标记本条为已回答？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog) {
                        if (null != mARongPatientChatPresenter) {
                            mARongPatientChatPresenter.doctorAnswered(message);
                        }
                    }
                })
                .show();
    }

    @Override
    public void doctorLeave(final String toast) {
        //部分控件直接隐藏
        if (null != getActivity()) {
            // Hides only the input bar; the countdown views and the timer are left as they are.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRongExtension = mConversationFragment.getmRongExtension();
                    if (null != mRongExtension) {
                        mRongExtension.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 被转诊，场景为6时隐藏输入栏和倒计时，并更新状态
     */
    @Override
    public void onBeReferral(final int scene) {
        //部分控件直接隐藏
        if (null != getActivity()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only scene 6 changes the UI. The extension is collapsed before it is hidden,
                    // then the timer text and count are hidden and the status shows the referral
                    // label.
                    if (6 == scene) {
                        mRongExtension = mConversationFragment.getmRongExtension();
                        if (null != mRongExtension) {
                            mRongExtension.collapseExtension();
                            mRongExtension.setVisibility(View.GONE);
                        }
                        if (null != mConversationTimeTv) {
                            mConversationTimeTv.setVisibility(View.GONE);
                        }
                        if (null != mConversationNumberTv) {
                            mConversationNumberTv.setVisibility(View.GONE);
                        }
                        if (null != mConversationStatusTv) {
                            mConversationStatusTv.setText("已转诊");
                        }
                    }
                }
            });
        }
    }


    /**
     * 展示团队成员对话框
     *
     * @param list
     */
    @Override
    public void showTeamMemberDialog(List<TeamMemberBean> list) {
        // A null or empty list shows no dialog.
        if (null != list && !list.isEmpty()) {
            List<BchMaterialDialog.RvItemBean> dataSource = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                TeamMemberBean bean = list.get(i);
                // Member ids are stored as strings and parsed back with Integer.parseInt when
                // confirming, so they must stay numeric; the first member starts selected.
                BchMaterialDialog.RvItemBean itemBean = new BchMaterialDialog.RvItemBean(String.valueOf(bean.id), bean.name, false);
                // 默认第一个选中
                if (i == 0) {
                    itemBean.setSelected(true);
                }
                dataSource.add(itemBean);
            }
            final CommonDialogAdapter dialogAdapter = new CommonDialogAdapter(R.layout.view_comm_dialog_adapter_item, dataSource);
            // Multi-select is off, so at most one team is returned by chooseItems.
            dialogAdapter.setMultiEnable(false);
            BchMaterialDialog.getInstance().create(getActivity())
                    .title("选择转诊团队")
                    .positiveText("转诊")
                    .negativeText("取消")
                    .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                    .negativeColor(getResources().getColor(R.color.color_normal_text_gray))
                    .items(dialogAdapter, null)
                    .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            // With nothing selected, a toast asks for a choice and the transfer is
                            // skipped; otherwise the first selected index picks the team.
                            Integer[] selects = dialogAdapter.chooseItems();
                            if (selects.length == 0) {
                                ToastUtils.show("选择转诊团队");
                                return;
                            }
                            BchMaterialDialog.RvItemBean itemBean = dialogAdapter.getItem(selects[0]);
                            if (null == itemBean) {
                                return;
                            }
                            if (null != mARongPatientChatPresenter) {
                                // The presenter receives the numeric team id of the chosen item.
                                mARongPatientChatPresenter.transferTeam(Integer.parseInt(itemBean.getId()));
                            }
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released; later posted runnables check several of them
        // for null before use.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_gift_consultation)
    public void onViewClicked() {
        // The click does nothing until both the presenter and the session info exist.
        if (null != mARongPatientChatPresenter && null != mDoctorSessionChatInfo) {
            mARongPatientChatPresenter.getPrivateOrderIdByPatId();
        }
    }

    /**
     * The field is made focusable and focused before showSoftInput, because the input method shows
     * the keyboard for a focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and stops the countdown, so no event or tick reaches this
        // fragment after it is destroyed.
        super.onDestroy();
        // 解绑定eventbus
        EventBus.getDefault().unregister(this);
        if (null != mTimeCount) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    private void initLoadingDialog() {
        // Uses the host activity as its context, so it must run after the fragment is attached, as
        // it does from onCreateView.
        loading = new LoadingView(getActivity(), R.style.CustomDialog);
    }


    /**
     * 问诊结束倒计时
     */
    class TimeCount extends CountDownTimer {

        /**
         * millisInFuture is the server-time difference from setOrderChatInfo and countDownInterval
         * is 1000 ms.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick reporting 1 ms or less ends the consultation right away instead of waiting
            // for the timer's own finish.
            if (millisUntilFinished <= 1) {
                onFinish();
            }

            // Text is the fixed remaining-time prefix plus TimeFormatUtil's full breakdown of the
            // milliseconds left.
            StringBuilder timeStr = new StringBuilder();
            timeStr.append("剩余：");
            timeStr.append(TimeFormatUtil.formatDateTimeLeft(millisUntilFinished, TimeFormatUtil.TimeLeft.ALL));
            // Guards ticks that arrive after the views were unbound.
            if (null != mConversationTimeTv) {
                mConversationTimeTv.setText(timeStr.toString());
            }
        }

        /**
         * Timer expiry uses the same path as a presenter-reported close: it hides input and
         * countdown views and refreshes the Flutter page.
         */
        @Override
        public void onFinish() {
            //倒计时完毕
            onCloseSuccess();
        }
    }

    /**
     * 点击事件
     *
     * @param response
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongOnClickTypeEvent(final RongOnClickTypeEvent response) {
        // Ignored while not resumed. The work is posted 10 ms later and runs only once both
        // session info and the presenter exist; unknown click types fall through to default.
        if(!isActivityOnResume){
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mDoctorSessionChatInfo && null != mARongPatientChatPresenter) {
                    switch (response.mOnCilckType) {
                        // Types 1 and 14 both run the phone-call eligibility check; the host
                        // activity is passed in both activity parameters, and a failure shows an
                        // error dialog.
                        case 1:
                        case 14:
                            // 电话沟通，校验是否可拨打
                            PhoneCallStringHelper.getInstance().checkCallEnable(
                                    (BchBaseActivity) getActivity(),
                                    (BchBaseActivity) getActivity(),
                                    mDoctorSessionChatInfo.serviceId,
                                    mDoctorSessionChatInfo.serviceOrderId,
                                    "",
                                    "",
                                    new PhoneCallStringHelper.OnPhoneCallStringHelper() {
                                        @Override
                                        public void onCallbackError(String msg) {
                                            //弹框，显示错误提示
                                            DoctorDialogUtils.showErrorDialog(getActivity(), msg);
                                        }
                                    });
                            break;
                        case 2:
                            // Types 2 and 27 pass an empty order id and clinic 0, while type 24
                            // passes the event's own order and clinic ids with the session.
                            mARongPatientChatPresenter.checkSignature(mPatId, response.mOnCilckType, "",0, mDoctorSessionChatInfo);
                            break;
                        // Types 6 and 11 close using the session's serviceOrderId, while 13 and 25
                        // below use the order id carried by the event.
                        case 6:
                        case 11:
                            showCloseConversationDialog(mDoctorSessionChatInfo.serviceId, mDoctorSessionChatInfo.serviceOrderId);
                            break;
                        case 7:
                            // Types 7, 8, 3 and 5 are handed to the presenter; type 8 passes the
                            // session's order id, and its result arrives in onLoadTypeSuccess.
                            mARongPatientChatPresenter.loadQuitReason();
                            break;
                        case 8:
                            mARongPatientChatPresenter.loadOrderType(mDoctorSessionChatInfo.serviceOrderId);
                            break;
                        case 3:
                            mARongPatientChatPresenter.startHealthFood();
                            break;
                        case 4:
                            //常用语
                            startActivity(new Intent(getActivity(), SelectCommonLanguageActivity.class));
                            break;
                        case 5:
                            mARongPatientChatPresenter.startSelectVideo();
                            break;
                        case 9: {
                            //慢病推荐文章
                            Intent intent = new Intent(getActivity(), RongSendArticleActivity.class);
                            intent.putExtra("serviceId", mDoctorSessionChatInfo.serviceId);
                            intent.putExtra("serviceOrderId", mDoctorSessionChatInfo.serviceOrderId);
                            startActivity(intent);
                            break;
                        }
                        case 10:
                            // 获取聊天记录
                            mARongPatientChatPresenter.loadOrderHistoryMessage(mPatId, mImSessionId);
                            break;
                        case 13:
                        case 25:
                            // 关闭问诊
                            showCloseConversationDialog(mDoctorSessionChatInfo.serviceId, response.orderId);
                            break;
                        case 12:
                        case 20:
                            // 校验并跳转至电话预约
                            mARongPatientChatPresenter.checkAptEnable(response.orderId);
                            break;
                        case 22:
                            // 随访管理
                            if (mDoctorSessionChatInfo.checkInStatus==1) {
                                List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
                                GroupInfoBean current = new GroupInfoBean();
                                current.setPatId(mDoctorSessionChatInfo.patId);
                                current.setPatName(mDoctorSessionChatInfo.patName);
                                groupInfoBeans.add(current);
                                PatSelectUtils.getInstance().setPatList(groupInfoBeans,false);
                                ActivityJumpUtils.openMyFollowUpPlanActivity(getActivity());
                            } else {
                                ToastUtils.show(mDoctorSessionChatInfo.patName + "不是您的报到患者，无法对该患者进行随访管理");
                            }
                            break;
                        case 23:
                            if(mDoctorSessionChatInfo!=null) {
                                // Opens the list screen with the session's service order id and
                                // service id.
                                ActivityJumpUtils.openInqSurfaceListActivity(getActivity(),mDoctorSessionChatInfo.serviceOrderId,mDoctorSessionChatInfo.serviceId);
                            }
                            break;
                        case 24:
                            if(mDoctorSessionChatInfo!=null) {
                                mARongPatientChatPresenter.checkSignature(mPatId, response.mOnCilckType, response.orderId, response.clinicId, mDoctorSessionChatInfo);
                            }
                            break;
                        case 26:
                            //查看原处方信息
                            if(mDoctorSessionChatInfo!=null) {
                                HashMap<String, Object> submitParams = new HashMap<>();
                                // Opens the original-prescription Flutter page with only the
                                // clinic id carried by the event.
                                submitParams.put("clinicId",response.clinicId);
                                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_prescription_clinic_origin_prescription_info").arguments(submitParams).build());
                            }
                            break;
                        case 27:
                            mARongPatientChatPresenter.checkSignature(mPatId, response.mOnCilckType, "", 0,  mDoctorSessionChatInfo);
                            break;
                        case 28: {
                            //发起报到邀请
                            HashMap<String, Object> submitParams = new HashMap<>();
                            // Opens the registration-invite Flutter page with the session's
                            // patient id as its only argument.
                            submitParams.put("patId",mDoctorSessionChatInfo.patId);
                            FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_register_invite_clinic").arguments(submitParams).build());
                            break;
                        }
                        case 0:
                            // sessionType 2 shows a not-supported toast and leaves the switch.
                            // Otherwise a confirmation dialog appears, and confirming calls
                            // noAnswerModule with this patient.
                            if (mDoctorSessionChatInfo.sessionType == 2) {
                                ToastUtils.show("该功能暂不支持团队问诊");
                                break;
                            }
                            DoctorDialogUtils.showDialog(getActivity(), "取消", "不用回答", "确认不回复此次消息？", "点击“不用回答”可取消待回复状态，此操作不会发送给患者。", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                    mARongPatientChatPresenter.noAnswerModule(mPatId);
                                }
                            });
                            break;
                        case 29:
                            //查看养颜调理方
                            mARongPatientChatPresenter.checkNourishmentRecipeUsability(mDoctorSessionChatInfo.serviceOrderId);
                            break;
                        case 21:
                            // 校验并跳转至电话预约专用
                            mARongPatientChatPresenter.checkAptEnable(mDoctorSessionChatInfo.serviceOrderId);
                            break;
                        // Any unlisted click type is ignored.
                        default:
                            break;
                    }
                }
            }
        }, 10);
    }


    /**
     * 根据不同服务 跳转到不同接口 关闭问诊
     *
     * @param serviceId
     */
    public void showCloseConversationDialog(int serviceId, final String serviceOrderId) {
        //关闭问诊
        if (1 == serviceId) {
            // Only service ids 1, 5, 9 and 32 get a dialog; any other id shows nothing. Ids 1 and
            // 5 ignore serviceOrderId, while 9 and 32 pass it to their close call.
            DoctorDialogUtils.showOkCancelDialog(getActivity(),
                    "取消",
                    "结束",
                    "确定要结束问诊？",
                    new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            if (null != mARongPatientChatPresenter) {
                                // Confirming calls closeInquiryConversation; the presenter's
                                // result comes back through onCloseSuccess.
                                mARongPatientChatPresenter.closeInquiryConversation();
                            }
                        }
                    });

        } else if (5 == serviceId) {
            //关闭回访
            DoctorDialogUtils.showOkCancelDialog(getActivity(),
                    "取消",
                    "结束",
                    "确定要结束回访？",
                    new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            if (null != mARongPatientChatPresenter) {
                                // Confirming calls closeReportConversation instead of the inquiry
                                // close used for service 1.
                                mARongPatientChatPresenter.closeReportConversation();
                            }
                        }
                    });

        } else if (9 == serviceId) {
            //结束问诊
            DoctorDialogUtils.showVerticalDialog("确认结束本次问诊？",
                    "问诊结束后将无法与患者进行交流，也无法为患者开具处方",
                    getActivity(),
                    "我再想想",
                    "确认结束，关闭本次问诊",
                    new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            // The first callback belongs to the keep-thinking button and only
                            // dismisses.
                            materialDialog.dismiss();
                        }
                    },
                    new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            // The dialog is dismissed before closePhoneConversation is called with
                            // the passed order id.
                            materialDialog.dismiss();
                            mARongPatientChatPresenter.closePhoneConversation(serviceOrderId);
                        }
                    });
        }else if(32 == serviceId) {
            //关闭会话-续方
            DoctorDialogUtils.showOkCancelDialog(getActivity(),
                    "取消",
                    "结束",
                    "确定要结束开药门诊？",
                    new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog) {
                            if (null != mARongPatientChatPresenter) {
                                // Confirming calls closeContinuePrescription with the passed order
                                // id.
                                mARongPatientChatPresenter.closeContinuePrescription(serviceOrderId);
                            }
                        }
                    });
        }
    }


    /**
     * 切换会话，回调，赋值顶部患者信息
     */
    public interface CallPatientInfoBackValue {
        /**
         * setOrderChatInfo calls this with the display name and either the verification notice or
         * an empty string.
         */
        void SendPatientInfoValue(String text,String verifiedNoticeMsg);
    }

    /**
     * 切换会话，回调，赋值群组信息
     */
    public interface CallGroupBackValue {
        /**
         * Called on every successful load with the full session bean, before the conversation is
         * bound.
         */
        void initRightTopCtrlMenu(DoctorSessionChatInfo bean);
    }


    @Override
    public void showInqPrecsEntranceDialog(final List<InqPrecsEntranceBean> entranceList) {
        // Requires a non-empty list and loaded session info. One entry jumps straight to its page,
        // while two or more open a bottom picker that checks the bind-card rule per item.
        if (null != entranceList && entranceList.size() > 0 && mDoctorSessionChatInfo != null) {
            if (entranceList.size() == 1) {
                jumpToPrescribeOrHistoryPage(entranceList.get(0));
            } else {
                showInqPrecsSelectDialog(entranceList);
            }
        }
    }

    private void showInqPrecsSelectDialog(final List<InqPrecsEntranceBean> entranceList) {
        // Bottom-aligned dialog with a list and a cancel button; the list is taken as the first
        // entry of getViews.
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_recipel_select_dialog,
                new int[]{
                        R.id.recyclerView,
                        R.id.tv_cancel},
                0,
                false,
                false,
                Gravity.BOTTOM);

        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                // Only cancel is handled here; list taps go through the adapter's item listener
                // below.
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        customDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        RecyclerView personReportRecyclerView = (RecyclerView) customDialog.getViews().get(0);
        personReportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecipelSelectAdapter mAdapter = new RecipelSelectAdapter(R.layout.view_recipel_select_item);
        personReportRecyclerView.setAdapter(mAdapter);
        // The adapter shows the same list object that the click handler indexes by position.
        mAdapter.replaceData(entranceList);
        // The picker is dismissed first. Medicine source 2 without a bound card shows a reminder
        // whose confirm sends giveBindCardMsg for this patient and service; any other entry opens
        // the prescription page.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看该条数据
                InqPrecsEntranceBean recipeUsabilityBean = entranceList.get(position);
                customDialog.dismiss();
                if(2 == recipeUsabilityBean.isMedicineSource() && !recipeUsabilityBean.hasMedCard()) {
                    //药品来源为2且患者未绑卡时，提示医生提醒患者绑卡
                    DoctorDialogUtils.showOkAndCancelDialog(getActivity(),
                            "取消",
                            "去提醒",
                            recipeUsabilityBean.alertTitle,
                            new BchMaterialDialog.BchSingleButtonCallback() {
                                // The first button only dismisses; no message is sent.
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                    materialDialog.dismiss();
                                }
                            },
                            new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog) {
                                    // Sends the bind-card reminder for the session's patient and
                                    // service id.
                                    mARongPatientChatPresenter.giveBindCardMsg(mDoctorSessionChatInfo.patId,mDoctorSessionChatInfo.serviceId);
                                }
                            }
                    );
                }else {
                    jumpToPrescribeOrHistoryPage(recipeUsabilityBean);
                }

            }
        });
    }

    /**
     * Service 32 always opens flutter_prescribe with the clinic id. Otherwise channel "mixture" or
     * no history opens flutter_prescribe, and anything else opens flutter_prescriptions. Example:
     * service 9, a channel other than mixture and existing history give flutter_prescriptions.
     */
    private void jumpToPrescribeOrHistoryPage(InqPrecsEntranceBean recipeUsabilityBean) {
        HashMap<String, Object> submitParams = new HashMap<>();
        // Every branch below assigns the page name, so this initial value is always replaced.
        String targetPageName = "flutter_prescriptions";
        if(mDoctorSessionChatInfo.serviceId == 32){
            //开药门诊直接进入开方页
            submitParams.put("clinicId", mDoctorSessionChatInfo.clinicId);
            targetPageName = "flutter_prescribe";
        }else {
            if("mixture".equals(recipeUsabilityBean.channelCode) || !recipeUsabilityBean.hasHistory()) {
                //无法查看处方页面-上游无处方或混合
                targetPageName = "flutter_prescribe";
            } else {
                //有处方记录-进入处方列表
                targetPageName = "flutter_prescriptions";
            }
        }
        // These arguments go to both pages; serviceId is sent as a string while patId is sent as
        // an int, and both flags are sent as false.
        submitParams.put("medicineSource",recipeUsabilityBean.isMedicineSource());
        submitParams.put("orderId",mDoctorSessionChatInfo.serviceOrderId);
        submitParams.put("serviceId",mDoctorSessionChatInfo.serviceId + "");
        submitParams.put("isRouteFromOneKeyBtn",false);
        submitParams.put("isGrowthHormoneMode",false);
        submitParams.put("patId",mPatId);
        // FlutterBoost opens the chosen page by name with the arguments map.
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(targetPageName).arguments(submitParams).build());
    }
}
