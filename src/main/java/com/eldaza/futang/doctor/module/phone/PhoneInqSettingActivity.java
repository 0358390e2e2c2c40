/*
 * Shows and edits a doctor's phone-consultation settings. On every resume the screen asks the
 * presenter for the service info, and the presenter's setServicePackageBean callback passes it to
 * reloadStatus, which caches the bean and repaints the toggles, the submit limit, the phone
 * number, the first package and the reception hours. Toggle clicks go through confirmation
 * dialogs, and the hour picker goes through a selection dialog, before either reaches the
 * presenter. Each successful limit change shows a toast and queries again, so the screen is
 * redrawn from the server's answer rather than from local guesses.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;
import com.eldaza.futang.doctor.module.phone.presenter.APhoneSettingPresenter;
import com.eldaza.futang.doctor.module.phone.presenter.PhoneSettingPresenterImpl;
import com.eldaza.futang.doctor.module.phone.view.IPhoneSettingView;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.TimeUtil;
import com.fantasy.doubledatepicker.DoubleHourSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements IPhoneSettingView so the presenter can report loading, results and errors back into
 * this screen.
 */
public class PhoneInqSettingActivity extends BchBaseActivity implements IPhoneSettingView {

    @BindView(R.id.consultation_title)
    CommonTitleView consultationTitle;
    @BindView(R.id.tv_service_phone_content)
    TextView tvServicePhoneContent;
    @BindView(R.id.my_service_phone_ToggleButton)
    ToggleButton myServicePhoneToggleButton;
    @BindView(R.id.mine_phone_nums)
    MineItemView minePhoneNums;
    @BindView(R.id.mine_phone_package)
    TextView minePhonePackage;
    @BindView(R.id.tv_call_help_phone)
    TextView tvCallHelpPhone;
    @BindView(R.id.tv_set_phone_number)
    TextView tvSetPhoneNumber;
    @BindView(R.id.tv_voice_content)
    TextView tvVoiceContent;
    @BindView(R.id.my_voice_remind_ToggleButton)
    ToggleButton myVoiceRemindToggleButton;
    @BindView(R.id.mine_phone_times)
    MineItemView minePhoneTimes;

    /**
     * Holds the last bean the presenter delivered. It stays null until the first query succeeds,
     * and while it is null both toggle clicks do nothing and the child screens get no extras.
     */
    private NewServiceInfoBean mNewServiceInfoBean;
    private APhoneSettingPresenter mAPhoneSettingPresenter;

    private DoubleHourSelectDialog mDoubleTimeSelectDialog;
    /**
     * These seed the hour picker until reloadStatus copies the server's range in. A picker
     * selection also updates them before its request is sent.
     */
    String startDate = "01:01";
    String endDate = "01:01";
    String nowDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_setting);
        // Binding must follow setContentView so the views exist, and it must precede initViews,
        // which attaches listeners to the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        mAPhoneSettingPresenter = new PhoneSettingPresenterImpl();
        // The view is attached before onCreate so the presenter has a target for any callbacks it
        // makes.
        mAPhoneSettingPresenter.attach(this);
        mAPhoneSettingPresenter.onCreate(null);

        myServicePhoneToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton toggleBtn = (ToggleButton) v;
                //true -> on  false -> off
                if (toggleBtn.getToggleStatus()) {
                    if (mNewServiceInfoBean != null) {
                        changeServiceStatus(2, mNewServiceInfoBean.getServiceId());
                    }
                } else {
                    if (mNewServiceInfoBean != null) {
                        changeServiceStatus(1, mNewServiceInfoBean.getServiceId());
                    }
                }
            }
        });
        myVoiceRemindToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton toggleBtn = (ToggleButton) v;
                //true -> on  false -> off
                if (toggleBtn.getToggleStatus()) {
                    if (mNewServiceInfoBean != null) {
                        // This uses the same mapping as the service toggle. The bean is only
                        // checked for presence here, and the request gets its ids elsewhere.
                        changeVoiceRemindStatus(2);
                    }
                } else {
                    if (mNewServiceInfoBean != null) {
                        changeVoiceRemindStatus(1);
                    }
                }

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the screen after returning from the limit,
        // phone-number or package screens.
        if (mAPhoneSettingPresenter != null) {
            mAPhoneSettingPresenter.queryServiceInfo();
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setOpenPhoneServiceSuccess() {

    }

    @Override
    public void setServicePackageBean(NewServiceInfoBean mServicePackageBean) {
        // A null result is ignored, so the previously shown state and the cached bean are kept.
        if (mServicePackageBean != null) {
            reloadStatus(mServicePackageBean);
        }
    }

    private void reloadStatus(NewServiceInfoBean newServiceInfoBean) {
        mNewServiceInfoBean = newServiceInfoBean;
        // Only a status of 1 counts as open; any other value shows the toggle off with the closed
        // text.
        if (mNewServiceInfoBean.getServerStatus() == 1) {
            myServicePhoneToggleButton.setToggleOn();
            tvServicePhoneContent.setText("已开启，患者可以向您发起电话问诊");
        } else {
            myServicePhoneToggleButton.setToggleOff();
            tvServicePhoneContent.setText("已关闭，暂不接诊");
        }

        //问诊设置
        minePhoneNums.mMineItemRightTv.setVisibility(View.VISIBLE);
        minePhoneNums.mMineItemRightTv.setTextColor(getResources().getColor(R.color.text_color));
        // A limit of 0 shows the unlimited label, while a limit of 5 shows "5".
        if (mNewServiceInfoBean.getMaxSubmitNum() == 0) {
            minePhoneNums.mMineItemRightTv.setText("不限");
        } else {
            minePhoneNums.mMineItemRightTv.setText(String.valueOf(mNewServiceInfoBean.getMaxSubmitNum()));
        }



        //电话号码
        tvSetPhoneNumber.setText(mNewServiceInfoBean.getPhoneConsultNo());

        //语音提醒
        if (mNewServiceInfoBean.getPlayNotice() == 1) {
            myVoiceRemindToggleButton.setToggleOn();
            tvVoiceContent.setText("开关开启后，通话过程中，距离结束时间前两分种会进行语音提示。");
        } else {
            myVoiceRemindToggleButton.setToggleOff();
            tvVoiceContent.setText("开关关闭后，通话过程中不会有任何语音提醒");
        }


        //价格 套餐
        if (mNewServiceInfoBean.getPackages() != null && mNewServiceInfoBean.getPackages().size() > 0) {
            NewServiceInfoBean.PackagesBean packagesBean = mNewServiceInfoBean.getPackages().get(0);
            // For example, a price of 30 is rendered as "30元/" followed by whatever
            // TimeUtil.formatTimeS makes of packageTimes.
            minePhonePackage.setText(packagesBean.getPrice() + "元/"
                    + TimeUtil.formatTimeS(packagesBean.getPackageTimes()));
        }
        tvCallHelpPhone.setText("(请联系平台客服)");
        //接诊时间
        minePhoneTimes.mMineItemRightTv.setVisibility(View.VISIBLE);
        minePhoneTimes.mMineItemRightTv.setTextColor(getResources().getColor(R.color.text_color));
        // The server's range is copied so that the next time the picker opens, it starts from it.
        startDate=mNewServiceInfoBean.getValidAptStart();
        endDate=mNewServiceInfoBean.getValidAptEnd();
        // Only the exact pair 00:00 to 23:59 is shown as the whole-day label. Any other pair is
        // joined with a dash, for example "08:00-12:00".
        if ("00:00".equals(mNewServiceInfoBean.getValidAptStart())
                && "23:59".equals(mNewServiceInfoBean.getValidAptEnd())) {
            minePhoneTimes.mMineItemRightTv.setText("全天");
        } else {
            minePhoneTimes.
                    mMineItemRightTv.setText(mNewServiceInfoBean.getValidAptStart()
                    + "-" + mNewServiceInfoBean.getValidAptEnd());
        }

    }

    @Override
    public void setServiceLimitSuccess(int flag) {
        // The flag echoes the code the caller passed to setServiceLimit: 1000 comes from the hour
        // picker, and 1 or 2 comes from the voice-reminder toggle. An unmatched code shows no
        // toast but still triggers the query again.
        if (1000 == flag) {
            ToastUtils.show("设置成功");
        } else if (1 == flag) {
            ToastUtils.show("已开启语音提醒");
        } else if (2 == flag) {
            ToastUtils.show("已关闭语音提醒");
        }
        mAPhoneSettingPresenter.queryServiceInfo();

    }

    @Override
    public void setError(String error) {
        // A single-button error dialog is shown, and its button only dismisses it; no state is
        // reset.
        DoctorDialogUtils.showErrorDialog(this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }


    private void changeServiceStatus(final int flag, final int id) {
        String content = "";
        // Flag 1 selects the opening text, and any other value selects the pause text. Only the
        // positive button sends the request, while cancel sends nothing.
        if (1 == flag) {
            content = "将开启电话问诊服务，患者可以向您发起电话问诊";
        } else {
            content = "将暂停电话问诊服务，不再接受新的电话问诊申请";
        }
        BchMaterialDialog.getInstance().create(this)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The service id comes from the cached bean that the toggle handler
                        // checked beforehand.
                        mAPhoneSettingPresenter.setServerStatus(flag, id);
                    }
                }).show();
    }

    private void changeVoiceRemindStatus(final int flag) {
        String content = "";
        if (1 == flag) {
            content = "将打开语音提醒服务，通话结束前两分钟会收到语音提醒";
        } else {
            content = "将关闭通话过程中的语音提醒服务";
        }
        BchMaterialDialog.getInstance().create(this)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        Map<String, String> mParams = new HashMap<>();
                        mParams.put("doctorid", CommonSharePreference.getUserId());
                        // The request is built with type "3" and the fixed serviceId "9", and
                        // playNotice carries the requested state.
                        mParams.put("type", "3");
                        mParams.put("serviceId", "9");
                        mParams.put("playNotice", flag + "");
                        // The flag is used twice here: as the playNotice value, and as the success
                        // code that setServiceLimitSuccess uses to pick its toast.
                        mAPhoneSettingPresenter.setServiceLimit(mParams, flag);
                    }
                }).show();

    }


    @OnClick({R.id.mine_phone_nums, R.id
            .mine_phone_package, R.id.mine_phone_times, R.id.lin_set_phone_number, R.id
            .tv_call_help_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //设置问诊数
            case R.id.mine_phone_nums:
                Intent intent = new Intent(this, PhoneInqSetNumsActivity.class);
                if (mNewServiceInfoBean != null) {
                    // The current limit is passed only once the bean has loaded; otherwise the
                    // child screen starts without this extra.
                    intent.putExtra("maxSubmitNum", mNewServiceInfoBean.getMaxSubmitNum());
                }
                startActivity(intent);
                break;
            case R.id.mine_phone_package:
                startActivity(new Intent(this, PhoneInqPackageListActivity.class));
                break;
            //接诊时间
            case R.id.mine_phone_times:
                showCustomTimePicker();
                break;
            //修改电话号码
            case R.id.lin_set_phone_number:
                Intent intent1 = new Intent(this, PhoneInqSetCallPhoneActivity.class);
                if (mNewServiceInfoBean != null) {
                    intent1.putExtra("phone", mNewServiceInfoBean.getPhoneConsultNo());
                }
                startActivity(intent1);
                break;
            case R.id.tv_call_help_phone:
                // Service id 9 and the help text view are handed to CustomersUtil. The case then
                // falls through to default, which only breaks.
                CustomersUtil.getInstance(getActivity()).getServiceInfo((BchBaseActivity)getActivity(),9,tvCallHelpPhone);
            default:
                break;
        }
    }

    public void showCustomTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        nowDate = sdf.format(new Date());

        //时间段选择器
        mDoubleTimeSelectDialog = new DoubleHourSelectDialog(this, startDate, endDate);
        mDoubleTimeSelectDialog
                .setOnDateSelectFinished(new DoubleHourSelectDialog.OnDateSelectFinished() {
                    @Override
                    public void onSelectFinished(String startTime, String endTime) {
                        // The fields are updated before the request, so the picker reopens at the
                        // user's choice even before the query returns.
                        startDate = startTime;
                        endDate = endTime;
                        Map<String, String> mParams = new HashMap<>();
                        mParams.put("doctorid", CommonSharePreference.getUserId());
                        // The range is sent with type "5". The success code 1000 makes
                        // setServiceLimitSuccess show the generic success toast.
                        mParams.put("type", "5");
                        mParams.put("serviceId", "9");
                        mParams.put("aptStart", startDate);
                        mParams.put("aptEnd", endDate);
                        mAPhoneSettingPresenter.setServiceLimit(mParams, 1000);

                    }
                });
        //选择picker消失的监听
        mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Because the dialog was just created, this check passes and the dialog is shown each
        // time.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

}
