/*
 * Settings screen with one switch for the service whose id is 32 in the list the presenter loads.
 * Each resume asks the presenter to reload the services, and setReloadStatus picks out that entry,
 * keeps it and sets the switch from its status. A tap maps the switch state to a status flag and,
 * once the entry has loaded, sends that flag to the presenter, with a confirmation dialog for any
 * flag other than 1.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.main.presenter.AServiceSettingPresenter;
import com.eldaza.futang.doctor.module.main.presenter.ServiceSettingPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IServiceSettingView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

import java.util.List;

/**
 * 续方设置
 */
public class ContinuePrescriptionSettingActivity extends BchBaseActivity implements IServiceSettingView {

    @BindView(R.id.service_continue_prescription_siv)
    ServiceItemView mMyServiceToggleButton;

    private AServiceSettingPresenter mAServiceSettingPresenter;

    /**
     * Null until the first reload finds the service with id 32. Taps made before then are ignored.
     */
    private ServicePackageBean.ServicesBean mServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_prescription_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAServiceSettingPresenter = new ServiceSettingPresenterImpl();
        mAServiceSettingPresenter.attach(this);
        mAServiceSettingPresenter.onCreate(null);

        mMyServiceToggleButton.mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton button = (ToggleButton) v;
                // A switch reading true gives flag 2, and false gives flag 1.
                int status = button.getToggleStatus() ? 2 : 1;
                if (null != mServicesBean) {
                    changeStatus(status, mServicesBean);
                }
            }
        });
    }

    /**
     * flag is the status to send, and servicesBean.id names the service it applies to.
     */
    private void changeStatus(int flag, final ServicePackageBean.ServicesBean servicesBean) {
        // 1 turns the service on directly; turning it off asks for confirmation first
        if (1 == flag) {
            mAServiceSettingPresenter.setServerStatus(flag, servicesBean.id);
        } else {
            // The status is sent only from the positive button. Cancelling sends nothing.
            BchMaterialDialog.getInstance().create(this).content("将暂停开药门诊服务，不再接受新的开药申请").positiveText("确定").negativeText("取消").onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog) {
                    mAServiceSettingPresenter.setServerStatus(flag, servicesBean.id);
                }
            }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This guard skips the reload while no presenter exists.
        if (null != mAServiceSettingPresenter) {
            mAServiceSettingPresenter.loadService();
        }
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setReloadStatus(List<ServicePackageBean.ServicesBean> list) {
        // If no entry has id 32, neither the stored bean nor the switch changes.
        for (ServicePackageBean.ServicesBean servicesBean : list) {
            if (32 == servicesBean.id) {
                mServicesBean = servicesBean;
                mMyServiceToggleButton.mNameTv.setText("开药门诊开关");

                // Status 1 shows the switch as on, and any other value shows it as off.
                if (1 == servicesBean.status) {
                    mMyServiceToggleButton.mToggleButton.setToggleOn();
                } else {
                    mMyServiceToggleButton.mToggleButton.setToggleOff();
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
