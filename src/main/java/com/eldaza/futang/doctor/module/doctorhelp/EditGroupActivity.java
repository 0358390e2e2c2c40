/*
 * Creates a new group or edits an existing one, depending on the intent extra "type": 0 is edit
 * and 1 or missing is new. In edit mode the presenter loads the group by "groupId" and loads its
 * messages on every resume. It reports back through setData, setMessageData, setJudgeGroupStatus
 * and the success and error callbacks. The check-in switch is sent as 2 when on and 1 when off.
 * Both turning the switch off and tapping delete call judgeGroupStatus, and myOnClickFlag tells
 * setJudgeGroupStatus which of the two asked, so it can pick the matching dialog.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.EditGroupMessageAdapetr;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditGroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.JudgeGroupStatusBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.AEditGroupPresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.EditGroupPresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IEditGroupView;

import java.util.List;

/**
 * Implements IEditGroupView so the attached presenter can push results and status back into this
 * screen.
 */
public class EditGroupActivity extends BchBaseActivity implements IEditGroupView {

    /**
     * Taken from the "groupId" extra, and 0 if absent. It is used for loadData, loadMessageData,
     * judgeGroupStatus, deleteGroup and the group-list jump, while saves use the loaded bean's own
     * id.
     */
    private int mGroupId = 0;

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;

    @BindView(R.id.group_editText)
    EditText mGroupEditText;

    @BindView(R.id.edit_group_switch)
    ToggleButton mEditGroupSwitch;

    @BindView(R.id.tv_delete_group)
    TextView mTvDeleteGroup;

    @BindView(R.id.news_recycle)
    RecyclerView mNewsRecycle;

    @BindView(R.id.news_lin)
    LinearLayout mNewsLin;

    @BindView(R.id.relative_issue_follow_up_plan)
    RelativeLayout relativeIssueFollowUpPlan;

    private AEditGroupPresenter mAEditGroupPresenter;

    /**
     * Stays null until setData receives a non-null bean. While null, saving in edit mode, the
     * follow-up-plan jump and the update dialog's save do nothing, and the message jump is sent
     * without a groupId.
     */
    private EditGroupsBean mEditGroupsBean;

    //0：编辑分组，1：新建分组
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        // Binding must come before initViews, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // The presenter is attached and created here, before the mode branch below calls loadData
        // on it.
        mAEditGroupPresenter = new EditGroupPresenterImpl();
        mAEditGroupPresenter.attach(this);
        mAEditGroupPresenter.onCreate(null);

        Intent intent = getIntent();
        if (null != intent) {
            mGroupId = intent.getIntExtra("groupId", 0);
            mType = intent.getIntExtra("type", 1);
        }
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击确定
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定 同时保存接口
                if (mType == 0) {
                    String sEditText = mGroupEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(sEditText)) {
                        if (null != mEditGroupsBean) {
                            if (mEditGroupSwitch.getToggleStatus()) {
                                mAEditGroupPresenter.saveData(mEditGroupsBean.getId(), sEditText, 2,mEditGroupsBean.getAutoSendMsg());
                            } else {
                                mAEditGroupPresenter.saveData(mEditGroupsBean.getId(), sEditText, 1,mEditGroupsBean.getAutoSendMsg());
                            }
                        }

                    } else {
                        ToastUtils.show("\u5206\u7ec4\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                } else {
                    // In new mode only the name and the switch value (2 on, 1 off) are sent to
                    // addData, and addSuccess closes the screen.
                    String sEditText = mGroupEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(sEditText)) {
                        if (mEditGroupSwitch.getToggleStatus()) {
                            mAEditGroupPresenter.addData(sEditText, 2);
                        } else {
                            mAEditGroupPresenter.addData(sEditText, 1);
                        }

                    } else {
                        ToastUtils.show("\u5206\u7ec4\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                }

            }
        });
        // The mode decides the visible controls: only edit mode shows delete, the message section
        // and the follow-up-plan row, and only edit mode requests the group's data.
        if (mType == 0) {
            //显示删除
            mTvDeleteGroup.setVisibility(View.VISIBLE);
            // 编辑 ，保存字段 不一样
            mCommonTitleView.mMiddleTextTv.setText("\u7f16\u8f91");
            mCommonTitleView.mRightTextTv.setText("\u4fdd\u5b58");
            //显示消息
            mNewsLin.setVisibility(View.VISIBLE);
            //底层是加载接口
            if (null != mAEditGroupPresenter) {
                mAEditGroupPresenter.loadData(mGroupId);
            }
            relativeIssueFollowUpPlan.setVisibility(View.VISIBLE);

        } else {
            mTvDeleteGroup.setVisibility(View.GONE);
            //新建分组 ，保存字段 不一样
            mCommonTitleView.mMiddleTextTv.setText("\u65b0\u5efa\u5206\u7ec4");
            mCommonTitleView.mRightTextTv.setText("\u786e\u5b9a");
            //消息不加载
            mNewsLin.setVisibility(View.GONE);
            relativeIssueFollowUpPlan.setVisibility(View.GONE);
        }
        mGroupEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before any deletion so that the cut can be anchored at the
                // cursor.
                int editStart = mGroupEditText.getSelectionStart();
                int editEnd = mGroupEditText.getSelectionEnd();
                // Names are limited to 15 characters after each edit; a paste that goes past the
                // limit is cut back to 15 in one step.
                boolean isCharacterOverLengh = s.length() > 15;
                if (isCharacterOverLengh) {
                    Toast.makeText(EditGroupActivity.this, "\u6700\u591a\u8f93\u516515\u5b57", Toast.LENGTH_SHORT).show();
                    // Removes the characters past 15, ending at the selection end. Typing a 16th
                    // character at the end leaves the cursor at 16, so 15..16 is deleted, leaving
                    // 15. setTextKeepState keeps the cursor in place.
                    s.delete(Math.max(0, editEnd - (s.length() - 15)), Math.max(editEnd, s.length() - 15));
                    mGroupEditText.setTextKeepState(s);
                }
            }
        });
        // Only switching off in edit mode triggers a server check; switching on, or any change in
        // new mode, is kept locally and read when the user taps save.
        mEditGroupSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (!on) {
                    if (mType == 0) {
                        // Flag 1 marks this status request as coming from the switch, so the reply
                        // can only lead to the update dialog.
                        myOnClickFlag = 1;
                        //判断分组状态
                        mAEditGroupPresenter.judgeGroupStatus(mGroupId);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including a return from the message screen opened through
        // image_edit_group, so the message list is fetched again.
        if (mType == 0) {
            //获取自动回复信息  接口加载
            if (null != mAEditGroupPresenter) {
                mAEditGroupPresenter.loadMessageData(mGroupId);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading(String message) {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setData(EditGroupsBean groupBean) {
        // A null bean is ignored. A canCheckIn value other than 1 or 2 leaves the switch as it
        // was.
        if (null != groupBean) {
            mEditGroupsBean = groupBean;
            mGroupEditText.setText(groupBean.getName());
            //分组编辑的时候，将光标定位到文字后面。
            mGroupEditText.setSelection(mGroupEditText.getText().toString().length());
            if (groupBean.getCanCheckIn() == 1) {
                mEditGroupSwitch.setToggleOff();
            } else if (groupBean.getCanCheckIn() == 2) {
                mEditGroupSwitch.setToggleOn();
            }
        }
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public void saveError() {
        mEditGroupSwitch.setToggleOn();
    }

    @Override
    public void addSuccess() {
        finish();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void setMessageData(List<EditMessageBean> listBeans) {
        if (null != listBeans) {
            if (listBeans.size() > 0) {
                mNewsRecycle.setVisibility(View.VISIBLE);
                mNewsRecycle.setLayoutManager(new LinearLayoutManager(this));
                EditGroupMessageAdapetr editGroupMessageAdapetr = new EditGroupMessageAdapetr(this, listBeans);
                mNewsRecycle.setAdapter(editGroupMessageAdapetr);
            } else {
                mNewsRecycle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * view 的点击 事件
     *
     * @param view
     */
    @OnClick({R.id.image_edit_group, R.id.relative_issue_follow_up_plan, R.id.tv_delete_group})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the three ids match those in the @OnClick
        // annotation.
        switch (view.getId()) {
            case R.id.relative_issue_follow_up_plan:
                //跳转 患者分组列表
                if (null != mEditGroupsBean) {
                    ActivityJumpUtils.openPatientGroupListActivity(this, mGroupId, mEditGroupsBean.getName());
                }
                break;
            case R.id.image_edit_group:
                //消息跳转
                Intent intent = new Intent(EditGroupActivity.this, EditAutomaticMessageActivity.class);
                // The extra is added only once the group bean has loaded; before that the message
                // screen is opened without a groupId.
                if (null != mEditGroupsBean) {
                    intent.putExtra("groupId", mEditGroupsBean.getId());
                }
                startActivity(intent);
                break;
            //删除分组
            case R.id.tv_delete_group:
                // Flag 0 marks this status request as a delete, so the reply chooses among the
                // delete dialogs.
                myOnClickFlag=0;
                mAEditGroupPresenter.judgeGroupStatus(mGroupId);
                break;
        }
    }

    /**
     * Shared between the switch handler (sets 1) and the delete tap (sets 0), and read only in
     * setJudgeGroupStatus. It starts at 1, and only the most recent request's flag counts when the
     * reply arrives.
     */
    private int myOnClickFlag=1;

    @Override
    public void setJudgeGroupStatus(JudgeGroupStatusBean statusBean) {
        if (null != statusBean) {
            if(myOnClickFlag==1){    //开关判断弹出窗
                if (1 == statusBean.getRequired() && 1 != statusBean.getShowFlag()) {
                    showDialogUpdate(getActivity());
                }
            }else{
                if (1 == statusBean.getRequired()) {
                    //唯一可以分组，判断可选不可选 确定
                    if (1 == statusBean.getShowFlag()) {
                        showDialogDelete(getActivity());
                    } else {
                        //唯一可见分组，判断可选不可选 取消&消息
                        showDialogUpdateOrDelete(getActivity());
                    }
                } else {
                    //不唯一
                    showDialogDelete(getActivity());
                }

            }
        }
    }

    /**
     * 弹出 删除对话框
     *
     * @param mContext
     */
    private void showDialogDelete(Context mContext) {
        BchMaterialDialog
                .getInstance()
                .create(mContext)
                .content("\u786e\u5b9a\u5220\u9664\u5206\u7ec4\u5417\uff1f")
                .negativeText("\u53d6\u6d88")
                .positiveText("\u786e\u5b9a")
                .positiveColor(mContext.getResources().getColor(R.color.health_delete))
                .negativeColor(mContext.getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        //调用服务 分组
                        if (null != mAEditGroupPresenter) {
                            mAEditGroupPresenter.deleteGroup(mGroupId);
                        }
                    }
                })
                .show();
    }

    /**
     * 弹出 修改并删除对话框
     *
     * @param mContext
     */
    private void showDialogUpdateOrDelete(Context mContext) {
        BchMaterialDialog
                .getInstance()
                .create(mContext)
                .content("\u60a8\u6b63\u5728\u5220\u9664\u8bca\u540e\u62a5\u5230\u65f6\u552f\u4e00\u53ef\u89c1\u5206\u7ec4\u3002\u5f53\u524d\u8bca\u540e\u62a5\u5230\u65f6\u5206\u7ec4\u4e3a\u5fc5\u586b\u9879\uff0c\u662f\u5426\u4fee\u6539\u4e3a\u9009\u586b\u5e76\u5220\u9664\u5206\u7ec4\uff1f")
                .negativeText("\u53d6\u6d88")
                .positiveText("\u786e\u5b9a\u4fee\u6539\u5e76\u5220\u9664")
                .positiveColor(mContext.getResources().getColor(R.color.health_delete))
                .negativeColor(mContext.getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        //调用服务 分组
                        if (null != mAEditGroupPresenter) {
                            mAEditGroupPresenter.deleteGroup(mGroupId);
                        }
                    }
                })
                .show();
    }

    /**
     * 弹出 修改对话框
     *
     * @param mContext
     */
    private void showDialogUpdate(Context mContext) {
        BchMaterialDialog
                .getInstance()
                .create(mContext)
                .content("\u60a8\u6b63\u5728\u5173\u95ed\u8bca\u540e\u62a5\u5230\u65f6\u552f\u4e00\u53ef\u89c1\u5206\u7ec4\u3002\u5f53\u524d\u8bca\u540e\u62a5\u5230\u65f6\u5206\u7ec4\u4e3a\u5fc5\u586b\u9879\uff0c\u662f\u5426\u4fee\u6539\u4e3a\u9009\u586b\u5e76\u5173\u95ed\u5206\u7ec4\uff1f")
                .negativeText("\u53d6\u6d88")
                .positiveText("\u786e\u5b9a\u4fee\u6539\u5e76\u5173\u95ed")
                .positiveColor(mContext.getResources().getColor(R.color.health_delete))
                .negativeColor(mContext.getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // With an empty name only a toast is shown, and the switch stays off until
                        // the user saves or changes it again.
                        String sEditText = mGroupEditText.getText().toString().trim();
                        if (!TextUtils.isEmpty(sEditText)) {
                            if (null != mEditGroupsBean) {
                                mAEditGroupPresenter.saveData(mEditGroupsBean.getId(), sEditText, 1,mEditGroupsBean.getAutoSendMsg());
                            }
                        } else {
                            ToastUtils.show("\u5206\u7ec4\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                        }
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        mEditGroupSwitch.setToggleOn();

                    }
                })
                .show();
    }
}
