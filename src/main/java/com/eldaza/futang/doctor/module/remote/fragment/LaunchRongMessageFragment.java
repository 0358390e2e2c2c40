/*
 * Hosts the chat screen of one remote consultation order and drives its refund and closing
 * actions. It reads the order id from its arguments, builds a presenter, and asks it for session
 * info on every resume. When the info arrives, it updates the chat extension config, clears unread
 * counts and embeds a fresh conversation child fragment, then shows or hides the input bar by chat
 * status. Click-type and re-edit events arrive over EventBus and lead to presenter calls, whose
 * results come back through the view callbacks. isActivityOnResume is true from onResume until
 * onStop, and the event handlers act only while it is set.
 */
package com.eldaza.futang.doctor.module.remote.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.conversation.ReeditEvent;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.remote.bean.QuitApplyProgressBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteSessionInfo;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoteRongPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteRongPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteRongView;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.ChatExtConfigSwitcher;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchRongMessageFragment extends BaseFragment implements IRemoteRongView {

    /**
     * Replaced by a new instance each time session info arrives; later callbacks read the input
     * bar through its getmRongExtension.
     */
    private BchConversationFragment mConversationFragment;

    private ARemoteRongPresenter mARemoteRongPresenter;

    /**
     * Read from the arguments in initViews; used both for session queries and for opening the
     * order-end screen.
     */
    private String orderId;
    /**
     * Last session info received; null until the first onSetRemoteSessionInfo, and the click-event
     * handler returns early while it is null.
     */
    private RemoteSessionInfo mRemoteSessionInfo;
    /**
     * Refund-application and refusal dialogs are each created on first use and reused for later
     * calls.
     */
    private CustomDialog mCustomInputDialog;
    private CustomDialog mCustomRefuseInputDialog;


    /**
     * Cleared in onStop rather than onPause, so events that arrive while paused but still visible
     * are still handled.
     */
    private boolean isActivityOnResume = false;

    private RongExtension mRongExtension;
    private EditText inputEditText;

    /**
     * Main-looper handler that runs every delayed task here: the input-bar update, click events
     * and refreshes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static LaunchRongMessageFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        // The key "orderId" must match the one initViews reads back.
        bundle.putString("orderId", orderId);
        LaunchRongMessageFragment fragment = new LaunchRongMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_rong, container, false);
        ButterKnife.bind(this, view);
        // Registered on the first view creation only and released in onDestroy. EventBus rejects a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return view;
    }


    private void initViews() {
        Bundle bundle = getArguments();
        // Without arguments the host activity is finished and the presenter stays null, so
        // onResume skips the session query.
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        orderId = bundle.getString("orderId");
        mARemoteRongPresenter = new RemoteRongPresenterImpl();
        mARemoteRongPresenter.attach(this);
        // The presenter is attached to this view before onCreate, so its results can reach the
        // view callbacks.
        mARemoteRongPresenter.onCreate(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        isActivityOnResume = true;

        // The query runs on every resume, so returning to the screen re-fetches session info and
        // rebuilds the conversation child.
        if (mARemoteRongPresenter != null) {
            mARemoteRongPresenter.querySessionInfo(orderId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityOnResume = false;
    }



    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public void onSetRemoteSessionInfo(RemoteSessionInfo remoteSessionInfo) {

        // Null info or a detached fragment is ignored, which keeps the getActivity calls below
        // from running without a host.
        if (remoteSessionInfo != null && getActivity() != null) {

            mRemoteSessionInfo = remoteSessionInfo;

            //更新后台配置
            ChatExtConfigSwitcher.switchRemoteConfig(remoteSessionInfo.getHospType(), remoteSessionInfo.getOrderDelayed());

            mConversationFragment = new BchConversationFragment();

            String targetId = remoteSessionInfo.getTargetId();

            Conversation.ConversationType type;
            // sessionType 0 selects a private conversation and every other value selects a group,
            // so for example 2 gives GROUP.
            if (remoteSessionInfo.getSessionType() == 0) {
                type = Conversation.ConversationType.PRIVATE;
            } else {
                type = Conversation.ConversationType.GROUP;
            }

            // Lets the presenter watch incoming messages for this target id.
            mARemoteRongPresenter.initRongMessageListener(targetId);
            // Failures while refreshing user info or requesting the unread count are only printed,
            // and the child fragment is still embedded below.
            try {


                // Caches the session title and avatar under the target id, so the conversation
                // shows them for that party.
                UserInfo info = new UserInfo(mRemoteSessionInfo.getTargetId(), mRemoteSessionInfo.getSessionTitle(), Uri.parse(mRemoteSessionInfo.getSessionAvatar()));

                RongIM.getInstance().refreshUserInfoCache(info);


                final Conversation.ConversationType finalType = type;
                // The unread count is read before clearing, because the badge helper needs the
                // number of messages this screen consumes; clearing first would leave nothing to
                // subtract.
                RongIM.getInstance().getUnreadCount(type, targetId, new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (getActivity() != null) {
                            AppShortCutUtil.getInstance().setRemoveMessageOneNotificationCount(getActivity(), integer);
                        }
                        // Runs even when the fragment has lost its activity, so the conversation
                        // is still marked read.
                        RongIM.getInstance().clearMessagesUnreadStatus(finalType, targetId, null);
                    }


                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Uri uri;
            if (type == Conversation.ConversationType.GROUP) {
                uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
                mConversationFragment.setUri(uri);
            } else {
                uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
                mConversationFragment.setUri(uri);
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.home_frameLayout, mConversationFragment);
            // Allowing state loss keeps a session reply that arrives after the host saved its
            // state from throwing.
            transaction.commitAllowingStateLoss();


            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The commit is asynchronous, so the child's extension may not exist yet;
                        // the 500 ms delay gives it time to appear, and a still-null extension is
                        // skipped.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mRongExtension = mConversationFragment.getmRongExtension();

                                if (mRongExtension != null) {

                                    // Chat status 1 shows the input bar. Any other value hides it
                                    // and empties the draft, and also keeps the edit text in
                                    // inputEditText.
                                    if (mRemoteSessionInfo.getChatStatus() == 1) {
                                        mRongExtension.setVisibility(View.VISIBLE);
                                    } else {

                                        mRongExtension.setVisibility(View.GONE);
                                        if (mRongExtension.getInputEditText() != null) {
                                            mRongExtension.getInputEditText().setText("");
                                        }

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
     * Handled 10 ms later on the main thread, after a session and a presenter exist. Type 15
     * requests a refund, 16 leaves for the hospital list, 17 ends the consultation, and 18 or 19
     * first checks refund progress. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongOnClickTypeEvent(final RongOnClickTypeEvent response) {
        if(isActivityOnResume){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mRemoteSessionInfo == null) {
                        return;
                    }

                    if (mARemoteRongPresenter == null) {
                        return;
                    }


                    switch (response.mOnCilckType) {
                        case 15:

                            if (mRemoteSessionInfo != null) {
                                //后端判断是否可申请退费
                                int applyQuitEnable = mRemoteSessionInfo.getApplyQuitEnable();
                                // The server value 1 opens the reason dialog; any other value
                                // shows the already-applied error.
                                if (applyQuitEnable == 1) {
                                    showInputDialog();
                                } else {
                                    DoctorDialogUtils.showErrorDialog(getActivity(), "您已发起过退费申请，请勿重复操作");
                                }
                            }
                            break;

                        case 16:
                            ActivityJumpUtils.openHospitalListActivity(getActivity());
                            // The host activity is finished right after the hospital list is
                            // opened, so back does not return to this chat.
                            getActivity().finish();
                            FinishActivityManager.getManager().retainActivity(MainActivity.class);
                            break;

                        case 17:

                            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确认", "是否结束当前远程会诊？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    // The order is ended only when the user confirms; cancel does
                                    // nothing.
                                    mARemoteRongPresenter.finishOrder(mRemoteSessionInfo.getServiceOrderId());
                                }
                            });


                            break;
                        case 18:
                        case 19:
                            // The apply id and click type are passed through so that
                            // onSetQuitApplyProgressBeanSuccess knows which refund and which
                            // action to handle once the current progress is known.
                            mARemoteRongPresenter.queryQuitApplyProgress(response.applyId, response.mOnCilckType);
                            break;
                    }
                }
            }, 10);
        }
    }


    @Override
    public void onSetQuitApplyProgressBeanSuccess(QuitApplyProgressBean quitApplyProgressBean, final int applyId, final int mOnCilckType) {

        // Only applyStatus 0 lets the refund be handled. A null bean or any other status shows the
        // already-handled error, so an approval or refusal cannot be sent twice for one apply id.
        if (quitApplyProgressBean != null && quitApplyProgressBean.getApplyStatus() == 0) {
            switch (mOnCilckType) {
                case 18:
                    DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确认", "确认同意退款吗？", new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            // Approval sends result 1 with an empty reason; refusal, from
                            // showRefuseDialog, sends 2 with the typed reason.
                            mARemoteRongPresenter.superiorQuitOrder(mRemoteSessionInfo.getServiceOrderId(), 1, "", applyId);
                        }
                    });
                    break;
                case 19:
                    showRefuseDialog(applyId);
                    break;
            }

        } else {
            DoctorDialogUtils.showErrorDialog(getActivity(), "您已处理过该退费申请，请勿重复操作");
        }
    }

    @Override
    public void onShowError(String error) {
        DoctorDialogUtils.showErrorDialog(getActivity(), error);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerResponse(final ReeditEvent response) {
        // Appends the event text to the current draft and puts the cursor at the end. For example,
        // draft "ab" plus message "cd" becomes "abcd" with the cursor at 4, and then the keyboard
        // opens.
        if (isActivityOnResume) {
            mRongExtension = mConversationFragment.getmRongExtension();

            if (mRongExtension != null) {
                inputEditText = mRongExtension.getInputEditText();
                if (inputEditText != null) {

                    inputEditText.setFocusable(true);

                    inputEditText.setText(inputEditText.getText().toString() + response.message);

                    inputEditText.setSelection(inputEditText.getText().toString().length());


                    showSoftInputFromWindow(inputEditText);
                }
            }
        }
    }


    public void showSoftInputFromWindow(EditText editText) {
        // The edit text must be focusable in touch mode and hold focus before showSoftInput, or
        // the keyboard request has no focused view to attach to.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    public void showInputDialog() {

        if (mCustomInputDialog == null) {
            mCustomInputDialog = new CustomDialog(getActivity(), R.layout.layout_remote_quit_input_dialog_view, new int[]{R.id.comm_dialog_et, R.id.comm_dialog_dismiss_tv, R.id.comm_dialog_sure_tv}, 0, false, false, Gravity.CENTER);
        }

        if (!mCustomInputDialog.isShowing()) {
            mCustomInputDialog.show();
        }

        // Index 0 is the edit text because its id comes first in the id array passed to the
        // constructor.
        final EditText commDialogEt = (EditText) mCustomInputDialog.getViews().get(0);
        // The listener is set again on each call and replaces the previous one.
        mCustomInputDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {

                switch (view.getId()) {
                    case R.id.comm_dialog_dismiss_tv:
                        mCustomInputDialog.dismiss();
                        break;

                    case R.id.comm_dialog_sure_tv:
                        // The reason is trimmed first, so a blank reason only shows a toast and
                        // the dialog stays open.
                        if (!TextUtils.isEmpty(commDialogEt.getText().toString().trim())) {
                            if (mARemoteRongPresenter != null) {
                                if (mRemoteSessionInfo != null) {
                                    mARemoteRongPresenter.applyQuitOrder(mRemoteSessionInfo.getServiceOrderId(), commDialogEt.getText().toString().trim());
                                }
                            }
                            // The field is cleared and the dialog closed even when no presenter or
                            // session exists, and in that case no request is sent.
                            commDialogEt.setText("");
                            mCustomInputDialog.dismiss();
                        } else {
                            ToastUtils.show("请填写申请理由");
                        }
                        break;
                }
            }
        });
    }


    public void showRefuseDialog(final int applyId) {

        if (mCustomRefuseInputDialog == null) {
            mCustomRefuseInputDialog = new CustomDialog(getActivity(), R.layout.layout_remote_refuse_input_dialog_view, new int[]{R.id.comm_dialog_et, R.id.comm_dialog_dismiss_tv, R.id.comm_dialog_sure_tv}, 0, false, false, Gravity.CENTER);
        }

        if (!mCustomRefuseInputDialog.isShowing()) {
            mCustomRefuseInputDialog.show();
        }

        // The listener is set again on every call, so the confirm button always sends the apply id
        // from the latest call.
        final EditText commDialogEt = (EditText) mCustomRefuseInputDialog.getViews().get(0);
        mCustomRefuseInputDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {

                switch (view.getId()) {
                    case R.id.comm_dialog_dismiss_tv:
                        mCustomRefuseInputDialog.dismiss();
                        break;

                    case R.id.comm_dialog_sure_tv:

                        String refuseStr = commDialogEt.getText().toString().trim();

                        if (!TextUtils.isEmpty(refuseStr)) {
                            // The limit counts characters after trimming. For example, " a "
                            // becomes "a" with length 1 and is rejected, while "ab" is accepted.
                            if (refuseStr.length() >= 2) {
                                if (mARemoteRongPresenter != null) {
                                    if (mRemoteSessionInfo != null) {
                                        mARemoteRongPresenter.superiorQuitOrder(mRemoteSessionInfo.getServiceOrderId(), 2, commDialogEt.getText().toString().trim(), applyId);
                                    }
                                }
                                commDialogEt.setText("");
                                mCustomRefuseInputDialog.dismiss();
                            } else {
                                ToastUtils.show("拒绝理由不得少于两个字");
                            }
                        } else {
                            ToastUtils.show("请先输入拒绝理由");
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onCloseSuccess() {
        if (getActivity() != null) {
            // Runs on the UI thread so the input bar can be hidden even when the presenter reports
            // from another thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mRongExtension = mConversationFragment.getmRongExtension();
                    if (mRongExtension != null) {
                        mRongExtension.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    @Override
    public void onSetCloseSuccess() {
        if (getActivity() != null) {
            // Opens the end-info screen for this order, then finishes the host so back does not
            // return to the closed chat.
            ActivityJumpUtils.openRemoteOrderEndInfoActivity(getActivity(), orderId);
            getActivity().finish();
        }
    }


    @Override
    public void onRefreshData() {
        if (mHandler != null) {
            // After 200 ms the session info is queried again, which rebuilds the conversation
            // child and reapplies the chat status.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mARemoteRongPresenter != null) {
                        mARemoteRongPresenter.querySessionInfo(orderId);
                    }
                }
            }, 200);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView, so a destroyed fragment no longer receives click
        // or re-edit events.
        EventBus.getDefault().unregister(this);
    }
}
