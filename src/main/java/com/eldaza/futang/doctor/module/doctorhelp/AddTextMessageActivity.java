/*
 * Screen for writing or editing one text message inside a message group, capped at 300 characters.
 * The launching intent supplies the group id and, when editing, an existing EditMessageBean whose
 * title pre-fills the editor. A text watcher keeps a character counter current, trims over-long
 * input and refreshes the title-bar confirm button through isSend. Confirming hands the trimmed
 * text to the set-up presenter as an add or a save, and the presenter's success callbacks show a
 * toast and close the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;

public class AddTextMessageActivity extends BchBaseActivity implements ISetUpMessageView {

    @BindView(R.id.et_add_message)
    EditText mEtAddMessage;
    /**
     * Created and attached in initViews; add, save and delete all go through it, and its results
     * come back through the ISetUpMessageView methods below.
     */
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    /**
     * Group the message belongs to; stays 0 if the intent has no groupId extra.
     */
    private int mGroupId;
    /**
     * 提示文字的输入条数
     */
    @BindView(R.id.tv_nums)
    TextView tvNums;
    int nSelStart = 0;
    int nSelEnd = 0;
    /**
     * 编辑框的内容长度是否超过最大值
     */
    boolean nOverMaxLength = false;
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    /**
     * Non-null only when an existing message is being edited; it decides between addMessage and
     * saveMessage on confirm.
     */
    private EditMessageBean mEditMessageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text_message);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        // Sets the confirm button's starting state while the editor is still empty, so it starts
        // disabled and grey.
        isSend();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mGroupId = mIntent.getIntExtra("groupId", 0);
            mEditMessageBean = (EditMessageBean) mIntent.getSerializableExtra("bean");
            // The text watcher is only added further down, so setting the text here updates
            // neither the counter nor the button; both are done by hand next, counting the trimmed
            // length.
            if (mEditMessageBean != null) {
                mEtAddMessage.setText(mEditMessageBean.getTitle());
                isSend();
                tvNums.setText(mEtAddMessage.getText().toString().trim().length()+"/300");
            }
        }
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitleView.mRightTextTv.setText("确定");
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and only shows a toast. Otherwise the
                // trimmed text is sent with type TEXT: a new message passes 1 to addMessage, an
                // edit passes 2 plus the bean id to saveMessage.
                if (!TextUtils.isEmpty(mEtAddMessage.getText().toString().trim())) {
                    if (mEditMessageBean == null) {
                        mASetUpMessagePresenter.addMessage(mGroupId, 1, "TEXT", mEtAddMessage.getText().toString().trim(), 0, 0);
                    } else {
                        mASetUpMessagePresenter.saveMessage(mGroupId, 2, "TEXT", mEditMessageBean.getId(), mEtAddMessage.getText().toString().trim(), 0, 0);
                    }
                } else {
                    ToastUtils.show("消息不能为空");
                }
            }
        });
        mEtAddMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length before any trimming, so pasting up to 305
                // characters first writes 305/300.
                tvNums.setText(s.length() + "/300");
                isSend();
                int selectionStart = mEtAddMessage.getSelectionStart();
                int selectionEnd = mEtAddMessage.getSelectionEnd();
                /** 内容超过最大值时进行截取输入的内容并更新到编辑框中 */
                if (s.length() > 300) {
                    Toast.makeText(AddTextMessageActivity.this, "最多输入300字", Toast.LENGTH_SHORT).show();
                    // Removes the excess just before the cursor. Example: 305 characters with the
                    // cursor at 305 gives excess 5, so characters 300 to 305 go; with the cursor
                    // at 100 it removes 95 to 100. The delete re-enters this watcher with 300
                    // characters, which rewrites the counter as 300/300.
                    s.delete(Math.max(0, selectionEnd - (s.length() - 300)), Math.max(selectionEnd, s.length() - 300));
                    // setTextKeepState puts the trimmed text back while keeping the current
                    // selection.
                    mEtAddMessage.setTextKeepState(s);
                }
            }
        });
    }

    /**
     * Enables the confirm button in the highlight colour when the trimmed text is non-empty,
     * otherwise disables and greys it; called at start-up, after pre-fill and after every edit.
     */
    private void isSend() {
        if (mEtAddMessage.getText().toString().trim().length()>0){
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_new_color));
            mCommonTitleView.mRightTextTv.setEnabled(true);
        }else {
            mCommonTitleView.mRightTextTv.setEnabled(false);
            mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.health_dynamic_send));
        }
    }

    /**
     * Asks whether to save unsaved changes; the negative button finishes the activity.
     */
    private void showDialog(final Context context) {
        BchMaterialDialog.getInstance()
                .create(context)
                .content("修改内容未保存，是否保存返回?")
                .negativeText("取消")
                .positiveText("保存")
                .positiveColor(context.getResources().getColor(R.color.patient_new_color))
                .negativeColor(context.getResources().getColor(R.color.color_normal_text_black))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {

                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog) {
                finish();
            }
        }).show();
    }


    @Override
    public void onStartLoading(String text) {
        showLoading(this, text);

    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Presenter success callbacks: each shows its toast and finishes, returning to the screen that
     * opened this one.
     */
    @Override
    public void saveSuccess() {
        ToastUtils.show("修改成功");
        finish();

    }

    @Override
    public void addSuccess() {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.show("删除成功");
        finish();
    }

    /**
     * Lets the presenter reach this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
