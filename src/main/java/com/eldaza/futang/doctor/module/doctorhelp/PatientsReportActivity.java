/*
 * Runs the doctor-assistant screen for post-visit patient check-ins. onCreate binds the views and
 * builds a presenter that requests service and report data. This class receives the services
 * through setReloadStatus and the report bean through setDefaultFeeCharge, both
 * IPatientsReportView methods. setReloadStatus wires the two switches of service id 5 to
 * confirmation dialogs that call serverStatus or setServiceLimit. The stored bean is needed before
 * the number row can open the gift dialog, which keeps its chosen mode in myStatus and sends the
 * result with setPatFeeCharge.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.PatientsReportBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.APatientdReportPresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.PatientsReportPresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IPatientsReportView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医助-诊后报到页面
 */
public class PatientsReportActivity extends BchBaseActivity implements IPatientsReportView {
    /**
     * Handle returned by ButterKnife.bind; released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.my_service_ToggleButton)
    ToggleButton mMyServiceToggleButton;
    @BindView(R.id.service_report_siv)
    ServiceItemView serviceReportSiv;

    @BindView(R.id.tv_auto_examine)
    TextView tvAutoExamine;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Created and attached in initViews; every server change made on this screen goes through it.
     */
    private APatientdReportPresenter mAPatientdReportPresenter;
    /**
     * Created on the first showStatusDialog call and reused afterwards, so its views and any
     * listeners set on them persist across openings.
     */
    private CustomDialog mCustomChangeDialog;
    /**
     * Kept so the next showStatusDialog call can remove the previous watcher before adding a new
     * one; otherwise each opening would stack another listener on the same reused EditText.
     */
    private TextWatcher mTimeTextWatcher;
    private TextWatcher mNumTextWatcher;
    /**
     * Last non-null bean from setDefaultFeeCharge; while it is null the number row ignores taps.
     */
    private PatientsReportBean mPatientsReportBean;
    private int patId;
    /**
     * Gift mode chosen in the dialog, 1 for gift and 0 for no gift; reset from the bean on each
     * opening, changed by the mode labels and read by the confirm button.
     */
    private int myStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligence_doctor_help);
        // Binding must come before initViews, which touches mCommonTitleView; without it that
        // field is still null.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mAPatientdReportPresenter = new PatientsReportPresenterImpl();
        // Attach before any load call so the presenter has a view to report to.
        mAPatientdReportPresenter.attach(this);
        mAPatientdReportPresenter.onCreate(null);
        mAPatientdReportPresenter.loadService();
        mAPatientdReportPresenter.loadPatientsReportData();
    }

    @OnClick({R.id.relative_message, R.id.relative_Grouping, R.id.relative_automatic, R.id.relative_auto_examine, R.id.relative_welcome_speech, R.id.relative_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_message:
                startActivity(new Intent(PatientsReportActivity.this, ReportInformationActivity.class));
                //消息设置
                break;
            case R.id.relative_Grouping:
                startActivity(new Intent(PatientsReportActivity.this, GroupingActivity.class));
                //分组设置
                break;
            case R.id.relative_automatic:
                startActivity(new Intent(PatientsReportActivity.this, GroupingAutomaticMessageActivity.class));
                //自动消息设置
                break;
            case R.id.relative_num:
                // The dialog reads fields of the bean, so it only opens after setDefaultFeeCharge
                // has delivered one.
                if (mPatientsReportBean != null) {
                    showStatusDialog(mPatientsReportBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setReloadStatus(List<ServicePackageBean.ServicesBean> services) {
        // A null list leaves both switches untouched.
        if (services != null) {
            for (final ServicePackageBean.ServicesBean bean : services) {
                // Only the service with id 5 is bound; the loop breaks on the first match, so a
                // later duplicate id 5 is ignored.
                if (5 == bean.id) {
                    serviceReportSiv.setVisibility(View.VISIBLE);
                    serviceReportSiv.setData("诊后报到开关", bean.status, bean.id);
                    serviceReportSiv.mToggleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToggleButton toggleButton = (ToggleButton) view;
                            // Maps the switch state at click time to a status code, on giving 2
                            // and off giving 1; changeStatus shows the opening prompt for 1 and
                            // the pause prompt otherwise.
                            int toggleStatus = toggleButton.getToggleStatus() ? 2 : 1;
                            changeStatus(toggleStatus, bean.id);
                        }
                    });
                    // onlyOutpt 1 shows the outpatient-only switch as on, any other value as off.
                    if (1 == bean.onlyOutpt) {
                        mMyServiceToggleButton.setToggleOn();
                    } else {
                        mMyServiceToggleButton.setToggleOff();
                    }
                    mMyServiceToggleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads status from the captured bean; when it is not 1 the change is
                            // refused with a toast instead of a dialog.
                            if (1 == bean.status) {
                                // Inverts the switch state: off gives 1 (outpatient only) and on
                                // gives 0 (all patients), matching the prompts in
                                // changeServiceLimit.
                                int noMonChatStutus = !((ToggleButton) v).getToggleStatus() ? 1 : 0;
                                changeServiceLimit(noMonChatStutus, bean.id);
                            } else {
                                ToastUtils.show("您已暂停诊后报到");
                            }

                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * 默认接收费用
     *
     * @param patientsReportBean
     */
    @Override
    public void setDefaultFeeCharge(PatientsReportBean patientsReportBean) {
        // A null bean is ignored, keeping the previous bean and the old text.
        if (patientsReportBean != null) {
            mPatientsReportBean = patientsReportBean;
            tvNum.setText(patientsReportBean.getContent());
        }

    }

    /**
     * 改变状态
     */
    private void changeStatus(final int toggleStatus, final int serviceType) {
        // The prompt is only filled for service type 5; any other type shows an empty prompt.
        String tip = "";
        if (5 == serviceType) {
            if (1 == toggleStatus) {
                tip = "将开启诊后报到服务";
            } else {
                tip = "将暂停诊后报到服务，不再接受新的诊后报到";
            }
        }
        BchMaterialDialog.getInstance().create(PatientsReportActivity.this)
                .content(tip).positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The presenter is called only from the positive button; cancelling
                        // changes nothing.
                        mAPatientdReportPresenter.serverStatus(toggleStatus, serviceType);//点击确定修改开关状态
                    }
                }).show();
    }

    /**
     * 设置服务
     */
    private void changeServiceLimit(final int toggleStatus, final int serviceType) {
        // 1 asks to confirm outpatient-only check-ins, any other value asks to accept all
        // patients.
        String tip = "";
        if (toggleStatus == 1) {
            tip = "确认只接受门诊患者报到？";
        } else {
            tip = "确认接受所有患者报到？";
        }
        BchMaterialDialog.getInstance().create(PatientsReportActivity.this)
                .content(tip).positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // Arguments arrive as (toggleStatus, serviceType) but are passed as
                        // (serviceType, toggleStatus); keep this order in step with
                        // setServiceLimit.
                        mAPatientdReportPresenter.setServiceLimit(serviceType, toggleStatus);//点击确定修改开关状态
                    }
                }).show();
    }

    @Override
    public void onStartLoading(String loadingText) {
        showLoading(PatientsReportActivity.this, loadingText);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }


    /**
     * 显示赠送设置对话框
     *
     * @param checkInFeeBeans
     */
    public void showStatusDialog(PatientsReportBean checkInFeeBeans) {

        // The id array order fixes the getViews() indexes used below: 0 mode labels, 1 time tags,
        // 2 time input, 3 number tags, 4 number input, 5 cancel, 6 confirm, 7 gift detail section.
        if (mCustomChangeDialog == null) {
            mCustomChangeDialog = new CustomDialog(PatientsReportActivity.this, R.layout.layout_status_dialog_view, new int[]{
                    R.id.dialog_setting, R.id.dialog_select_time_fl, R.id.time_edit, R.id.dialog_select_num_fl, R.id.num_edit, R.id.tv_cancel, R.id.tv_sure, R.id.lin_select_setting}, 0, false, false, Gravity.CENTER);
        }

        if (!mCustomChangeDialog.isShowing()) {
            mCustomChangeDialog.show();
        }

        final CollectFlowLayout layout = mCustomChangeDialog.getViews().get(0).findViewById(R.id.dialog_setting);
        final CollectFlowLayout mSelectTimeFl = mCustomChangeDialog.getViews().get(1).findViewById(R.id.dialog_select_time_fl);
        final EditText mEditTimeText = mCustomChangeDialog.getViews().get(2).findViewById(R.id.time_edit);
        // Prefill from the stored bean: a positive custom time is shown as text, while zero or
        // less leaves the field empty.
        if (mPatientsReportBean.getCustomTime() > 0) {
            mEditTimeText.setText(mPatientsReportBean.getCustomTime() + "");
        } else {
            mEditTimeText.setText("");
        }

        final CollectFlowLayout mSelectNumFl = mCustomChangeDialog.getViews().get(3).findViewById(R.id.dialog_select_num_fl);
        final EditText mEditNumText = mCustomChangeDialog.getViews().get(4).findViewById(R.id.num_edit);
        if (mPatientsReportBean.getCustomNum() > 0) {
            mEditNumText.setText(mPatientsReportBean.getCustomNum() + "");
        } else {
            mEditNumText.setText("");
        }
        final LinearLayout linSelectSetting = mCustomChangeDialog.getViews().get(7).findViewById(R.id.lin_select_setting);

        final List<CollectKeyValueBean> mSelectSettingNameList = new ArrayList<CollectKeyValueBean>();

        // Reset on each opening so a mode picked and then cancelled last time does not carry over.
        myStatus = checkInFeeBeans.getStatus();
        // Status 1 preselects the gift label and shows the time and number section; any other
        // status preselects no gift and hides it.
        if (checkInFeeBeans.getStatus() == 1) {
            mSelectSettingNameList.add(new CollectKeyValueBean(0, "不赠送", false));
            mSelectSettingNameList.add(new CollectKeyValueBean(1, "赠送", true));
            linSelectSetting.setVisibility(View.VISIBLE);
        } else {
            mSelectSettingNameList.add(new CollectKeyValueBean(0, "不赠送", true));
            mSelectSettingNameList.add(new CollectKeyValueBean(1, "赠送", false));
            linSelectSetting.setVisibility(View.GONE);
        }

        layout.setRadioChoice(true);
        layout.setFlowLayoutOnLabel(R.layout.view_change_price_item_tv, mSelectSettingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int pos, int id, String name, boolean isLast) {
                // Records the id of the tapped label, 0 or 1, and shows the detail section only
                // for gift.
                myStatus = mSelectSettingNameList.get(pos).id;
                if (id == 0) {
                    linSelectSetting.setVisibility(View.GONE);
                } else {
                    linSelectSetting.setVisibility(View.VISIBLE);
                }
            }
        });


        List<CollectKeyValueBean> timeTagsList = new ArrayList<CollectKeyValueBean>();
        List<CollectKeyValueBean> numTagsList = new ArrayList<CollectKeyValueBean>();

        // Turns the bean's tags into labels: selected 0 means unselected, any other value means
        // selected.
        for (int i = 0; i < checkInFeeBeans.getTimeTags().size(); i++) {
            PatientsReportBean.TimeTagsBean timeTaglist = checkInFeeBeans.getTimeTags().get(i);
            if (timeTaglist.getSelected() == 0) {
                timeTagsList.add(new CollectKeyValueBean(timeTaglist.getId(), timeTaglist.getName(), false));
            } else {
                timeTagsList.add(new CollectKeyValueBean(timeTaglist.getId(), timeTaglist.getName(), true));
            }

        }

        for (int i = 0; i < checkInFeeBeans.getNumTags().size(); i++) {
            PatientsReportBean.NumTagsBean timeTaglist = checkInFeeBeans.getNumTags().get(i);
            if (timeTaglist.getSelected() == 0) {
                numTagsList.add(new CollectKeyValueBean(timeTaglist.getId(), timeTaglist.getName(), false));
            } else {
                numTagsList.add(new CollectKeyValueBean(timeTaglist.getId(), timeTaglist.getName(), true));
            }
        }


        mSelectTimeFl.setRadioChoice(true);
        // Tapping a preset time clears the custom time text, so a preset and a typed value do not
        // both stand.
        mSelectTimeFl.setFlowLayoutOnLabel(R.layout.view_change_price_item_tv, timeTagsList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int pos, int id, String name, boolean isLast) {
                mEditTimeText.setText("");
            }
        });

        mSelectNumFl.setRadioChoice(true);
        mSelectNumFl.setFlowLayoutOnLabel(R.layout.view_change_price_item_tv, numTagsList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int pos, int id, String name, boolean isLast) {
                mEditNumText.setText("");
            }
        });

        // A stored custom value takes priority, so any preset selection that came with the tags is
        // cleared.
        if (checkInFeeBeans.getCustomTime() > 0) {
            mSelectTimeFl.selectNone();
        }

        if (checkInFeeBeans.getCustomNum() > 0) {
            mSelectNumFl.selectNone();
        }

        // Removes the watcher added at the previous opening, since this EditText is reused.
        if (mTimeTextWatcher != null) {
            mEditTimeText.removeTextChangedListener(mTimeTextWatcher);
        }
        mTimeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing any text clears the preset selection; emptying the field does not restore
                // it.
                if (editable.toString().length() > 0) {
                    mSelectTimeFl.selectNone();
                }
            }
        };
        mEditTimeText.addTextChangedListener(mTimeTextWatcher);

        if (mNumTextWatcher != null) {
            mEditNumText.removeTextChangedListener(mNumTextWatcher);
        }
        mNumTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    mSelectNumFl.selectNone();
                }
            }
        };
        mEditNumText.addTextChangedListener(mNumTextWatcher);
        mCustomChangeDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:

                        // Only gift mode validates and sends time and number; no gift sends zeros
                        // for all four values.
                        if (myStatus == 1) {
                            int choiceTimeTag = mSelectTimeFl.getSelectedIntId();
                            int choiceNumTag = mSelectNumFl.getSelectedIntId();
                            String timeStr = mEditTimeText.getText().toString().trim();
                            String numStr = mEditNumText.getText().toString().trim();

                            // A tag id of 0 is taken as no preset chosen, so time and number each
                            // need either a preset or typed text.
                            if (choiceTimeTag == 0 && TextUtils.isEmpty(timeStr)) {
                                ToastUtils.show("请设置时长");
                                return;
                            }

                            if (choiceNumTag == 0 && TextUtils.isEmpty(numStr)) {
                                ToastUtils.show("请设置回复数量");
                                return;
                            }

                            // A typed zero such as "0" or "00" parses to 0 and is refused.
                            if (!TextUtils.isEmpty(timeStr) && Integer.parseInt(timeStr) == 0) {
                                ToastUtils.show("时间必须大于0");
                                return;
                            }

                            if (!TextUtils.isEmpty(numStr) && Integer.parseInt(numStr) == 0) {
                                ToastUtils.show("次数必须大于0");
                                return;
                            }


                            // Empty custom text is sent as 0; for example preset time tag 3 with
                            // typed number "5" gives setPatFeeCharge(1, 3, choiceNumTag, 0, 5).
                            if (TextUtils.isEmpty(timeStr) && !TextUtils.isEmpty(numStr)) {
                                mAPatientdReportPresenter.setPatFeeCharge(myStatus, choiceTimeTag, choiceNumTag, 0, Integer.parseInt(numStr));
                            } else if (TextUtils.isEmpty(numStr) && !TextUtils.isEmpty(timeStr)) {
                                mAPatientdReportPresenter.setPatFeeCharge(myStatus, choiceTimeTag, choiceNumTag, Integer.parseInt(timeStr), 0);
                            } else if (!TextUtils.isEmpty(numStr) && !TextUtils.isEmpty(timeStr)) {
                                mAPatientdReportPresenter.setPatFeeCharge(myStatus, choiceTimeTag, choiceNumTag, Integer.parseInt(timeStr), Integer.parseInt(numStr));
                            } else {
                                mAPatientdReportPresenter.setPatFeeCharge(myStatus, choiceTimeTag, choiceNumTag, 0, 0);
                            }
                            mCustomChangeDialog.dismiss();
                            // Also empties the number field, though not the time field, before
                            // hiding the keyboard.
                            hideSoftKeyboard(PatientsReportActivity.this,mEditNumText);
                        } else {
                            mAPatientdReportPresenter.setPatFeeCharge(myStatus, 0, 0, 0, 0);
                            mCustomChangeDialog.dismiss();
                            hideSoftKeyboard(PatientsReportActivity.this,mEditNumText);
                        }

                        break;
                    case R.id.tv_cancel:
                        // Cancel sends nothing; myStatus is reset from the bean at the next
                        // opening.
                        mCustomChangeDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the row click listeners.
        unbinder.unbind();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, EditText mEditText) {
        // Clearing the text also runs the number watcher, which does nothing on empty text.
        mEditText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

}
