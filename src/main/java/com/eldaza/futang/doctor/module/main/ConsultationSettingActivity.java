/*
 * Sets up the doctor's consultation settings screen. It fetches the service packages for the
 * stored user id, and the entry with id 1 drives the text-inquiry switch, the outpatient-only
 * switch and the visibility of the reminder-settings entry. Tapping either switch opens a
 * confirmation dialog. Confirming sends the new status or limit to the server, and on success the
 * packages are fetched again, so the screen always redraws from server data. Each request is bound
 * to the activity lifecycle and shows a loading indicator from subscription until completion.
 */
package com.eldaza.futang.doctor.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  描述:接诊设置
 */

public class ConsultationSettingActivity extends BchBaseActivity {
    @BindView(R.id.service_inquiry_siv)
    ServiceItemView serviceInquirySiv;
    @BindView(R.id.consultation_title)
    CommonTitleView mConsultationTitle;
    @BindView(R.id.my_service_ToggleButton)
    ToggleButton mMyServiceToggleButton;
    /**
     * Entry that opens reminder settings; it is visible only while the text inquiry service has
     * status 1.
     */
    @BindView(R.id.mine_txsz_setting_miv)
    MineItemView mTxszSetting;
    private CommonApiService mCommonApiService;
    /**
     * Read from the "type" intent extra, or 0 when the extra is absent.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_setting);
        // Binding must come before initViews, because initViews and the later callbacks use these
        // view fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The API service is created here, before loadService, because every request in this
        // screen goes through it.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mType = getIntent().getIntExtra("type", 0);
        // The first load runs when the screen opens; later loads run after each successful change.
        loadService();
        mTxszSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsultationSettingActivity.this, RemindSettingActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Requests the packages for the current user id and passes the list to reloadStatus, which
     * rebuilds the switches from the response.
     */
    private void loadService() {
        mCommonApiService
                .doctorServicePackage(CommonSharePreference.getUserId())
                .compose(bindToLifecycle())
                .compose(setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        showLoading(ConsultationSettingActivity.this, "加载中...");
                    }

                    @Override
                    public void onBadServer(BasicResponse<ServicePackageBean> response) {
                        super.onBadServer(response);
                        // Called directly so the loading indicator is dismissed when the server
                        // returns an error response.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> response) {
                        List<ServicePackageBean.ServicesBean> services = response.getData().services;
                        reloadStatus(services);
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * The reminder entry is hidden first, so it stays hidden when the list has no entry with id 1
     * or is empty. Entries with any other id are skipped, and an empty list also leaves the title
     * unchanged.
     */
    private void reloadStatus(List<ServicePackageBean.ServicesBean> services) {
        if(null != mTxszSetting) {
            mTxszSetting.setVisibility(View.GONE);
        }
        for (ServicePackageBean.ServicesBean bean : services) {
            // Sets the same title on every pass, so the title is set only when at least one entry
            // exists.
            mConsultationTitle.mMiddleTextTv.setText("图文问诊设置");
            // service id 1: text inquiry
            if (1 == bean.id) {
                serviceInquirySiv.setVisibility(View.VISIBLE);
                serviceInquirySiv.setData("图文问诊开关", bean.status, bean.id);
                // Status 1 means the service is running, and only then is the reminder entry
                // shown.
                if (bean.status == 1) {
                    if(null != mTxszSetting) {
                        mTxszSetting.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(null != mTxszSetting) {
                        mTxszSetting.setVisibility(View.GONE);
                    }
                }
                // The listener is replaced on each reload and captures the bean from that load, so
                // its status is the one last fetched.
                serviceInquirySiv.mToggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currently on -> request pause (2), otherwise request start (1)
                        int status = ((ToggleButton) v).getToggleStatus() ?
                                2
                                :
                                1;
                        // For example, a switch that is on yields changeStatus(2, 1), which opens
                        // the pause confirmation for text inquiry.
                        changeStatus(status, bean.id);
                    }
                });
                // onlyOutpt 1 means only outpatients may consult, and the switch shows it as on.
                if (1 == bean.onlyOutpt) {
                    mMyServiceToggleButton.setToggleOn();
                } else {
                    mMyServiceToggleButton.setToggleOff();
                }

                mMyServiceToggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outpatient limit can be changed only while the service is running
                        // (status 1). Otherwise a toast reports the pause and no request is sent.
                        if (1 == bean.status) {
                            // A switch that is on asks for 0, which accepts all patients; a switch
                            // that is off asks for 1, which accepts outpatients only.
                            int onlyOutpt = ((ToggleButton) v).getToggleStatus() ?
                                    0
                                    :
                                    1;
                            changeServiceLimit(onlyOutpt, bean.id);
                        } else {
                            ToastUtils.show("您已暂停图文问诊");
                        }
                    }
                });
            }
        }
    }

    /**
     * Chooses the dialog text by service id (1, 2 or 3) and by flag (1 starts, any other value
     * pauses). Any other id leaves the text empty. Confirming posts flag and id as strings.
     */
    private void changeStatus(final int flag, final int id) {
        String content = "";
        if (1 == id) {
            content = 1 == flag ?
                    "将开启图文问诊服务"
                    :
                    "将暂停图文问诊服务，不再接受新的患者申请";
        }

        else if (3 == id) {
            content = 1 == flag ?
                    "将开启报告解读服务"
                    :
                    "将暂停报告解读服务，不再接受新的患者申请";
        }

        else if (2 == id) {
            content = 1 == flag ?
                    "将开启视频问诊服务"
                    :
                    "将暂停视频问诊服务，不再接受新的患者申请";
        }
        BchMaterialDialog.getInstance().create(this)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        mCommonApiService
                                .serverStatus(CommonSharePreference.getUserId(), String.valueOf(flag), String.valueOf(id))
                                .compose(setThread())
                                .compose(bindToLifecycle())
                                .subscribe(new DefaultRxObserver<BasicResponse>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        super.onSubscribe(disposable);
                                        showLoading(ConsultationSettingActivity.this, "切换中...");
                                    }

                                    @Override
                                    public void onSuccess(BasicResponse response) {
                                        // Flag 1 reports that the service is receiving patients,
                                        // and other flags report the pause. The reload then
                                        // redraws the switch and the reminder entry from the
                                        // server.
                                        if (1 == flag) {
                                            ToastUtils.show("已切换为接诊状态");
                                        } else {
                                            ToastUtils.show("已切换为暂停服务状态");
                                        }
                                        loadService();
                                    }

                                    @Override
                                    public void onBadServer(BasicResponse response) {
                                        super.onBadServer(response);
                                        // Shows the server's own message for a rejected change.
                                        ToastUtils.show(response.getMsg());
                                    }

                                    @Override
                                    public void onComplete() {
                                        stopLoading();
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation before changing the outpatient limit. onlyOutpt 1 asks about
     * outpatients only, and 0 asks about all patients. Cancelling sends nothing.
     */
    private void changeServiceLimit(final int onlyOutpt, final int serviceId) {
        String content = 1 == onlyOutpt ?
                "确认只接受门诊患者问诊？"
                :
                "确认接受所有患者问诊？";
        BchMaterialDialog.getInstance().create(this)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        setServiceLimit(serviceId, onlyOutpt);
                    }
                })
                .show();
    }

    /**
     * Returns without a request when no user id is stored. For serviceId 1 and onlyOutpt 0, the
     * form sent is doctorid, serviceId "1" and onlyOutpt "0".
     */
    private void setServiceLimit(int serviceId, int onlyOutpt) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("serviceId", String.valueOf(serviceId));
        map.put("onlyOutpt", String.valueOf(onlyOutpt));
        mCommonApiService
                .serviceLimit(map)
                .compose(bindToLifecycle())
                .compose(setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        showLoading(ConsultationSettingActivity.this, "加载中...");
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        // Ends the loading indicator on a server error, as loadService does.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Reloads so the outpatient switch reflects the limit the server now
                        // holds.
                        loadService();
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }
}
