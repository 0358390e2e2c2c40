/*
 * Shows one patient's service settings: a profile header, a status row for follow-up reply limits,
 * an invitation row, and the list of priced service packages. The presenter is created and
 * attached in onCreateView and reports back through the view interface: loadServiceData leads to
 * setData, and loadReplyTimesData leads to setCheckInFeeChargeTypeData, which opens the
 * reply-limit dialog. Service data is reloaded on resume, when the page becomes visible, and after
 * an invitation or fee change succeeds, so the screen always reflects the server after each
 * action. The patient id is read from the arguments in onCreate, before any view exists, and is
 * used in every presenter call.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.report.IndividualPriceChangeActivity;
import com.eldaza.futang.doctor.module.report.adapter.ServicePriceAdapter;
import com.eldaza.futang.doctor.module.report.bean.CheckInFeeBean;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;
import com.eldaza.futang.doctor.module.report.presenter.APatientServiceSettingsPresenter;
import com.eldaza.futang.doctor.module.report.presenter.PatientDetailServiceSettingsImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientServiceSettingsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 服务设置界面（患者信息）
 */
public class ServiceSettingsFragment extends Fragment implements IPatientServiceSettingsView {

    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView, so these views are
     * usable only while a view exists.
     */
    @BindView(R.id.mine_avatar_iv)
    CircleImageView mineAvatarIv;
    @BindView(R.id.tv_patName)
    TextView mTvPatName;
    @BindView(R.id.image_Gender)
    ImageView mImageGender;
    @BindView(R.id.tv_patAge)
    TextView mTvPatAge;
    @BindView(R.id.tv_patArea)
    TextView mTvPatArea;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.relative_status)
    RelativeLayout mRelativeStatus;
    @BindView(R.id.recycler_Price_Change)
    RecyclerView mRecyclerPriceChange;
    @BindView(R.id.invitation_report_lin)
    LinearLayout invitationReportLin;
    @BindView(R.id.tv_invite_status)
    TextView tvInviteStatus;
    /**
     * Stays 0 when the fragment has no arguments; that 0 is still passed to every presenter call.
     */
    private int patId;
    private Unbinder unbinder;
    /**
     * Rebuilt for each new view in initLoadingDialog, against the activity current at that time.
     */
    private LoadingView loading;

    private APatientServiceSettingsPresenter mAPatientServiceSettingsPresenter;
    /**
     * Latest non-null data from setData. Both click handlers do nothing while it is null, so taps
     * made before the first load are ignored.
     */
    private PatientServiceBean mPatientServiceBean;
    /**
     * Built lazily in showStatusDialog and reused between shows; cleared in onDestroyView so a
     * later view builds a fresh dialog.
     */
    private CustomDialog mCustomChangeDialog;

    /**
     * Keeps the id in the arguments bundle, so it is restored with the fragment and read again in
     * onCreate.
     */
    public static ServiceSettingsFragment newInstance(int patId) {
        Bundle args = new Bundle();
        args.putInt("patId", patId);
        ServiceSettingsFragment fragment = new ServiceSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_settings, container, false);
        // Binding must come before initView, because initView already uses mRecyclerPriceChange.
        unbinder = ButterKnife.bind(this, view);
        // Runs on every view creation, so each new view gets its own presenter instance.
        initView();
        initLoadingDialog();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before onCreateView, so patId is set before the first load is requested.
            patId = getArguments().getInt("patId", 0);
        }
    }

    private void initView() {
        // The presenter has to exist before onResume and setUserVisibleHint, which rely on it to
        // load data.
        mAPatientServiceSettingsPresenter = new PatientDetailServiceSettingsImpl();
        mAPatientServiceSettingsPresenter.attach(this);
        mAPatientServiceSettingsPresenter.onCreate(null);
        // Turns off the list's own nested scrolling, so the list moves with its scrolling parent.
        mRecyclerPriceChange.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null until onCreateView has run, so this check skips loading when there
        // is no view yet.
        if (mAPatientServiceSettingsPresenter != null) {
            mAPatientServiceSettingsPresenter.loadServiceData(patId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mAPatientServiceSettingsPresenter != null) {
            mAPatientServiceSettingsPresenter.loadServiceData(patId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing open dialogs here keeps their windows from outliving the view they belong to.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (mCustomChangeDialog != null) {
            if (mCustomChangeDialog.isShowing()) {
                mCustomChangeDialog.dismiss();
            }
            // Clearing the reference makes the next showStatusDialog build a new dialog instead of
            // reusing the old one.
            mCustomChangeDialog = null;
        }
        // Releases the ButterKnife bindings. After this, view fields must not be touched until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick({R.id.relative_status, R.id.invitation_report_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_status:
                //修改回复时间上限
                if (mPatientServiceBean != null) {
                    // A followUpEnable of 0 only shows the not-checked-in toast. Any other value
                    // requests the reply-time options, which come back through
                    // setCheckInFeeChargeTypeData.
                    if (mPatientServiceBean.getFollowUpEnable() == 0) {
                        ToastUtils.show("该患者尚未报到");
                    } else {
                        if (mAPatientServiceSettingsPresenter != null) {
                            mAPatientServiceSettingsPresenter.loadReplyTimesData(patId);
                        }
                    }
                }
                break;

            case R.id.invitation_report_lin:
                //邀请
                if (mPatientServiceBean != null) {
                    String messageTitle = "确认邀请该患者向您报到？";
                    // A userPlatform of 1 swaps the confirmation text for one saying the
                    // invitation will go out as a text message. Every other value keeps the
                    // default prompt.
                    if (mPatientServiceBean.getUserPlatform() == 1) {
                        messageTitle = "该患者尚未下载注册示例健康官方APP，该邀请将以短信形式发送";
                    }
                    BchMaterialDialog.getInstance()
                            .create(getActivity())
                            .title(messageTitle)
                            .negativeText("取消")
                            .positiveText("发送邀请")
                            .setCanceledOnTouchOutside(false)
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    if (mAPatientServiceSettingsPresenter != null) {
                                        // If the invitation succeeds, the presenter calls
                                        // inviteSuccess, which reloads the data so the invitation
                                        // badge updates.
                                        mAPatientServiceSettingsPresenter.acceptInvite(patId);
                                    }
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onStartLoading(String messge) {
        // The message is passed on, but showLoading never shows it.
        showLoading(messge);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    public void showLoading(String messge) {
        // Does nothing without a dialog or while the activity is finishing, so a late callback
        // cannot show a window on a closing activity.
        if (loading != null && getActivity() != null && !getActivity().isFinishing()) {
            if (!loading.isShowing()) {
                // A dim amount of 0 leaves the screen behind the spinner undimmed.
                loading.getWindow().setDimAmount(0);
                loading.show();
            }
        }
    }

    public void stopLoading() {
        if (loading != null && getActivity() != null && !getActivity().isFinishing()) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void setData(final PatientServiceBean patientServiceBean) {
        // A null result keeps the previous bean and views. A result arriving without a view is
        // ignored.
        if (patientServiceBean == null || getView() == null) {
            return;
        }
        // Stored before the views are filled in, so the click handlers and the price listener read
        // these values.
        this.mPatientServiceBean = patientServiceBean;
        //设置患者信息
        mTvPatName.setText(patientServiceBean.getPatName());
        mTvPatAge.setText(patientServiceBean.getAge());
        mTvPatArea.setText(patientServiceBean.getCheckInTime());
        // If the avatar load fails, the default patient avatar is shown instead.
        Glide.with(getActivity()).load(patientServiceBean.getAvatar())
                .error(R.mipmap.ic_patient_default_avatar)
                .into(mineAvatarIv);
        // A gender of 0 shows the male icon; any other value shows the female icon.
        if (patientServiceBean.getGender() == 0) {
            mImageGender.setBackgroundResource(R.mipmap.ic_man);
        } else {
            mImageGender.setBackgroundResource(R.mipmap.ic_woman);
        }

        //服务设置
        if (patientServiceBean.getFollowUpEnable() == 0) {
            // With follow-up disabled the status row is hidden, so it cannot be tapped until a
            // reload turns it back on.
            mRelativeStatus.setVisibility(View.GONE);
        } else {
            mRelativeStatus.setVisibility(View.VISIBLE);
        }

        // The invitation row is shown only when inviteShow is 1. Status 1 shows "not invited", 2
        // shows "invited", and 3 shows "checked in". For 2 and 3 the selected flag picks the state
        // of the shared selector background. Any other status keeps the badge's previous text and
        // background.
        if (1==patientServiceBean.getInviteShow()) {
            invitationReportLin.setVisibility(View.VISIBLE);
            tvInviteStatus.setVisibility(View.VISIBLE);
            if (patientServiceBean.getInvitedStatus() == 1) {
                tvInviteStatus.setText("未邀请");
                tvInviteStatus.setBackgroundResource(R.drawable.shape_patient_invite_yellow1);
            } else if (patientServiceBean.getInvitedStatus() == 2) {
                tvInviteStatus.setText("已邀请");
                tvInviteStatus.setBackgroundResource(R.drawable.selector_questioning_tv_bg);
                tvInviteStatus.setSelected(false);
            } else if (patientServiceBean.getInvitedStatus() == 3) {
                tvInviteStatus.setText("已报到");
                tvInviteStatus.setBackgroundResource(R.drawable.selector_questioning_tv_bg);
                tvInviteStatus.setSelected(true);
            }
        }else{
            invitationReportLin.setVisibility(View.GONE);
        }

        // If revisit info is missing, the status tag keeps whatever text and visibility it had
        // before.
        PatientServiceBean.RevisitInfoBean revisitInfoBean = patientServiceBean.getRevisitInfo();
        if (revisitInfoBean != null) {
            //设置健康情况标签
            if (!TextUtils.isEmpty(revisitInfoBean.getTag())) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(revisitInfoBean.getTag());
                // Statuses 1 and 3 get grey text and 2 and 4 get green text. Any other status
                // keeps the previous colour.
                if (1 == revisitInfoBean.getStatus()) {
                    mTvStatus.setTextColor(Color.parseColor("#BFBFBF"));
                } else if (2 == revisitInfoBean.getStatus()) {
                    mTvStatus.setTextColor(Color.parseColor("#8BC34A"));
                } else if (3 == revisitInfoBean.getStatus()) {
                    mTvStatus.setTextColor(Color.parseColor("#BFBFBF"));
                } else if (4 == revisitInfoBean.getStatus()) {
                    mTvStatus.setTextColor(Color.parseColor("#8BC34A"));
                }
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
        }
        //设置标准设置
        if (patientServiceBean.getPrices() != null) {
            // A new adapter is built for each non-null price list. When the prices are null, the
            // previous adapter and its rows stay in place.
            ServicePriceAdapter servicePriceAdapter = new ServicePriceAdapter(getActivity(),
                    patientServiceBean.getPrices());

            servicePriceAdapter.setOnItemClickListener(new ServicePriceAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The enable flag and name come from the latest bean. The package id comes
                    // from the list this adapter was built from, so the position always indexes
                    // that list.
                    if (mPatientServiceBean != null) {
                        // A changePriceEnable of 0 only shows the not-checked-in toast. Otherwise
                        // the price-change screen opens with the patient id, package id and name.
                        if (mPatientServiceBean.getChangePriceEnable() == 0) {
                            ToastUtils.show("该患者尚未报到");
                        } else {
                            Intent intent = new Intent(getActivity(), IndividualPriceChangeActivity.class);
                            intent.putExtra("patId", patId);
                            intent.putExtra("packageId", patientServiceBean.getPrices().get(position).getPackageId());
                            intent.putExtra("patName", mPatientServiceBean.getPatName());
                            startActivity(intent);
                        }
                    }

                }
            });
            mRecyclerPriceChange.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerPriceChange.setAdapter(servicePriceAdapter);
        }
    }

    @Override
    public void inviteSuccess() {
        // Reloads the data so the invitation row shows the new status from the server.
        if (mAPatientServiceSettingsPresenter != null) {
            mAPatientServiceSettingsPresenter.loadServiceData(patId);
        }
    }

    @Override
    public void setCheckInFeeChargeTypeData(CheckInFeeBean checkInFeeBeans) {
        // Null results are ignored, so no dialog opens.
        if (checkInFeeBeans != null) {
            showStatusDialog(checkInFeeBeans);
        }
    }

    @Override
    public void setPatFeeChargeSuccess() {
        // Reloads the data after a successful fee change so the page shows the new settings.
        if (mAPatientServiceSettingsPresenter != null) {
            mAPatientServiceSettingsPresenter.loadServiceData(patId);
        }
    }


    private void initLoadingDialog() {
        // Uses getActivity(), so it depends on the fragment being attached when the view is
        // created.
        loading = new LoadingView(getActivity(), R.style.CustomDialog);
    }

    /**
     * 修改留言回复时间弹框
     */
    public void showStatusDialog(final CheckInFeeBean checkInFeeBeans) {
        // The lookups below read getViews() by position and then call findViewById with the same
        // id, so the order of this id array must match those indexes (0 time tags through 7
        // confirm).
        if (null == mCustomChangeDialog) {
            mCustomChangeDialog = new CustomDialog(getActivity(), R.layout.layout_service_setting_dialog_view, new int[]{R.id.dialog_select_time_fl,
                    R.id.time_edit, R.id.dialog_select_num_fl, R.id.num_edit, R.id.tv_titleLabel, R.id.tv_subTitleLabel, R.id.tv_cancel, R.id.tv_sure},
                    0,
                    false, false,
                    Gravity.CENTER);
        }

        // Shows the dialog first, then fills its views with this call's data, so a reused dialog
        // is refreshed each time.
        if (!mCustomChangeDialog.isShowing()) {
            mCustomChangeDialog.show();
        }

        final CollectFlowLayout mSelectTimeFl = mCustomChangeDialog.getViews().get(0).findViewById(R.id.dialog_select_time_fl);//天数
        final EditText mEditTimeText = mCustomChangeDialog.getViews().get(1).findViewById(R.id.time_edit);//天数标签
        // A positive custom time is put in the field with the cursor at the end. Zero or a
        // negative value leaves the field as it is.
        if (checkInFeeBeans.getCustomTime() > 0) {
            mEditTimeText.setText(checkInFeeBeans.getCustomTime() + "");
            mEditTimeText.setSelection(mEditTimeText.getText().toString().trim().length());
        }
        final CollectFlowLayout mSelectNumFl = mCustomChangeDialog.getViews().get(2).findViewById(R.id.dialog_select_num_fl);//条数
        final EditText mEditNumText = mCustomChangeDialog.getViews().get(3).findViewById(R.id.num_edit);//条数标签
        TextView tv_titleLabel = mCustomChangeDialog.getViews().get(4).findViewById(R.id.tv_titleLabel);//title手动控制文案显示
        TextView tv_subTitleLabel = mCustomChangeDialog.getViews().get(5).findViewById(R.id.tv_subTitleLabel);//subTitle手动控制文案显示
        // The title and subtitle are replaced only when the server sends non-empty text; otherwise
        // the current text stays.
        if (!TextUtils.isEmpty(checkInFeeBeans.getTitleLabel())) {
            tv_titleLabel.setText(checkInFeeBeans.getTitleLabel());
        }
        if (!TextUtils.isEmpty(checkInFeeBeans.getSubTitleLabel())) {
            tv_subTitleLabel.setText(checkInFeeBeans.getSubTitleLabel());
        }
        if (checkInFeeBeans.getCustomNum() > 0) {
            mEditNumText.setText(checkInFeeBeans.getCustomNum() + "");
            mEditNumText.setSelection(mEditNumText.getText().toString().trim().length());
        }
        // Converts the server tags to label beans. A selected value of 0 gives an unchecked label,
        // and any other value gives a checked one.
        List<CollectKeyValueBean> selectTimes = new ArrayList<CollectKeyValueBean>();
        List<CollectKeyValueBean> labelNums = new ArrayList<CollectKeyValueBean>();
        for (int i = 0; i < checkInFeeBeans.getTimeTags().size(); i++) {
            CheckInFeeBean.TimeTagsBean timeTagsBean = checkInFeeBeans.getTimeTags().get(i);
            if (timeTagsBean.getSelected() == 0) {
                selectTimes.add(new CollectKeyValueBean(timeTagsBean.getId(), timeTagsBean.getName(), false));
            } else {
                selectTimes.add(new CollectKeyValueBean(timeTagsBean.getId(), timeTagsBean.getName(), true));
            }
        }
        for (int i = 0; i < checkInFeeBeans.getNumTags().size(); i++) {
            CheckInFeeBean.NumTagsBean timeTagsBean = checkInFeeBeans.getNumTags().get(i);
            if (timeTagsBean.getSelected() == 0) {
                labelNums.add(new CollectKeyValueBean(timeTagsBean.getId(), timeTagsBean.getName(), false));
            } else {
                labelNums.add(new CollectKeyValueBean(timeTagsBean.getId(), timeTagsBean.getName(), true));
            }
        }
        //回复时长
        mSelectTimeFl.setRadioChoice(true);
        // Single choice among the time tags. Tapping a tag clears the custom time field, so a
        // preset and a typed value are never both active.
        mSelectTimeFl.setFlowLayoutOnLabel(R.layout.view_change_price_item_tv, selectTimes, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String text, boolean isChecked) {
                mEditTimeText.setText("");
            }
        });
        //回复条数
        mSelectNumFl.setRadioChoice(true);
        // The count tags follow the same rule: tapping one clears the custom count field.
        mSelectNumFl.setFlowLayoutOnLabel(R.layout.view_change_price_item_tv, labelNums, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String text, boolean isChecked) {
                mEditNumText.setText("");
            }
        });
        // Runs after the labels are laid out, so a saved custom value overrides any tag the server
        // marked as selected.
        if (checkInFeeBeans.getCustomTime() > 0) {
            mSelectTimeFl.selectNone();
        }
        if (checkInFeeBeans.getCustomNum() > 0) {
            mSelectNumFl.selectNone();
        }
        // Added after the prefill, so filling the fields above does not trigger it. Typing any
        // text clears the time tag selection; clearing the field leaves the tags as they are.
        mEditTimeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mSelectTimeFl.selectNone();
                }
            }
        });
        // Works the same way for the count: non-empty input clears the count tag selection.
        mEditNumText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mSelectNumFl.selectNone();
                }
            }
        });
        //弹框点击事件
        mCustomChangeDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog customDialog, View view) {
                // Only the cancel and confirm buttons are handled; clicks on the other listed
                // views fall through.
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mCustomChangeDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        if (mAPatientServiceSettingsPresenter != null) {
                            //确定按钮
                            int tagId = mSelectTimeFl.getSelectedIntId();
                            int numId = mSelectNumFl.getSelectedIntId();

                            String selectedTime = mEditTimeText.getText().toString().trim();
                            String selectNum = mEditNumText.getText().toString().trim();
                            // A time setting must exist, either as a selected tag or as typed
                            // text; otherwise a toast is shown and the dialog stays open. The
                            // count is checked the same way next.
                            if (0 == tagId && TextUtils.isEmpty(selectedTime)) {
                                ToastUtils.show("请设置时长");
                                return;
                            }
                            if (0 == numId && TextUtils.isEmpty(selectNum)) {
                                ToastUtils.show("请设置回复数量");
                                return;
                            }

                            // Typed values are sent as integers and empty fields as 0, always with
                            // both tag ids. Example: time tag id 5 with a typed count of "20"
                            // sends (patId, 1, 5, numId, 0, 20).
                            if (!TextUtils.isEmpty(selectedTime) && TextUtils.isEmpty(selectNum)) {
                                mAPatientServiceSettingsPresenter.setPatFeeCharge(patId, 1, tagId, numId, Integer.parseInt(selectedTime), 0);
                            } else if (TextUtils.isEmpty(selectedTime) && !TextUtils.isEmpty(selectNum)) {
                                mAPatientServiceSettingsPresenter.setPatFeeCharge(patId, 1, tagId, numId, 0, Integer.parseInt(selectNum));
                            } else if (!TextUtils.isEmpty(selectedTime) && !TextUtils.isEmpty(selectNum)) {
                                mAPatientServiceSettingsPresenter.setPatFeeCharge(patId, 1, tagId, numId, Integer.parseInt(selectedTime), Integer.parseInt(selectNum));
                            } else {
                                mAPatientServiceSettingsPresenter.setPatFeeCharge(patId, 1, tagId, numId, 0, 0);
                            }
                            // Closes the dialog before the result arrives; setPatFeeCharge then
                            // triggers a reload through setPatFeeChargeSuccess.
                            mCustomChangeDialog.dismiss();
                            // Also empties the count field, because the helper clears the text of
                            // the view it is given.
                            hideSoftKeyboard(getActivity(), mEditNumText);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Empties the field, then hides the keyboard using that field's window token. The context must
     * be non-null, since the input service is looked up from it.
     */
    public static void hideSoftKeyboard(Context context, EditText view) {
        view.setText("");
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
