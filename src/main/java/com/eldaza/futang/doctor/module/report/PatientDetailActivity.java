/*
 * Shows one patient's detail screen as three swipeable tabs: visit records, patient chat and
 * service settings, each built for the patient id from the launching Intent. The chat fragment
 * sends the patient's name back through its callbacks, and the presenter answers through the
 * IPatientDetailView methods, which drive a grouping dialog, a chat-history web page and a
 * top-right action menu. The grouping dialog keeps its labels in mSelectGroupingNameList and is
 * rebuilt in place on every open or reload. Adding a group reloads the list, and mGrouping decides
 * whether that reload ends by saving the patient's groups. EventBus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.eldaza.futang.doctor.module.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.GroupMemberActivity;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.report.adapter.MedicalMoreAdapter;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;
import com.eldaza.futang.doctor.module.report.event.GuideEvent;
import com.eldaza.futang.doctor.module.report.fragment.MedicalRecordskFragment;
import com.eldaza.futang.doctor.module.report.fragment.RongPatientChatFragment;
import com.eldaza.futang.doctor.module.report.fragment.ServiceSettingsFragment;
import com.eldaza.futang.doctor.module.report.presenter.APatientDetailPresenter;
import com.eldaza.futang.doctor.module.report.presenter.PatientDetailPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientDetailView;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientDetailActivity extends BchBaseActivity implements RongPatientChatFragment.CallPatientInfoBackValue, RongPatientChatFragment.CallGroupBackValue, IPatientDetailView {

    /**
     * Pager pages in tab order: records, chat, settings. Indexes line up with titles and with the
     * tab positions styled in setTabView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab captions, one for each entry of fragments at the same index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Holder for the tab being styled. It is replaced on every tab selection callback, so it only
     * ever points at the last tab touched.
     */
    private ViewHolder holder;
    private MedicalRecordskFragment mMedicalRecordskFragment;
    private RongPatientChatFragment mRongPatientChatFragment;
    private ServiceSettingsFragment mServiceSettingsFragment;
    /**
     * Page shown first, read from the "status" extra. The value 0 is the records page.
     */
    private int mCurrentItem = 0;
    /**
     * Label layout inside the grouping dialog. It stays null until showGroupingDialog runs, which
     * is why the group-list callback checks it.
     */
    private CollectFlowLayout mSelectGroupingFlowLayout;
    private MedicalMoreAdapter medicalMoreAdapter;
    /**
     * Most recent "more" popup. A new one is built on each menu tap and dismissed by any item
     * click or an outside tap.
     */
    private CustomPopWindow mCustomMorePopWindow;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vct_mid_tv)
    TextView mTvTitle;
    @BindView(R.id.vct_left_iv)
    ImageView mIcleft;
    @BindView(R.id.tv_detail_invite)
    TextView mTvDetailInvite;
    @BindView(R.id.tv_pat_real_name_tips)
    TextView tvPatRealNameTips;

    private CommonPresenter mCommonPresenter;
    @BindView(R.id.image_group)
    ImageView imageGroup;
    /**
     * Top-right menu entries filled by initRightTopCtrlMenu. Slot 0 is always the favorite toggle,
     * which doCollectPatient replaces after a successful call.
     */
    final List<CollectKeyValueBean> list = new ArrayList<>();
    private int mPatId = 0;
    private ScrollView mDialogGroupingScroll;
    /**
     * Labels shown in the grouping dialog with their selected flags. It is cleared and refilled,
     * never replaced, because the flow layout callbacks index it by position.
     */
    private List<CollectKeyValueBean> mSelectGroupingNameList = new ArrayList<>();
    private EditText mEditGroupingText;
    private TextWatcher mGroupingTextWatcher;
    /**
     * Cursor range captured after each edit of the group name. It is used to cut overflow just
     * before the cursor.
     */
    int nGroupingSelStart = 0;
    int nGroupingSelEnd = 0;
    private CustomDialog mCustomGroupingDialog;
    /**
     * Set to 1 by the keyboard Done action and to 2 by the "save" button of the unsaved-input
     * prompt. onGetGroupListSuccess reads it to decide whether to save after reloading.
     */
    private int mGrouping = 1; //1,仅添加分组;2,添加分组后保存患者分组

    /**
     * True when the typed group name went past 15 characters on the latest edit.
     */
    boolean nGroupingOverMaxLength = false;

    private APatientDetailPresenter mAPatientDetailPresenter;
    /**
     * Patient id from the "patId" extra, 0 if absent. It is passed to all three fragments and to
     * the presenter's patient calls.
     */
    private int patId;              // 病人Id

    /**
     * Loaded from CommonSharePreference each time the dialog opens. Tapping any label clears it,
     * and checking the box sets it and deselects every label.
     */
    private int isHistoryPatient = 0;  //分组是否选择历史患者 0不选择,1选择

    /**
     * Chat session id from "KEY_IM_SESSION_ID", 0 if absent. It goes to the chat fragment and to
     * the chat-history request.
     */
    private int mImSessionId;

    private CommonApiService mCommonApiService;

    /**
     * Main-looper handler for scroll requests. They run on a later loop turn, after the label
     * layout has been rebuilt in the current one.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        // Binding must happen before initViews, which uses the bound views at once.
        ButterKnife.bind(this);

        // Lets guideEvent receive GuideEvent posts. onDestroy removes the registration.
        EventBus.getDefault().register(this);

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

        initViews();

    }

    @Override
    public void initViews() {
        // The toolbar arrow does the same as the system back key; see onBackPressed.
        mIcleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMedicalRecordskFragment != null && getActivity() != null) {
                    mMedicalRecordskFragment.SetVerificationDialog(getActivity());
                } else {
                    finish();
                }
            }
        });
        // The presenter is attached before any load call, so its results can come back through
        // this activity's view methods.
        mAPatientDetailPresenter = new PatientDetailPresenterImpl();
        mAPatientDetailPresenter.attach(this);
        mAPatientDetailPresenter.onCreate(null);
        mCommonPresenter = new CommonPresenterImpl(this);
        // Missing extras fall back to 0: patient id 0, the first tab and session 0.
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getIntExtra("patId", 0);
            mCurrentItem = intent.getIntExtra("status", 0);
            mImSessionId = intent.getIntExtra("KEY_IM_SESSION_ID", 0);
        }
        mMedicalRecordskFragment = MedicalRecordskFragment.newInstance(patId);
        mServiceSettingsFragment = ServiceSettingsFragment.newInstance(patId);
        mRongPatientChatFragment = RongPatientChatFragment.newInstance(patId, mImSessionId);
        fragments.add(mMedicalRecordskFragment);
        fragments.add(mRongPatientChatFragment);
        fragments.add(mServiceSettingsFragment);
        titles.add("就诊记录");
        titles.add("患者聊天");
        titles.add("服务设置");
        // A limit of 3 with three pages keeps every fragment alive while swiping, so no page loses
        // its state when it goes off screen.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Closes any keyboard left open by the page just left.
                if (viewPager != null) {
                    hideKeyboard(viewPager);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Pages come from the prebuilt list, so the pager shows the same fragment instances this
        // activity calls directly.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager creates one tab per page with the text from getPageTitle. setTabView
        // must follow it so that getTabAt finds those tabs.
        tabLayout.setupWithViewPager(viewPager);
        setTabView();

        // With a nonzero start page, the tab listener fires and restyles the chosen tab. With 0,
        // the styling set in setTabView stays.
        viewPager.setCurrentItem(mCurrentItem);

    }

    /**
     * Replaces each tab's content with a custom view. The first tab starts selected with its
     * underline shown. The others keep their underline INVISIBLE, so it still takes space, and
     * tv_accept is hidden on every tab.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_registration_line_item);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_registration_text.setText(titles.get(i).toString());

            holder.tab_registration_text.setTextSize(14);
            holder.tab_registration_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (i == 0) {
                holder.tab_registration_text.setSelected(true);
                holder.tv_accept.setVisibility(View.GONE);
            } else {
                holder.v_registration_line.setVisibility(View.INVISIBLE);
                holder.tv_accept.setVisibility(View.GONE);
            }
        }
        // Selecting a tab marks its text selected, shows its underline and moves the pager.
        // Unselecting reverses the text and underline state.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tab_registration_text.setSelected(true);
                holder.v_registration_line.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tab_registration_text.setSelected(false);
                holder.v_registration_line.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Runs on the main thread. Type 1 shows the guide unless the activity is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideEvent(GuideEvent response) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (response.type == 1) {
                showGuide();
            }
        }
    }

    /**
     * Covers the screen with an overlay that highlights the menu icon. The label plus a show count
     * of 1 has the guide library show it once for "patientDetail".
     */
    public void showGuide() {
        NewbieGuide.with(getActivity())
                .setLabel("patientDetail")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(imageGroup)
                        .setLayoutRes(R.layout.guide_patient_detail_3)
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .show();
    }

    @Override
    public void SendPatientInfoValue(String patName, String patRealNameTips) {
        if (!TextUtils.isEmpty(patName)) {
            if (mTvTitle != null) {
                mTvTitle.setText(patName);
            }
        }

        if(!TextUtils.isEmpty(patRealNameTips)){
            if(tvPatRealNameTips != null){
                tvPatRealNameTips.setText(patRealNameTips);
                tvPatRealNameTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * 设置患者分组数据
     */
    @Override
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> patDoctorGroupBeanList) {
        // A null list is ignored and no dialog opens.
        if (patDoctorGroupBeanList != null) {
            showGroupingDialog(patDoctorGroupBeanList);
        }
    }

    /**
     * 设定为此分组成功
     */
    @Override
    public void setPatGroupingSuccess() {
        // Closes the dialog and lets the records page react. Nothing happens if the dialog was
        // never created.
        if (mCustomGroupingDialog != null) {
            mCustomGroupingDialog.dismiss();
            if (mMedicalRecordskFragment != null) {
                mMedicalRecordskFragment.setPatGroupingSuccess();
            }
        }
    }

    /**
     * 添加分组成功
     */
    @Override
    public void onAddGroupSuccess() {
        // Reloads the groups so the new one appears. The result arrives in onGetGroupListSuccess.
        if (mAPatientDetailPresenter != null) {
            mAPatientDetailPresenter.loadGroupList();
        }
    }

    @Override
    public void onGetGroupListSuccess(List<GroupsBean> result) {
        List<CollectKeyValueBean> newGroupKeyValueList = new ArrayList();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                GroupsBean groupsBean = result.get(i);
                CollectKeyValueBean bean = new CollectKeyValueBean(groupsBean.getId(), groupsBean.getName());
                // 最后一个分组为新入分组, 故需自动被选中
                if (i == result.size() - 1 && isHistoryPatient == 0) {
                    bean.isSelected = true;
                }
                newGroupKeyValueList.add(bean);
            }

            // Ids are taken before the old list is cleared below.
            List<Integer> curSelectGroupIds = new ArrayList<>();
            for (int i = 0; i < mSelectGroupingNameList.size(); i++) {
                CollectKeyValueBean bean = mSelectGroupingNameList.get(i);
                if (bean.isSelected) {
                    curSelectGroupIds.add(bean.id);
                }
            }

            for (int i = 0; i < newGroupKeyValueList.size(); i++) {
                CollectKeyValueBean bean = newGroupKeyValueList.get(i);
                if (curSelectGroupIds.contains(bean.id)) {
                    bean.isSelected = true;
                }
            }

            // Refilled in place because the flow layout and its click callback refer to this same
            // list object.
            mSelectGroupingNameList.clear();
            mSelectGroupingNameList.addAll(newGroupKeyValueList);

            if (mSelectGroupingFlowLayout != null) {
                mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv,
                        mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                            @Override
                            public void onItemClick(int position, int id, String name, boolean isSelected) {
                                // Tapping a label turns history mode off and unchecks its box.
                                // View index 6 is the checkbox in the id order given to the
                                // CustomDialog constructor.
                                mSelectGroupingNameList.get(position).isSelected = isSelected;
                                isHistoryPatient = 0;
                                ((CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient)).setChecked(false);
                            }
                        });
            }

            // Scrolls to the bottom, where the newly added label appears.
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        // Mode 2 comes from the "save" prompt. Once the new group is listed and selected, the
        // dialog closes and the patient's groups are saved with the current selection. An empty
        // result skips the relabeling but still saves in this mode.
        if (mGrouping == 2) {
            if (mAPatientDetailPresenter != null) {
                if (mSelectGroupingFlowLayout != null && null != mCustomGroupingDialog) {
                    if (mCustomGroupingDialog.isShowing()) {
                        mCustomGroupingDialog.dismiss();
                    }
                    mAPatientDetailPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                }
            }
        }
    }

    @Override
    public void setOrderChatInfo(DoctorSessionChatInfo bean) {
        if (null != bean) {
            if (bean.orderDoctorId > 0) {
                Map<String, String> map = new HashMap<>();
                // Ids are sent as strings, and the doctor id is the stored user id.
                map.put("orderDoctorId", "" + bean.orderDoctorId);
                map.put("patId", "" + bean.patId);
                map.put("doctorid", CommonSharePreference.getUserId());
                mCommonPresenter.getPatAllChatHisUrl(map, new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        Intent intent = new Intent(PatientDetailActivity.this, WebActivity.class);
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
     * Creates the dialog once and reuses it, rebinding views and listeners on every call. The
     * order of ids in the array fixes the getViews() indexes: 0 labels, 1 input, 2 counter, 3
     * cancel, 4 confirm, 5 scroll, 6 checkbox.
     */
    public void showGroupingDialog(List<PatDoctorGroupBean> list) {
        if (mCustomGroupingDialog == null) {
            mCustomGroupingDialog = new CustomDialog(PatientDetailActivity.this, R.layout.layout_medical_grouping_dialog_view, new int[]{R.id.dialog_select_group_fl, R.id.custom_label_edit, R.id.tv_edit_num, R.id.tv_cancel,
                    R.id.tv_sure, R.id.dialog_scroll, R.id.checkBox_history_patient}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomGroupingDialog.isShowing()) {
            mCustomGroupingDialog.show();
        }
        mSelectGroupingFlowLayout = mCustomGroupingDialog.getViews().get(0).findViewById(R.id.dialog_select_group_fl);
        mEditGroupingText = mCustomGroupingDialog.getViews().get(1).findViewById(R.id.custom_label_edit);
        // Clears text left from the last open. This happens before the new watcher is attached, so
        // it does not show the overflow toast.
        mEditGroupingText.setText("");
        final TextView mTextView = mCustomGroupingDialog.getViews().get(2).findViewById(R.id.tv_edit_num);
        mDialogGroupingScroll = mCustomGroupingDialog.getViews().get(5).findViewById(R.id.dialog_scroll);

        final CheckBox checkBoxHistoryPatient = mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);

        // The scroll to the top is posted so it runs after the labels below are rebuilt.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        mCustomGroupingDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog configDialog, View v) {
                switch (v.getId()) {
                    // Cancel closes the dialog without saving. hideSoftKeyboard also clears the
                    // typed name.
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mCustomGroupingDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Confirming with an empty input saves the selected groups at once. With
                        // typed text, it first asks whether to save that text as a new group.
                        if (TextUtils.isEmpty(mEditGroupingText.getText().toString().trim())) {
                            if (mSelectGroupingFlowLayout != null) {
                                mAPatientDetailPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                                mCustomGroupingDialog.dismiss();
                            }
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        } else {
                            showEditGroupDialog();
                        }
                        break;
                }
            }
        });

        // Labels are rebuilt in server order. Only a selected value of 1 marks a group the patient
        // already belongs to.
        mSelectGroupingNameList.clear();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PatDoctorGroupBean bean = list.get(i);
                if (bean.getSelected() == 1) {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(bean.getId(), bean.getName(), true));
                } else {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(bean.getId(), bean.getName(), false));
                }

            }
        }
        // A label tap always leaves history mode off and the box unchecked, whatever the tap did
        // to the label.
        mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String name, boolean isSelected) {
                mSelectGroupingNameList.get(position).isSelected = isSelected;
                isHistoryPatient = 0;
                if (isHistoryPatient == 0) {
                    checkBoxHistoryPatient.setChecked(false);
                } else {
                    checkBoxHistoryPatient.setChecked(true);
                }
            }
        });

        // Checking the box clears every label. Unchecking only switches the mode off and leaves
        // the labels cleared.
        checkBoxHistoryPatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isHistoryPatient = 1;
                    if (mSelectGroupingFlowLayout != null) {
                        mSelectGroupingFlowLayout.selectNone();
                    }
                } else {
                    isHistoryPatient = 0;
                }
            }
        });

        // The stored preference decides the starting mode. setChecked fires the listener only when
        // the state changes, so the explicit selectNone covers a box that was already checked.
        isHistoryPatient = CommonSharePreference.getHistoryType();

        if (isHistoryPatient == 0) {
            checkBoxHistoryPatient.setChecked(false);
        } else {
            checkBoxHistoryPatient.setChecked(true);
            mSelectGroupingFlowLayout.selectNone();
        }

        // Removes the watcher from the last open so repeated opens do not stack watchers on the
        // reused input.
        if (mGroupingTextWatcher != null) {
            mEditGroupingText.removeTextChangedListener(mGroupingTextWatcher);
        }
        mGroupingTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows characters left out of 15. For example, 12 typed shows 3, and
                // 17 typed briefly shows -2 before the trim.
                mTextView.setText("" + (15 - s.length()));
                nGroupingSelStart = mEditGroupingText.getSelectionStart();
                nGroupingSelEnd = mEditGroupingText.getSelectionEnd();
                nGroupingOverMaxLength = s.length() > 15;
                // Example: 17 characters with the cursor at 17 gives delete(15, 17). With the
                // cursor at 10 it gives delete(8, 10), removing the two characters before the
                // cursor. Either way 15 remain.
                if (nGroupingOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入15字", Toast.LENGTH_SHORT).show();
                    // Deleting from the Editable inside afterTextChanged calls this watcher again
                    // with the shorter text, so the toast shows once and the counter is refreshed
                    // on the second pass. The characters removed are those past 15 just before the
                    // cursor, and setTextKeepState keeps the cursor where it was.
                    s.delete(Math.max(0, nGroupingSelEnd - (s.length() - 15)), Math.max(nGroupingSelEnd, s.length() - 15));
                    mEditGroupingText.setTextKeepState(s);
                }
            }
        };
        mEditGroupingText.addTextChangedListener(mGroupingTextWatcher);

        mEditGroupingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action adds a non-blank name as a new group with mGrouping 1,
                // so the reload only refreshes the labels. Blank input gets a prompt toast, and
                // the action is still consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String content = mEditGroupingText.getText().toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请输入想要添加的内容");
                        return true;
                    }
                    if (mAPatientDetailPresenter != null) {
                        mEditGroupingText.setText("");
                        mGrouping = 1;
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mAPatientDetailPresenter.addGroupData(content, 1);
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Prompts about an unsaved typed name. "Save" adds it with mGrouping 2, so the patient's
     * groups are saved only after onGetGroupListSuccess has listed and selected the new group.
     * "Don't save" closes both dialogs and saves the current selection without the new name.
     */
    private void showEditGroupDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的分组尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mAPatientDetailPresenter != null) {
                            // The text is read before the next line clears it.
                            String content = mEditGroupingText.getText().toString().trim();
                            mEditGroupingText.setText("");
                            mGrouping = 2;
                            mAPatientDetailPresenter.addGroupData(content, 1);
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        }

                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
                if (mAPatientDetailPresenter != null) {
                    if (mSelectGroupingFlowLayout != null) {
                        if (mCustomGroupingDialog.isShowing()) {
                            mCustomGroupingDialog.dismiss();
                        }
                        mAPatientDetailPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                    }
                }

            }
        }).show();
    }

    @Override
    public void initRightTopCtrlMenu(DoctorSessionChatInfo bean) {
        if (null == bean) return;
        list.clear();
        //0:收藏患者  1：取消收藏
        if (0 == bean.collected) {
            list.add(new CollectKeyValueBean(0, "收藏患者"));
        } else {
            list.add(new CollectKeyValueBean(1, "取消收藏"));
        }
        if (2 == bean.sessionType) {
            list.add(new CollectKeyValueBean(2, "团队成员"));
        }
        list.add(new CollectKeyValueBean(6, "查看聊天记录"));

        // The listener captures bean, so the popup uses the values from the latest call.
        imageGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMoreWindow(imageGroup, list, bean.serviceOrderId, bean.targetId, bean.chatStatus, -100, bean.patId, bean.sessionId);
            }
        });
    }

    @Override
    protected void onPause() {
        // Hides the keyboard using the toolbar icon's window token, which belongs to the same
        // window as the pages.
        super.onPause();
        if (mIcleft != null)
            hideKeyboard(mIcleft);
    }

    /**
     * Works with any view attached to the window and does nothing if the input service is
     * unavailable.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clears the field as well as hiding the keyboard, so every caller also discards the typed
     * name.
     */
    public static void hideSoftKeyboard(Context context, EditText mEditText) {
        mEditText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Builds a new popup on each call. Item clicks dispatch on the entry's id rather than its
     * position, then dismiss the popup.
     */
    private void initPopMoreWindow(final View view, final List<CollectKeyValueBean> list, final String orderId, final String targetId, final int InqStatus, final int mControlType, final int patId, final int sessionId) {
        View contentView = LayoutInflater.from(PatientDetailActivity.this).inflate(R.layout.view_detail_more_popwindow, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.more_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PatientDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        medicalMoreAdapter = new MedicalMoreAdapter(list, PatientDetailActivity.this);
        medicalMoreAdapter.setOnItemClickListener(new MedicalMoreAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // Favorite and unfavorite map to ctrlType 1 and 2 in doCollectPatient.
                switch (list.get(position).id) {
                    case 0:
                        doCollectPatient(1, patId);
                        break;
                    case 1:
                        doCollectPatient(2, patId);
                        break;
                    case 2:
                        Intent intent = new Intent(PatientDetailActivity.this, GroupMemberActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("group_id", targetId);
                        intent.putExtra("inqStatus", InqStatus);
                        intent.putExtra("controlType", mControlType);
                        intent.putExtra("KEY_IM_SESSION_ID", sessionId);
                        startActivity(intent);
                        break;
                    case 3:
                        if (mAPatientDetailPresenter != null) {

                            mAPatientDetailPresenter.loadPatGroupingData(patId);
                        }
                        break;
                    case 6:
                        //聊天记录
                        if (mAPatientDetailPresenter != null) {
                            mAPatientDetailPresenter.loadDoctorSessionChatInfo(patId, mImSessionId);
                        }
                        break;
                }
                mCustomMorePopWindow.dissmiss();
            }
        });
        recyclerView.setAdapter(medicalMoreAdapter);

        // Tapping the container outside the list closes the popup.
        LinearLayout linearLayout = contentView.findViewById(R.id.lin);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomMorePopWindow.dissmiss();
            }
        });
        mCustomMorePopWindow = new CustomPopWindow.PopupWindowBuilder(PatientDetailActivity.this)
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
        mCustomMorePopWindow.show(view, 50, 0);

    }

    /**
     * 收藏/取消收藏 患者
     */
    public void doCollectPatient(final int type, int patId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("entityType", "1");
        if (type == 2) {
            params.put("hospId", "0");
        }
        params.put("entityId", "" + patId);
        params.put("ctrlType", String.valueOf(type));
        mCommonApiService.collectPatient(params)
                .compose(this.<BasicResponse>bindToLifecycle())
                .compose(setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading indicator starts on subscribe and stops in onComplete.
                        // onBadServer calls onComplete itself, so server errors also clear it.
                        onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (1 == type) {
                            Toast.makeText(PatientDetailActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
                            // The size check covers a favorite call made before the menu was
                            // filled.
                            if (list.size() > 0) {
                                list.set(0, new CollectKeyValueBean(1, "取消收藏"));
                            }
                        } else {
                            Toast.makeText(PatientDetailActivity.this, "收藏已取消", Toast.LENGTH_LONG).show();
                            if (list.size() > 0) {
                                list.set(0, new CollectKeyValueBean(0, "收藏患者"));
                            }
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
                        onStopLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no more events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if (mMedicalRecordskFragment != null && getActivity() != null) {
            mMedicalRecordskFragment.SetVerificationDialog(getActivity());
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Finds the text, underline and accept views inside one tab's custom view. A new holder is
     * created each time, and nothing is stored on the tab.
     */
    class ViewHolder {
        TextView tab_registration_text;
        View v_registration_line;
        TextView tv_accept;

        public ViewHolder(View v) {
            tab_registration_text = (TextView) v.findViewById(R.id.tab_registration_text);
            v_registration_line = v.findViewById(R.id.v_registration_line);
            tv_accept = v.findViewById(R.id.tv_accept);
        }
    }


}
