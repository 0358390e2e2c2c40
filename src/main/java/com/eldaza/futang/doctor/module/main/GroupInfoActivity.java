/*
 * Shows the patients of one doctor group in a pull-to-refresh list and lets the doctor regroup a
 * patient from a dialog, with an AGroupInfoPresenter doing the data work and answering through the
 * IGroupInfoView callbacks. initViews reads the intent extras, attaches the presenter and wires
 * the list, and onResume starts a refresh that asks the presenter for the group's patients.
 * Long-pressing a row stores that patient's id and loads their current groups, and
 * setPatDoctorGroupData then opens a reusable dialog of group labels, a history-patient checkbox
 * and a field for a new group name. Confirming sends the selection with setPatGroup, while a new
 * name goes through addGroupData, onAddGroupSuccess and onGetGroupListSuccess. The dialog's steps
 * share the fields patId, isHistoryPatient, mGrouping and mSelectGroupingNameList.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.adapter.GroupInfoListAdapter;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.presenter.AGroupInfoPresenter;
import com.eldaza.futang.doctor.module.main.presenter.GroupInfoPresenterImpl;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.main.view.IGroupInfoView;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组患者页面
 */

public class GroupInfoActivity extends BchBaseActivity implements IGroupInfoView {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until then, which is why
     * initViews runs only after the bind.
     */
    @BindView(R.id.group_info_title)
    CommonTitleView mGroupInfoTitle;
    @BindView(R.id.group_info_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    private GroupInfoListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so setDataList must change its contents in
     * place rather than replace it.
     */
    private List<GroupInfoBean> mDataList = new ArrayList<>();
    /**
     * Group whose patients are listed; it defaults to 0 when the extra is absent and is sent with
     * every list request.
     */
    private int mGroupId = 0;
    private AGroupInfoPresenter mAGroupInfoPresenter;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onStartLoading(String msg) {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void initViews() {
        mGroupId = getIntent().getIntExtra("groupId", 0);
        // cisId defaults to 0; it is passed to the adapter and decides in hidePlaceholder whether
        // the search bar shows.
        cisId = getIntent().getIntExtra("cisId", 0);
        groupName = getIntent().getStringExtra("groupName");
        // A null or empty name leaves the title blank instead of showing "null".
        if (!TextUtils.isEmpty(groupName)) {
            mGroupInfoTitle.mMiddleTextTv.setText(groupName);
        } else {
            mGroupInfoTitle.mMiddleTextTv.setText("");
        }
        // attach comes before onCreate(null) so that the presenter already has this view when it
        // starts.
        mAGroupInfoPresenter = new GroupInfoPresenterImpl();
        mAGroupInfoPresenter.attach(this);
        mAGroupInfoPresenter.onCreate(null);

        // Paging starts disabled; setLoadMore turns it on only when the presenter reports more
        // data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.color.color_default_divider, 1));
        mAdapter = new GroupInfoListAdapter(mDataList, getActivity(),cisId);
        mAdapter.setOnItemLongClickListener(new GroupInfoListAdapter.OnItemLongClickListener() {
            @Override
            public void onClick(int pos) {
                // The long-pressed position indexes mDataList, which is the adapter's own list, so
                // it maps to the row shown; patId is kept because the later group submissions read
                // it from this field.
                patId=mDataList.get(pos).getPatId();
                if (mAGroupInfoPresenter != null) {
                    mAGroupInfoPresenter.loadPatGroupingData(patId);
                }
            }
        });
        refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down passes false and pull-up passes true, both for the same mGroupId.
                mAGroupInfoPresenter.getGroupInfoDateList(false, mGroupId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAGroupInfoPresenter.getGroupInfoDateList(true, mGroupId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Refreshes on every resume, the first one included, after a 500 ms delay, so
            // returning from search or another screen reloads the list.
            mContentPtrrv.doPullRefreshing(true, 500L);
        }
    }

    @Override
    public void setDataList(List<GroupInfoBean> mDataList) {
        // A null result is ignored and leaves the old rows in place; an empty list clears them.
        if (mDataList != null) {
            this.mDataList.clear();
            this.mDataList.addAll(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String msg) {
        if (mContentPtrrv != null) {
            // The msg argument is not used; the text is fixed, and the search bar is hidden while
            // there are no patients.
            mContentPtrrv.showPlaceholder(drawable, "当前分组无患者");
            linSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
            // The search bar shows only when cisId is 0 or less, so with cisId of 5 it stays
            // hidden even when patients exist.
            if (cisId>0){
                linSearch.setVisibility(View.GONE);
            }else {
                linSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        if (mContentPtrrv != null) {
            // The same flag drives both the "more data" state and scroll loading, so they never
            // disagree.
            mContentPtrrv.setHasMoreData(isLoadMore);
            mContentPtrrv.setScrollLoadEnabled(isLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both completions are called because either a pull-down or a pull-up may be the one
            // in progress.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    private CustomDialog mCustomGroupingDialog;
    private CollectFlowLayout mSelectGroupingFlowLayout;
    private EditText mEditGroupingText;
    private TextWatcher mGroupingTextWatcher;
    private ScrollView mDialogGroupingScroll;
    private List<CollectKeyValueBean> mSelectGroupingNameList = new ArrayList<>();
    /**
     * Cursor range of the new-group field, captured in afterTextChanged before any trimming.
     */
    int nGroupingSelStart = 0;
    int nGroupingSelEnd = 0;
    /**
     * 1 means a new group was added from the keyboard's Done key; 2 means it was added from the
     * "save" prompt, and onGetGroupListSuccess then also submits the patient's groups.
     */
    private int mGrouping = 1;
    private int cisId=0;

    @Override
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> patDoctorGroupBeanList) {
        // A null list opens no dialog at all.
        if (patDoctorGroupBeanList != null) {
            showGroupingDialog(patDoctorGroupBeanList);
        }
    }

    @Override
    public void setPatGroupingSuccess() {
        // The list refresh happens only when the dialog exists, which it does once a regroup has
        // been started from this screen.
        if (mCustomGroupingDialog != null) {
            mCustomGroupingDialog.dismiss();
            if (mContentPtrrv != null) {
                mContentPtrrv.doPullRefreshing(true, 500L);
            }
        }
    }

    @Override
    public void onAddGroupSuccess() {
        // After a group is created the full group list is fetched again so the dialog labels
        // include it.
        if (mAGroupInfoPresenter != null) {
            mAGroupInfoPresenter.loadGroupList();
        }
    }

    @Override
    public void onGetGroupListSuccess(List<GroupsBean> mGroupingList) {
        // Rebuilds the labels from the full group list and preselects the last entry. For example,
        // with groups A(1), B(2), C(3) and A selected before the reload, both A and C end up
        // selected.
        List<CollectKeyValueBean> allGroupingList = new ArrayList<>();
        if (mGroupingList != null && mGroupingList.size() > 0) {
            for (int i = 0; i < mGroupingList.size(); i++) {
                GroupsBean groupsBean = mGroupingList.get(i);
                CollectKeyValueBean mCollectKeyValueBean = new CollectKeyValueBean(groupsBean.getId(), groupsBean.getName());
                if (i == mGroupingList.size() - 1) {
                    mCollectKeyValueBean.isSelected = true;
                }
                allGroupingList.add(mCollectKeyValueBean);
            }

            // Ids the user had selected are collected before the list is rebuilt, so those choices
            // survive the reload.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < mSelectGroupingNameList.size(); i++) {
                CollectKeyValueBean collectKeyValueBean = mSelectGroupingNameList.get(i);
                if (collectKeyValueBean.isSelected) {
                    selectedList.add(collectKeyValueBean.id);
                }
            }
            for (int i = 0; i < allGroupingList.size(); i++) {
                CollectKeyValueBean allCollectKeyValueBean = allGroupingList.get(i);
                if (selectedList.contains(allCollectKeyValueBean.id)) {
                    allCollectKeyValueBean.isSelected = true;
                }
            }
            // Replaced in place because the flow layout's click listener indexes this same list by
            // position.
            mSelectGroupingNameList.clear();
            mSelectGroupingNameList.addAll(allGroupingList);
            if (mSelectGroupingFlowLayout != null) {
                // Index 6 matches the checkbox id, the seventh in the id array given to
                // CustomDialog.
                final CheckBox checkBoxHistoryPatient = (CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);
                // The last group is preselected, so the history flag is cleared as on any group choice.
                isHistoryPatient = 0;
                checkBoxHistoryPatient.setChecked(false);
                mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String label, boolean isSelected) {
                        mSelectGroupingNameList.get(position).isSelected = isSelected;
                        isHistoryPatient = 0;
                        checkBoxHistoryPatient.setChecked(false);
                    }
                });
            }
            // Posted so the scroll runs after the labels are laid out, bringing the newest group
            // into view.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
        // When the name was saved from the prompt (mGrouping 2), the dialog closes and the current
        // selection, the preselected new group included, is submitted for patId. This runs even
        // when the reloaded list was empty.
        if (mGrouping == 2 && mAGroupInfoPresenter != null && mSelectGroupingFlowLayout != null) {
            if (mCustomGroupingDialog != null) {
                if (mCustomGroupingDialog.isShowing()) {
                    mCustomGroupingDialog.dismiss();
                }
                List<String> selectList = mSelectGroupingFlowLayout.getSelectedList();
                mAGroupInfoPresenter.setPatGroup(patId, selectList, isHistoryPatient);
            }

        }

    }

    /**
     * 1 while the history checkbox is checked; any label click puts it back to 0.
     */
    private int isHistoryPatient = 0;

    /**
     * Bound to the main looper so the posted scroll calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int patId=0;
    /**
     * The dialog is built once and reused. Its views are fetched by position in getViews(), which
     * follows the order of the id array: 0 labels, 1 text field, 2 counter, 5 scroll view and 6
     * checkbox.
     */
    public void showGroupingDialog(List<PatDoctorGroupBean> selectGroupingList) {
        if (mCustomGroupingDialog == null) {
            mCustomGroupingDialog = new CustomDialog(getActivity(), R.layout.layout_medical_grouping_dialog_view,
                    new int[]{R.id.dialog_select_group_fl,
                            R.id.custom_label_edit, R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure,
                            R.id.dialog_scroll, R.id.checkBox_history_patient},
                    0, false, false, Gravity.CENTER);
        }
        if (!mCustomGroupingDialog.isShowing()) {
            mCustomGroupingDialog.show();
        }

        mSelectGroupingFlowLayout = (CollectFlowLayout) mCustomGroupingDialog.getViews().get(0).findViewById(R.id.dialog_select_group_fl);
        mEditGroupingText = (EditText) mCustomGroupingDialog.getViews().get(1).findViewById(R.id.custom_label_edit);
        // Clears text left over from an earlier showing of the reused dialog.
        mEditGroupingText.setText("");
        final TextView mTextView = (TextView) mCustomGroupingDialog.getViews().get(2).findViewById(R.id.tv_edit_num);
        mDialogGroupingScroll = (ScrollView) mCustomGroupingDialog.getViews().get(5).findViewById(R.id.dialog_scroll);
        final CheckBox checkBoxHistoryPatient = (CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);
        // Each showing starts scrolled to the top.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Set again on each showing, so the listener replaces the previous one rather than adding
        // another.
        mCustomGroupingDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog mCustomDialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mCustomGroupingDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // With an empty field the selection is submitted at once; with typed text
                        // the user is first asked whether to save it as a group.
                        String groupingText = mEditGroupingText.getText().toString().trim();
                        if (TextUtils.isEmpty(groupingText)) {
                            if (mSelectGroupingFlowLayout != null) {
                                mAGroupInfoPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                                mCustomGroupingDialog.dismiss();
                            }
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        } else {
                            showEditGroupDialog();
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        // Starts from the groups as the server reports them, where a selected value of 1 marks the
        // patient as already in that group.
        mSelectGroupingNameList.clear();
        if (selectGroupingList != null) {
            for (int i = 0; i < selectGroupingList.size(); i++) {
                PatDoctorGroupBean patDoctorGroupBean = selectGroupingList.get(i);
                if (patDoctorGroupBean.getSelected() == 1) {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(patDoctorGroupBean.getId(), patDoctorGroupBean.getName(), true));
                } else {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(patDoctorGroupBean.getId(), patDoctorGroupBean.getName(), false));
                }
            }
        }

        mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String label, boolean isSelected) {
                // Writes the new state back into the list that onGetGroupListSuccess later reads,
                // so a reload keeps the choice.
                mSelectGroupingNameList.get(position).isSelected = isSelected;
                isHistoryPatient = 0;
                if (isHistoryPatient == 0) {
                    checkBoxHistoryPatient.setChecked(false);
                } else {
                    checkBoxHistoryPatient.setChecked(true);
                }
            }

        });

        // The checkbox and the labels exclude each other: checking it clears every label, and
        // picking a label unchecks it.
        checkBoxHistoryPatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isHistoryPatient = 1;
                    if (mSelectGroupingFlowLayout != null) {
                        mSelectGroupingFlowLayout.selectNone();
                    }
                } else {
                    isHistoryPatient = 0;
                }
            }
        });
        // Runs after the listener is attached, so isHistoryPatient is reset to 0 on each showing.
        checkBoxHistoryPatient.setChecked(false);

        // The previous watcher is removed first; otherwise each showing would add another watcher
        // to the reused field.
        if (mGroupingTextWatcher != null) {
            mEditGroupingText.removeTextChangedListener(mGroupingTextWatcher);
        }
        mGroupingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of the 15 characters are left, for example "3" after 12
                // characters.
                mTextView.setText((15 - s.length()) + "");
                nGroupingSelStart = mEditGroupingText.getSelectionStart();
                nGroupingSelEnd = mEditGroupingText.getSelectionEnd();
                // Over 15 characters, the characters typed past 15 before the cursor are removed.
                // Editing s here calls this watcher again, which sets the counter back to "0".
                nGroupingOverMaxLength = s.length() > 15;
                if (nGroupingOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入15字", Toast.LENGTH_SHORT).show();
                    // With 17 characters and the cursor at 10 this deletes from max(0, 8) to
                    // max(10, 2), that is characters 8 and 9. With the cursor at 1 it deletes from
                    // 0 to 2 instead, the first two characters.
                    s.delete(Math.max(0, nGroupingSelEnd - (s.length() - 15)), Math.max(nGroupingSelEnd, s.length() - 15));
                    mEditGroupingText.setTextKeepState(s);
                }
            }
        };
        mEditGroupingText.addTextChangedListener(mGroupingTextWatcher);

        mEditGroupingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Done adds the group with mGrouping 1, so the reloaded list only updates the
                // labels and submits nothing.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String mEditTvStr = mEditGroupingText.getText().toString().trim();
                    if (TextUtils.isEmpty(mEditTvStr)) {
                        ToastUtils.show("请输入想要添加的内容");
                    } else {
                        if (mAGroupInfoPresenter != null) {
                            // The text is cleared only after being copied to mEditTvStr, and only
                            // when a presenter exists to receive it.
                            mEditGroupingText.setText("");
                            mGrouping = 1;
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                            mAGroupInfoPresenter.addGroupData(mEditTvStr, 1);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    boolean nGroupingOverMaxLength = false;

    /**
     * Choosing "save" creates the typed group with mGrouping set to 2, so the patient's groups are
     * submitted once the list reloads. Choosing "don't save" drops the text and submits the
     * current selection right away.
     */
    private void showEditGroupDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的分组尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog) {
                        if (mAGroupInfoPresenter != null) {
                            // The text is read before it is cleared on the next line, because the
                            // request needs it.
                            String mEditTvStr = mEditGroupingText.getText().toString().trim();
                            mEditGroupingText.setText("");
                            mGrouping = 2;
                            mAGroupInfoPresenter.addGroupData(mEditTvStr, 1);
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        }

                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                        // The grouping dialog is dismissed only if it is still showing, then the
                        // selection is submitted as in the empty-text case of confirm.
                        if (mAGroupInfoPresenter != null && mSelectGroupingFlowLayout != null) {
                            if (mCustomGroupingDialog.isShowing()) {
                                mCustomGroupingDialog.dismiss();
                            }
                            mAGroupInfoPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                        }

                    }
                })
                .show();
    }

    /**
     * Also empties the field, so closing the keyboard from cancel or confirm throws away any typed
     * group name.
     */
    public static void hideSoftKeyboard(Context context, EditText mEditText) {
        mEditText.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    @OnClick(R.id.lin_search)
    public void onViewClicked() {
        // Tapping the search bar opens SearchActivity; the list reloads on return through
        // onResume.
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * Returns this activity as the Context for the adapter, the dialogs and the toasts.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
