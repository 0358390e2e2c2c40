/*
 * Shows and edits the remote consultation service setting: an on/off toggle, a maximum-number
 * picker and two prompt texts, with all server calls going through an AServiceSettingPresenter
 * that reports back through the IServiceSettingView methods. On every resume the presenter reloads
 * the services, and setReloadStatus keeps the entry whose id is 17 in mServicesBean and redraws
 * the screen from it. Toggle clicks and picker choices are confirmed in dialogs and then sent to
 * the presenter with that entry's id.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.main.presenter.AServiceSettingPresenter;
import com.eldaza.futang.doctor.module.main.presenter.ServiceSettingPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IServiceSettingView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RemoteSettingActivity extends BchBaseActivity implements
        IServiceSettingView {

    @BindView(R.id.my_remote_ToggleButton)
    ToggleButton mMyServiceToggleButton;
    @BindView(R.id.tvr_select_max_num)
    TextView mTvSelectMaxNum;
    @BindView(R.id.lin_service_status_is_visibility)
    LinearLayout mLinServiceStatusIsVisibility;
    @BindView(R.id.tv_open_content)
    TextView tvOpenContent;
    @BindView(R.id.tv_remote_tips)
    TextView tvRemoteTips;
    /**
     * Created and attached in initViews, so it is null only before onCreate finishes; onResume
     * checks for that.
     */
    private AServiceSettingPresenter mAServiceSettingPresenter;
    /**
     * Stays null until setReloadStatus finds the entry with id 17, and toggle clicks are ignored
     * while it is null.
     */
    private ServicePackageBean.ServicesBean mServicesBean;
    /**
     * Kept as a field so the custom layout's sure and cancel listeners can reach the picker built
     * around them.
     */
    private OptionsPickerView mDateOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter must be attached to this view before its onCreate, so that its callbacks
        // have a view to report to.
        mAServiceSettingPresenter = new ServiceSettingPresenterImpl();
        mAServiceSettingPresenter.attach(this);
        mAServiceSettingPresenter.onCreate(null);
        mMyServiceToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton button = (ToggleButton) v;
                // An on toggle sends status 2 and an off toggle sends 1; changeStatus and
                // setServerStatus treat 1 as opening the service.
                int status = button.getToggleStatus() ? 2 : 1;
                if (mServicesBean != null) {
                    setServerStatus(status, mServicesBean);
                }
            }
        });

        // The warm prompt is loaded once per creation; on error the tips view keeps whatever text
        // the layout gives it.
        DefineStringHelper.getInstance().loadDefineString(this, DefineStringHelper.Keys.KEY_REMOTE_WARM_PROMPT, new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean isRequestHttpUrl, String text) {
                tvRemoteTips.setText(text);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @OnClick(R.id.relative_select_max_num)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_select_max_num:
                showDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAServiceSettingPresenter != null) {
            // Reloading on each resume refreshes the toggle and counts after returning from
            // another screen, such as the order list opened from the warning dialog.
            mAServiceSettingPresenter.loadService();
        }
    }

    /**
     * 设置远程服务状态
     *
     * @param status
     * @param servicesBean
     */
    private void setServerStatus(final int status, final ServicePackageBean.ServicesBean servicesBean) {
        // Only opening (status 1) with a currentSubmitNum above zero gets the
        // unfinished-consultation dialog; every other case goes to the plain confirmation in
        // changeStatus.
        if (servicesBean.currentSubmitNum > 0 && 1 == status) {
            DoctorDialogUtils.showAllWidgetDialog("您当前有未结束会诊，请及时处理", "", this, "继续开启", "立即处理", new
                    BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            // "Continue opening" skips the second confirmation and sends the
                            // change straight to the presenter.
                            mAServiceSettingPresenter.setServerStatus(status, servicesBean.id);
                        }
                    }, new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            // The other button opens the remote order list with 0 and leaves the
                            // status unchanged.
                            ActivityJumpUtils.openRemoteOrderListActivity(RemoteSettingActivity.this,0);
                        }
                    });
        } else {
            changeStatus(status, servicesBean);
        }
    }

    /**
     * 改变状态
     *
     * @param status
     * @param servicesBean
     */
    private void changeStatus(final int status, final ServicePackageBean.ServicesBean servicesBean) {
        // Status 1 shows the opening text and any other value shows the pausing text.
        String content = "";
        if (1 == status) {
            content = "您将开启远程会诊服务";
        } else {
            content = "您将暂停远程会诊服务，不再接受新的医生申请。";
        }

        BchMaterialDialog.getInstance().create(this).content(content).positiveText("确定").negativeText("取消").onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                // The request is sent only from the positive button, so cancelling leaves the
                // server state as it was.
                mAServiceSettingPresenter.setServerStatus(status, servicesBean.id);
            }
        }).show();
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
    public void setReloadStatus(List<ServicePackageBean.ServicesBean> o) {
        // Only the entry with id 17 is used; if several match, the last one wins, and if none
        // match, the screen and mServicesBean keep their previous values.
        for (ServicePackageBean.ServicesBean servicesBean : o) {
            if (17 == servicesBean.id) {
                mServicesBean = servicesBean;
                // Appending "" turns the numeric limit into text; a limit of 3 shows "3".
                mTvSelectMaxNum.setText(mServicesBean.maxSubmitNum + "");
                // A status of 1 means open: the toggle is switched on, the detail section is shown
                // and the open prompt is fetched. Any other status hides the section and shows the
                // closed text.
                if (1 == servicesBean.status) {
                    mMyServiceToggleButton.setToggleOn();
                    mLinServiceStatusIsVisibility.setVisibility(View.VISIBLE);
                    getRemoteContentMsg();
                } else {
                    mMyServiceToggleButton.setToggleOff();
                    mLinServiceStatusIsVisibility.setVisibility(View.GONE);
                    tvOpenContent.setText("已关闭，暂不接诊");
                }
            }
        }
    }

    /**
     * Fetched each time an open status is drawn, so the prompt follows any change made on the
     * server.
     */
    private void getRemoteContentMsg() {
        DefineStringHelper.getInstance().loadDefineString(this, DefineStringHelper.Keys.KEY_REMOTE_OPEN_PROMPT, new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean isRequestHttpUrl, String text) {
                tvOpenContent.setText(text);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void showDialog() {
        // Choices are the strings "1" to "5", and the picker index maps to them directly.
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            list.add(String.valueOf(i));
        }
        mDateOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row index, so picking the third row gives list.get(2),
                // which is "3", as the new limit.
                mAServiceSettingPresenter.serviceLimit(list.get(options1));
            }
        }).setTitleBgColor(R.color.white).setLayoutRes(R.layout.view_date_bottom_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView mTvSure = (TextView) v.findViewById(R.id.sure_tv);
                final TextView mTvCancel = (TextView) v.findViewById(R.id.cancel_tv);
                final TextView mTvTitle = (TextView) v.findViewById(R.id.title_tv);
                mTvTitle.setText("选择人数");
                mTvTitle.setTextSize(18);
                mTvSure.setTextColor(Color.parseColor("#FF0085D0"));
                mTvCancel.setTextColor(Color.parseColor("#FF0085D0"));
                mTvTitle.setTextColor(Color.parseColor("#808080"));

                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current selection to the OnOptionsSelectListener
                        // above, so the limit is sent only when sure is tapped.
                        mDateOptions.returnData();
                        mDateOptions.dismiss();
                    }
                });

                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDateOptions.dismiss();
                    }
                });

            }
        }).build();
        mDateOptions.setPicker(list);
        // A new picker is built on each click and replaces the previous one in mDateOptions.
        mDateOptions.show(true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
