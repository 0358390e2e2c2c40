/*
 * Shows the signed-in doctor's phone-consultation settings (service id 9) and lets the doctor open
 * that service. initViews attaches a PhoneSettingPresenterImpl with this activity as its view.
 * Every onResume queries the service info, and setServicePackageBean keeps the result in
 * mNewServiceInfoBean and fills the rows through reloadStatus. A voice-reminder change passes
 * through a confirmation dialog to setServiceLimit, and setServiceLimitSuccess then queries again.
 * The open button sends openUmService, and setOpenPhoneServiceSuccess closes the screen.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

public class PhoneInqOpenActivity extends BchBaseActivity implements IPhoneSettingView {

    @BindView(R.id.consultation_title)
    CommonTitleView consultationTitle;
    @BindView(R.id.mine_phone_nums)
    MineItemView minePhoneNums;
    @BindView(R.id.mine_phone_package)
    TextView minePhonePackage;
    @BindView(R.id.mine_set_phone_number)
    MineItemView mineSetPhoneNumber;
    @BindView(R.id.tv_voice_content)
    TextView tvVoiceContent;
    @BindView(R.id.my_voice_remind_ToggleButton)
    ToggleButton myVoiceRemindToggleButton;
    @BindView(R.id.tv_phone_open)
    TextView tvPhoneOpen;
    @BindView(R.id.tv_call_help_phone)
    TextView tvCallHelpPhone;

    private APhoneSettingPresenter mAPhoneSettingPresenter;

    /**
     * Latest service info, null until the first non-null result arrives. While it is null the
     * reminder toggle sends nothing, and the daily-count screen is started without a maxSubmitNum
     * extra.
     */
    private NewServiceInfoBean mNewServiceInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_inq_open);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter must be attached before onResume calls queryServiceInfo; onCreate runs
        // initViews first, so it is ready by then.
        mAPhoneSettingPresenter = new PhoneSettingPresenterImpl();
        mAPhoneSettingPresenter.attach(this);
        mAPhoneSettingPresenter.onCreate(null);

        myVoiceRemindToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the opposite of what the button reports: a button that
                // reports on asks for 2 (off), and one that reports off asks for 1 (on), matching
                // the playNotice codes in changeVoiceRemindStatus.
                if (((ToggleButton) v).getToggleStatus()) {
                    //关闭
                    if (mNewServiceInfoBean != null) {
                        changeVoiceRemindStatus(2);
                    }
                } else {
                    //打开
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
        // Querying on every resume refreshes the rows after the user returns from the count,
        // package or other screens this activity starts.
        if (mAPhoneSettingPresenter != null) {
            mAPhoneSettingPresenter.queryServiceInfo();
        }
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
    public void setServicePackageBean(NewServiceInfoBean mServicePackageBean) {
        // A null result leaves both the shown values and mNewServiceInfoBean as they were.
        if (mServicePackageBean != null) {
            //更新界面
            reloadStatus(mServicePackageBean);
        }
    }

    @Override
    public void setServiceLimitSuccess(int flag) {
        // flag is the value changeVoiceRemindStatus gave to setServiceLimit, so 1 means the
        // reminder was turned on and 2 means it was turned off.
        if (1 == flag) {
            ToastUtils.show("已开启语音提醒");
        } else {
            ToastUtils.show("已关闭语音提醒");
        }
        // Querying again redraws the toggle and the other rows from the saved server state instead
        // of from the local click.
        mAPhoneSettingPresenter.queryServiceInfo();

    }

    @Override
    public void setOpenPhoneServiceSuccess() {
        ToastUtils.show("开通成功");
        finish();
    }

    @Override
    public void setError(String error) {
        // Errors appear in a single-button dialog that only dismisses itself; no displayed state
        // is rolled back.
        DoctorDialogUtils.showOkDialog(this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.mine_phone_nums, R.id.mine_phone_package, R.id.tv_call_help_phone, R.id.tv_phone_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_phone_nums:
                // maxSubmitNum is attached only once the info has loaded; otherwise
                // PhoneInqSetNumsActivity starts without the extra.
                Intent intent = new Intent(PhoneInqOpenActivity.this, PhoneInqSetNumsActivity.class);
                if (mNewServiceInfoBean != null) {
                    intent.putExtra("maxSubmitNum", mNewServiceInfoBean.getMaxSubmitNum());
                }
                startActivity(intent);
                break;
            case R.id.mine_phone_package:
                startActivity(new Intent(PhoneInqOpenActivity.this,PhoneInqPackageListActivity.class));
                break;
            case R.id.tv_call_help_phone:
                //拨打电话
                CustomersUtil.getInstance(getActivity()).getServiceInfo((BchBaseActivity) getActivity(), 9, tvCallHelpPhone);
                break;
            case R.id.tv_phone_open:
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("doctorid", CommonSharePreference.getUserId());
                stringStringMap.put("serviceId", "9"); //9 电话问诊
                stringStringMap.put("onlyHisUser", "0");
                // playNotice follows the toggle, "1" when on and "2" when off, the same codes the
                // reminder dialog sends; onlyHisUser is always "0".
                stringStringMap.put("playNotice", myVoiceRemindToggleButton.getToggleStatus() ? "1" : "2");
                mAPhoneSettingPresenter.openUmService(stringStringMap);
                break;
        }
    }


    /**
     * 更新界面信息
     *
     * @param servicesBean
     */
    private void reloadStatus(NewServiceInfoBean servicesBean) {
        // Stored first so that later toggle and daily-count clicks use this result.
        mNewServiceInfoBean = servicesBean;
        minePhoneNums.mMineItemRightTv.setVisibility(View.VISIBLE);
        //每天接听数根据类型展示
        if (mNewServiceInfoBean.getMaxSubmitNum() == 0) {
            minePhoneNums.mMineItemRightTv.setText("不限");
        } else {
            minePhoneNums.mMineItemRightTv.setText(String.valueOf(mNewServiceInfoBean.getMaxSubmitNum()));
        }

        mineSetPhoneNumber.mMineItemRightTv.setVisibility(View.VISIBLE);
        mineSetPhoneNumber.mMineItemRightTv.setText(mNewServiceInfoBean.getPhoneConsultNo());

        // Only playNotice 1 turns the toggle on; 2 or any other value turns it off.
        if (mNewServiceInfoBean.getPlayNotice() == 1) {
            myVoiceRemindToggleButton.setToggleOn();
        } else {
            myVoiceRemindToggleButton.setToggleOff();
        }

        //设置服务包
        if (mNewServiceInfoBean.getPackages() != null && mNewServiceInfoBean.getPackages().size() > 0) {
            NewServiceInfoBean.PackagesBean packagesBean = mNewServiceInfoBean.getPackages().get(0);
            minePhonePackage.setText(packagesBean.getPrice() + "/" + TimeUtil.formatTimeS(packagesBean.getPackageTimes()));
        }

        tvCallHelpPhone.setText("(请联系平台客服)");
    }


    /**
     * 改变语音提醒状态
     */
    private void changeVoiceRemindStatus(int flag) {
        // The default text is for turning off, and flag 1 swaps in the turn-on text.
        String content = "将关闭通话过程中的语音提醒服务";
        if (1 == flag) {
            content = "将打开语音提醒服务，通话结束前两分钟会收到语音提醒";
        }
        BchMaterialDialog.getInstance().create(this)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The request is sent only when the user confirms; cancelling sends
                        // nothing.
                        Map<String, String> data = new HashMap<>();
                        data.put("doctorid", CommonSharePreference.getUserId());
                        // type "3" marks this as the voice-reminder setting, and
                        // PhoneInqSetCallPhoneActivity uses type "4" on the same setServiceLimit
                        // call. flag is also passed as setServiceLimit's second argument, and
                        // setServiceLimitSuccess reads 1 there as on.
                        data.put("type", "3");
                        data.put("serviceId", "9");
                        data.put("playNotice", flag + "");// 设置语音提醒 1是打开 2 是关闭
                        mAPhoneSettingPresenter.setServiceLimit(data, flag);
                    }
                }).show();
    }


    @Override
    public Activity getActivity() {
        return this;
    }


}
