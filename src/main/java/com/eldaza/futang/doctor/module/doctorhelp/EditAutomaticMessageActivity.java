/*
 * Lists the automatic messages of one message group and lets the doctor open, add or delete them.
 * Two presenters serve it: the edit presenter loads the list and the message types that can be
 * added, and the set-up presenter deletes entries; both report back through the view interfaces
 * this class implements. The list is reloaded in onResume, so changes made in the editor screens
 * it starts show on return, and again after each delete. Adding is offered only while fewer than
 * three messages exist, through a bottom popup of types that dims the window while it is shown.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.article.AeticleMessageActivity;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.EditAutomaticMessageAdapetr;
import com.eldaza.futang.doctor.module.doctorhelp.bean.CheckMsgTypeBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.AEditMessagePresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.EditMessagePresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IEditMessageView;
import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditAutomaticMessageActivity extends BchBaseActivity implements IEditMessageView, ISetUpMessageView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.edit_automatic_message_recycle)
    RecyclerView mContentPtrrv;
    /**
     * Loads the group's messages and the list of message types that can be added.
     */
    private AEditMessagePresenter mAEditMessagePresenter;
    private int mGroupId;
    /**
     * Shared with the adapter: setData refills this same instance instead of replacing it, so the
     * adapter sees new rows after notifyDataSetChanged, and click positions index into it.
     */
    private List<EditMessageBean> mEditMessageBeans = new ArrayList<>();
    private EditAutomaticMessageAdapetr mEditAutomaticMessageAdapetr;
    @BindView(R.id.lin_no_data)
    LinearLayout mLinNoData;
    /**
     * Used here only for deleting entries.
     */
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    @BindView(R.id.tv_add_news)
    TextView mTvAddNews;
    @BindView(R.id.lin_add_message)
    LinearLayout mlinMessage;
    /**
     * Replaced each time the type popup is built; the popup's own listeners dismiss it through
     * this field.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_automatic_message);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mAEditMessagePresenter = new EditMessagePresenterImpl();
        mAEditMessagePresenter.attach(this);
        mAEditMessagePresenter.onCreate(null);
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mGroupId stays 0 if the intent has no groupId extra; it is passed to every load, delete
        // and started screen.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mGroupId = mIntent.getIntExtra("groupId", 0);
        }
        mEditAutomaticMessageAdapetr = new EditAutomaticMessageAdapetr(this, mEditMessageBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mEditAutomaticMessageAdapetr);
        mEditAutomaticMessageAdapetr.setOnItemClickListener(new EditAutomaticMessageAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Click type 2 opens the entry in the editor matching its msgType: TEXT entries go
                // to AddTextMessageActivity with the whole bean (so it saves), ARTICLE entries to
                // the article screen with the message id. Any other click type opens the delete
                // prompt for that position.
                if (type == 2) {
                    if ("TEXT".equals(mEditMessageBeans.get(position).getMsgType())) {
                        Intent mIntent = new Intent(EditAutomaticMessageActivity.this, AddTextMessageActivity.class);
                        mIntent.putExtra("bean", (Serializable) mEditMessageBeans.get(position));
                        mIntent.putExtra("groupId", mGroupId);
                        startActivity(mIntent);
                    } else if ("ARTICLE".equals(mEditMessageBeans.get(position).getMsgType())) {
                        Intent mIntent = new Intent(EditAutomaticMessageActivity.this, AeticleMessageActivity.class);
                        mIntent.putExtra("groupId", mGroupId);
                        mIntent.putExtra("msgId", mEditMessageBeans.get(position).getId());
                        startActivity(mIntent);
                    } else if ("QSA".equals(mEditMessageBeans.get(position).getMsgType())) {

                    }
                } else {
                    showDialog(EditAutomaticMessageActivity.this, position);
                }


            }
        });
    }

    /**
     * Loading here rather than in onCreate covers both the first start and every return from an
     * editor screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAEditMessagePresenter != null) {
            mAEditMessagePresenter.loadData(mGroupId);
        }
    }

    /**
     * Add button: fetches the message types first; the popup opens only when setMsgTypeData
     * receives a non-empty list.
     */
    @OnClick({R.id.tv_add_news})
    public void onViewClicked() {
        if (mAEditMessagePresenter != null) {
            mAEditMessagePresenter.loadcheckInMsgType();
        }
    }

    /**
     * Clears the shared list first. A null or empty result shows the no-data layout instead of the
     * list; otherwise the rows are copied in and the add controls are hidden at three or more
     * entries, so 3 rows hide them and 2 show them.
     */
    @Override
    public void setData(List<EditMessageBean> mDoctorGroupMessageBean) {
        mEditMessageBeans.clear();
        if (mDoctorGroupMessageBean != null) {
            if (mDoctorGroupMessageBean.size() == 0) {
                mContentPtrrv.setVisibility(View.GONE);
                mLinNoData.setVisibility(View.VISIBLE);
            } else {
                mContentPtrrv.setVisibility(View.VISIBLE);
                mLinNoData.setVisibility(View.GONE);
                mEditMessageBeans.addAll(mDoctorGroupMessageBean);
                if (mEditMessageBeans.size() >= 3) {
                    mTvAddNews.setVisibility(View.GONE);
                    mlinMessage.setVisibility(View.GONE);

                } else {
                    mTvAddNews.setVisibility(View.VISIBLE);
                    mlinMessage.setVisibility(View.VISIBLE);
                }
                mEditAutomaticMessageAdapetr.notifyDataSetChanged();
            }
        } else {
            mContentPtrrv.setVisibility(View.GONE);
            mLinNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartLoading(String text) {
        showLoading(this, text);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void saveSuccess() {

    }

    /**
     * After a delete the list is fetched again instead of edited locally, so setData rebuilds it
     * and re-checks the three-entry limit.
     */
    @Override
    public void deleteSuccess() {
        ToastUtils.show("删除成功");
        if (mAEditMessagePresenter != null) {
            mAEditMessagePresenter.loadData(mGroupId);
        }
    }

    @Override
    public void setMsgTypeData(List<CheckMsgTypeBean> mCheckMsgTypeBeans) {
        if (mCheckMsgTypeBeans != null && mCheckMsgTypeBeans.size() > 0) {
            initPopuwindow(mTvAddNews, mCheckMsgTypeBeans);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Dims the whole window to 30% opacity behind the popup; lighton restores full opacity.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds and shows the add-type popup at the bottom of the window. Type names are listed in
     * the same order as checkMsgTypeBeans, so a tapped position indexes straight back into that
     * list to read its flag.
     */
    private void initPopuwindow(View view, final List<CheckMsgTypeBean> checkMsgTypeBeans) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView mSelectRecyclerView = (RecyclerView) inflate.findViewById(R.id.select_RecyclerView);
        TextView mCancel = (TextView) inflate.findViewById(R.id.tv_cancle);
        LinearLayout mLin = (LinearLayout) inflate.findViewById(R.id.lin);
        // Tapping the layout lin dismisses the popup; the dismiss listener below then restores the
        // brightness.
        mLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                lighton();

            }
        });
        List<String> popText = new ArrayList<>();
        for (int i = 0; i < checkMsgTypeBeans.size(); i++) {
            popText.add(checkMsgTypeBeans.get(i).getName());
        }
        //设置样式
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        SelectPopwindowAdapetr mAdapter = new SelectPopwindowAdapetr(view.getContext(), popText);
        mSelectRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // TEXT opens an empty text editor, which therefore adds; ARTICLE opens the article
                // screen without a message id; QSA only toasts the type name. Each then closes the
                // popup, while any other flag leaves it open.
                switch (checkMsgTypeBeans.get(position).getFlag()) {
                    case "TEXT":
                        Intent mIntent = new Intent(EditAutomaticMessageActivity.this, AddTextMessageActivity.class);
                        mIntent.putExtra("groupId", mGroupId);
                        startActivity(mIntent);
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                    case "ARTICLE":
                        Intent mIntentArticle = new Intent(EditAutomaticMessageActivity.this, AeticleMessageActivity.class);
                        mIntentArticle.putExtra("groupId", mGroupId);
                        startActivity(mIntentArticle);
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                    case "QSA":
                        ToastUtils.show(checkMsgTypeBeans.get(position).getName());
                        mCustomPopWindow.dissmiss();
                        lighton();
                        break;
                }

            }
        });
        // Focusable, and touches outside dismiss it; each dismissal runs lighton so the window is
        // brightened again.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .setFocusable(true)
                .size(MATCH_PARENT, WRAP_CONTENT)//显示大小
                .setOutsideTouchable(false)//设置非PopupWindow区域是否可触摸
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                })
                .create();
        // Shown at the bottom with a y offset of 60, and the window is dimmed only after the popup
        // is up.
        mCustomPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 60);//显示位置
        lightoff();
    }

    /**
     * Confirms deleting the entry at position. The entry is read when the delete button is
     * pressed, and its msgType picks the type string sent with code 3; a type other than TEXT,
     * ARTICLE or QSA sends nothing. The result arrives in deleteSuccess.
     */
    private void showDialog(final Context context, final int position) {
        BchMaterialDialog.getInstance()
                .create(context)
                .content("确定删除吗？")
                .negativeText("取消")
                .positiveText("删除")
                .positiveColor(context.getResources().getColor(R.color.health_delete))
                .negativeColor(context.getResources().getColor(R.color.patient_new_color))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        EditMessageBean mEditMessageBean = mEditMessageBeans.get(position);
                        if ("TEXT".equals(mEditMessageBean.getMsgType())) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "TEXT", mEditMessageBean.getId());
                        } else if ("ARTICLE".equals(mEditMessageBeans.get(position).getMsgType())) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "ARTICLE", mEditMessageBean.getId());
                        } else if ("QSA".equals(mEditMessageBeans.get(position).getMsgType())) {
                            mASetUpMessagePresenter.deleteMessage(mGroupId, 3, "QSA", mEditMessageBean.getId());
                        }
                    }
                }).show();
    }
}
