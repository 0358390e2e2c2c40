/*
 * Drives the doctor's personal page: it fills a profile header, a weekly plan strip, two
 * scheduling grids and a set of per-service setting rows, and sends taps to the matching settings
 * screens. Two presenters are attached when the view is built. The mine presenter is asked in
 * onResume for doctor info, plan, scheduling and service data, and the IMineView callbacks below
 * rebuild the views from what they receive. The update presenter checks for a new version when the
 * view is created and each time the fragment is shown again, and its callbacks drive an update
 * dialog, a storage permission request and a progress dialog. A one-time newbie guide is started
 * from setServiceStatus and uses the main-thread handler that onDestroyView clears.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.doctorhelp.PatientsReportActivity;
import com.eldaza.futang.doctor.module.main.ConsultationSettingActivity;
import com.eldaza.futang.doctor.module.main.ContinuePrescriptionSettingActivity;
import com.eldaza.futang.doctor.module.main.InfoMaintainActivity;
import com.eldaza.futang.doctor.module.main.MainDateView;
import com.eldaza.futang.doctor.module.main.QRCodeActivity;
import com.eldaza.futang.doctor.module.main.RemoteSettingActivity;
import com.eldaza.futang.doctor.module.main.adapter.NewHomeAdapter;
import com.eldaza.futang.doctor.module.main.adapter.ScreenSizeUtils;
import com.eldaza.futang.doctor.module.main.adapter.StudioSchedulingAdapter;
import com.eldaza.futang.doctor.module.main.editnotice.EditNoticeActivity;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanServiceBean;
import com.eldaza.futang.doctor.module.main.myscheduling.MySchedulingActivity;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.main.visitinformation.VisitInformationActivity;
import com.eldaza.futang.doctor.module.mine.SettingActivity;
import com.eldaza.futang.doctor.module.mine.entity.MineInfoBean;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.mine.presenter.AMinePresenter;
import com.eldaza.futang.doctor.module.mine.presenter.MinePresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IMineView;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.phone.PhoneInqSettingActivity;
import com.eldaza.futang.doctor.module.settle.MyIncomeActivity;
import com.eldaza.futang.doctor.module.settle.VerifySettlePasswordActivity;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.module.user.SettlePasswordActivity;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.ObservableScrollView;
import com.eldaza.futang.doctor.utils.UIUtils;
import com.eldaza.futang.doctor.utils.UpdateUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends Fragment implements IMineView, ICheckUpdateView, EasyPermissions.PermissionCallbacks {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, which
     * is why later callbacks test bound views like this one for null.
     */
    @BindView(R.id.mine_scrollView)
    ObservableScrollView mMineScrollView;
    /**
     * Created in initView, so it is null until the first onCreateView; the callbacks and handlers
     * that check it do nothing before then.
     */
    private AMinePresenter mMinePresenter;
    @BindView(R.id.mine_avatar_iv)
    CircleImageView mMineAvatarIv;
    @BindView(R.id.mine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.relative_edit_notice)
    MineItemView mRelativeEdit_Notice;
    @BindView(R.id.mine_pay_miv)
    MineItemView mMinePayMiv;
    @BindView(R.id.mine_continue_prescription_setting_miv)
    MineItemView mineContinuePrescriptionSetting;
    @BindView(R.id.mine_phone_setting_miv)
    MineItemView mPhoneSetting;
    @BindView(R.id.mine_pay_integral)
    MineItemView mMinePayIntegral;

    @BindView(R.id.mine_twzx_setting_miv)
    MineItemView mTwzxSetting;
    @BindView(R.id.mine_hzbd_setting_miv)
    MineItemView mHzbdSetting;
    @BindView(R.id.mine_spzx_setting_miv)
    MineItemView mSpzxSetting;
    @BindView(R.id.mine_remote_setting_miv)
    MineItemView mRemoteSetting;
    @BindView(R.id.mine_info_Maintain)
    MineItemView mMineInfoMaintain;
    @BindView(R.id.my_service_ToggleButton)
    ToggleButton mMyServiceToggleButton;
    @BindView(R.id.mine_visit_information)
    MineItemView mMineVisitInformation;
    @BindView(R.id.new_home_recy)
    RecyclerView mNewHomeRecy;
    @BindView(R.id.home_year_tv)
    TextView mHomeYearTv;
    @BindView(R.id.home_month_tv)
    TextView mHomeMonthTv;
    @BindView(R.id.lin_week)
    LinearLayout mLinWeek;
    @BindView(R.id.scheduling_recy_data)
    RecyclerView mSchedulingRecyclerViewData;
    @BindView(R.id.scheduling_recy_content)
    RecyclerView mSchedulingRecyclerViewContent;
    @BindView(R.id.mine_setting_miv)
    ImageView mMineSettingMiv;

    /**
     * Both grid adapters get the same mSehedulinglist and activity; only the last constructor
     * argument differs, 0 here and 1 for the content adapter.
     */
    private StudioSchedulingAdapter mySchedulingDataAdapter;
    private StudioSchedulingAdapter mySchedulingConentAdapter;
    /**
     * Backing list shared by both scheduling adapters; setScheduilingData replaces its contents in
     * place instead of swapping the reference, so both adapters keep reading the current data.
     */
    private List<SchedulingListBean> mSehedulinglist = new ArrayList<>();
    private AUpdatePresenter mUpdatePresenter;
    private static final int mRequestPermissionCode = 10001;
    /**
     * Storage permissions that checkPermission needs before it starts the apk download.
     */
    private static final String[] mNeedPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    /**
     * Rebuilt by each showDownLoadingDialog call; onProgress and stopDownLoadingDialog act on the
     * last instance built, and only while it is showing.
     */
    private MaterialDialog mDownLoadingDialog;
    private CustomPopWindow mCustomPhonePopWindow;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    private Unbinder unbinder;
    /**
     * Filled by setDoctorInfo; the QR code tap does nothing while it is still null.
     */
    private DoctorInfoBean doctorInfo;
    /**
     * Main-thread handler for the delayed guide tasks; onDestroyView removes everything posted to
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs right after inflation, so the layout must contain every view id bound
        // above.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView creates the presenters, so mMinePresenter is already set by the time the toggle
        // listener added in initViewOnClick can fire.
        initView();
        initViewOnClick();
        return view;
    }

    private void initView() {
        // Shows the cached avatar and name from preferences at once, with empty strings as
        // defaults; setData later replaces them with the bean's values.
        Glide.with(getActivity()).load(CommonSharePreference.get("doctor_avatar", "")).into(mMineAvatarIv);
        mMineNameTv.setText(CommonSharePreference.get("doctor_name", ""));

        // This listener opens no screen itself; the income and password screens are started by the
        // onStartSettle callbacks further down.
        mMinePayMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMinePresenter != null) {
                    mMinePresenter.loadSettlePwdStatus();
                }
            }
        });

        mMinePayIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMinePresenter.loadWebUrl();
            }
        });

        mMineSettingMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        mMineInfoMaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), InfoMaintainActivity.class));
            }
        });
        mMineVisitInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VisitInformationActivity.class));
            }
        });
        // Each presenter is attached to this view before its onCreate. The update check runs once
        // per view creation, and onHiddenChanged repeats it when the fragment is shown again.
        mMinePresenter = new MinePresenterImpl();
        mMinePresenter.attach(this);
        mMinePresenter.onCreate(null);
        mUpdatePresenter = new UpdatePresenterImpl();
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        if (mUpdatePresenter != null) {
            mUpdatePresenter.checkForUpdate();
            CommonLog.e("TAG", "MineFragment++++++++initViews++++++++++++++++++");
        }

        // The home list is vertical; it gets no adapter here, only in setPlan.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNewHomeRecy.setLayoutManager(layoutManager);

        mySchedulingDataAdapter = new StudioSchedulingAdapter(mSehedulinglist, getActivity(), 0);
        // Both scheduling grids use 8 columns and read the same list, so the data grid and the
        // content grid lay out the same items in the same order.
        GridLayoutManager dataLayoutManager = new GridLayoutManager(getActivity(), 8);
        mSchedulingRecyclerViewData.setLayoutManager(dataLayoutManager);
        mSchedulingRecyclerViewData.setAdapter(mySchedulingDataAdapter);

        mySchedulingConentAdapter = new StudioSchedulingAdapter(mSehedulinglist, getActivity(), 1);
        GridLayoutManager contentLayoutManager = new GridLayoutManager(getActivity(), 8);
        mSchedulingRecyclerViewContent.setLayoutManager(contentLayoutManager);
        mSchedulingRecyclerViewContent.setAdapter(mySchedulingConentAdapter);

        // Calendar.MONTH is zero-based, so 1 is added. Months below 10 get a leading zero: March
        // gives 2 + 1 = 3 and shows 03月, while October gives 10 and shows 10月.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        mHomeYearTv.setText(year + "");
        if (month > 9) {
            mHomeMonthTv.setText(month + "月");
        } else {
            mHomeMonthTv.setText("0" + month + "月");
        }

    }

    /**
     * One handler serves ten rows. Each case opens a screen, except the video row, which only
     * shows a toast. Rows hidden by setServiceStatus are GONE and so cannot be tapped.
     */
    @OnClick({R.id.mine_remote_setting_miv, R.id.mine_twzx_setting_miv, R.id.mine_scheduling_setting_miv, R.id.mine_hzbd_setting_miv,
            R.id.relative_edit_notice, R.id.relative_prescription_history, R.id.mine_phone_setting_miv,
            R.id.mine_recipel_template, R.id.mine_continue_prescription_setting_miv, R.id.mine_spzx_setting_miv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_remote_setting_miv:
                startActivity(new Intent(getActivity(), RemoteSettingActivity.class));
                break;
            case R.id.relative_edit_notice:
                getActivity().startActivity(new Intent(getActivity(), EditNoticeActivity.class));
                break;
            // The phone and image-text setting screens both receive type 1 as an extra.
            case R.id.mine_phone_setting_miv:
                //电话问诊设置
                Intent intent = new Intent(getActivity(), PhoneInqSettingActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.mine_twzx_setting_miv:
                //图文问诊设置
                Intent twzxIntent = new Intent(getActivity(), ConsultationSettingActivity.class);
                twzxIntent.putExtra("type",1);
                startActivity(twzxIntent);
                break;
            case R.id.mine_hzbd_setting_miv:
                getActivity().startActivity(new Intent(getActivity(), PatientsReportActivity.class));
                break;
            case R.id.mine_scheduling_setting_miv:
                getActivity().startActivity(new Intent(getActivity(), MySchedulingActivity.class));
                break;
            case R.id.mine_recipel_template:
                ActivityJumpUtils.openPrescriptionTemplateListActivity(getActivity(), false);
                break;
            // Prescription history is a Flutter page, opened by its route name through
            // FlutterBoost rather than as an Android activity.
            case R.id.relative_prescription_history:
                FlutterBoost.instance().open(
                        new FlutterBoostRouteOptions.Builder().pageName("flutter_prescribing_log").build());
                break;
            case R.id.mine_continue_prescription_setting_miv:
                startActivity(new Intent(getActivity(), ContinuePrescriptionSettingActivity.class));
                break;
            // The video consultation row opens nothing and only shows a toast.
            case R.id.mine_spzx_setting_miv:
                ToastUtils.show("该功能近期上线");
                break;
        }
    }

    /**
     * Called when a transaction shows or hides the fragment, not on first display, so the update
     * check is repeated each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mUpdatePresenter != null) {
                mUpdatePresenter.checkForUpdate();
            }
        }
    }

    /**
     * Every resume reloads doctor info, plan, scheduling and service data, so changes made on the
     * settings screens appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMinePresenter != null) {

            mMinePresenter.getDoctorInfo();
            mMinePresenter.loadPlan();
            mMinePresenter.loadScheduilingData();
            mMinePresenter.loadService();
        }
    }

    /**
     * Set once the scroll listener in showGuide has shown the guide; showGuide reads it to decide
     * whether to post its own delayed show.
     */
    private Boolean isFirst = false;

    @Override
    public void setDoctorInfo(DoctorInfoBean bean) {
        doctorInfo = bean;
    }

    @Override
    public void setData(MineInfoBean mineInfoBean) {
        // A null bean keeps the cached avatar and name from initView. The default avatar covers
        // both loading and a failed load.
        if (mineInfoBean == null) return;
        Glide.with(getActivity()).load(mineInfoBean.getDoctorAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(mMineAvatarIv);
        mMineNameTv.setText(mineInfoBean.getDoctorName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and clearing the handler drops any pending guide
        // task, so nothing posted earlier can touch the released views.
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        // The apk download is not bound to the activity, so its progress and end would still
        // reach this view's download dialog after the activity is gone; detached, they skip it.
        if (mUpdatePresenter != null) {
            mUpdatePresenter.detach();
        }
    }

    @Override
    public void setPlan(List<WorkPlanBean> plans, List<WorkPlanServiceBean> newplans) {
        // Returns when either list is null.
        if (plans == null || newplans == null) return;
        // The week cells are rebuilt from scratch on each call, so repeated resumes do not stack
        // duplicate MainDateView children.
        mLinWeek.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each day cell gets one seventh of the screen width left after subtracting dip2px of 110,
        // using integer division. For example, a 1080 px screen where that offset is 330 px gives
        // (1080 - 330) / 7 = 107 px. The height stays MATCH_PARENT.
        int mScreenWidth = (ScreenSizeUtils.getInstance(getActivity()).getScreenWidth() - ScreenSizeUtils.dip2px(getActivity(), 110)) / 7;
        params.width = mScreenWidth;
        // Each plan becomes one cell, in list order, and its index is passed to the cell with it.
        for (int i = 0; i < plans.size(); i++) {
            MainDateView mainDateView = new MainDateView(getActivity());
            mainDateView.setData(plans.get(i), i);
            mLinWeek.addView(mainDateView, params);
        }
        // Service entries with id 4 are left out of the home list: ids 1, 4, 9 give a list of 1
        // and 9. The adapter also receives the full plans list.
        List<WorkPlanServiceBean> list = new ArrayList<>();
        for (int i = 0; i < newplans.size(); i++) {
            if (4 != newplans.get(i).id)
                list.add(newplans.get(i));
        }
        NewHomeAdapter adapter = new NewHomeAdapter(getActivity(), list, plans);
        mNewHomeRecy.setAdapter(adapter);

    }

    @Override
    public void setScheduilingData(List<SchedulingListBean> list) {

        // A null list leaves the grids as they were. A non-null list passed in is changed itself,
        // because a header row is inserted at its index 0.
        if (list == null) return;
        // The header row uses 1000 as its weekday and as the work type id of all three slots, and
        // carries the three slot titles. The grids therefore get one extra leading item, so seven
        // days from the caller become eight items.
        SchedulingListBean bean = new SchedulingListBean();
        bean.setWeekday(1000);
        SchedulingListBean.Worktime1Bean worktime1Bean = new SchedulingListBean.Worktime1Bean();
        worktime1Bean.setWorkTitle("上午");
        worktime1Bean.setWorkTypeId(1000);
        SchedulingListBean.Worktime2Bean worktime2Bean = new SchedulingListBean.Worktime2Bean();
        worktime2Bean.setWorkTitle("下午");
        worktime2Bean.setWorkTypeId(1000);
        SchedulingListBean.Worktime3Bean worktime3Bean = new SchedulingListBean.Worktime3Bean();
        worktime3Bean.setWorkTitle("小夜");
        worktime3Bean.setWorkTypeId(1000);
        bean.setWorktime1(worktime1Bean);
        bean.setWorktime2(worktime2Bean);
        bean.setWorktime3(worktime3Bean);
        list.add(0, bean);
        // The items are copied into the shared list instead of replacing it, because both adapters
        // hold this list instance; both adapters are then told to redraw.
        mSehedulinglist.clear();
        mSehedulinglist.addAll(list);
        mySchedulingDataAdapter.notifyDataSetChanged();
        mySchedulingConentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * Reloads service data after a status change, so setServiceData can redraw the toggle and the
     * service rows.
     */
    @Override
    public void onServerStatusChanged() {
        if (mMinePresenter != null) {
            mMinePresenter.loadService();
        }
    }

    @Override
    public void onStartSettlePage() {
        startActivity(new Intent(getActivity(), MyIncomeActivity.class));
    }

    /**
     * Opens the settle password setting screen with source 0 in its extras.
     */
    @Override
    public void onStartSettlePasswordSettingPage() {
        Intent intent = new Intent(getActivity(), SettlePasswordActivity.class);
        intent.putExtra("source", 0);
        startActivity(intent);
    }

    /**
     * The verification screen receives the whole bean as an extra under the key
     * VerifyPasswordBean.
     */
    @Override
    public void onStartSettlePasswordPage(VerifyPasswordBean verifyPasswordBean) {
        Intent intent = new Intent(getActivity(), VerifySettlePasswordActivity.class);
        intent.putExtra("VerifyPasswordBean", verifyPasswordBean);
        startActivity(intent);
    }

    @Override
    public void onCheckException(String msg) {
    }

    @Override
    public void currentNew() {
    }

    /**
     * Does nothing once the fragment is detached. On the positive button, marketSupport 1 tries
     * the app market first and falls back to checkPermission only if gotoMarket returns false, and
     * any other value goes straight to checkPermission. The negative button stores versionName
     * through setIsUpdateDialog. isForce is passed through to the helper.
     */
    @Override
    public void showCheckResultDialog(int isForce, String content, final int marketSupport, final String versionName) {
        if (getActivity() != null) {
            MDDialogHelper.showUpdateDialog(getActivity(), content, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    if (which == DialogAction.POSITIVE) {
                        if (marketSupport == 1) {
                            boolean hasMarket = UpdateUtils.gotoMarket(MineFragment.this.getActivity());
                            if (!hasMarket) {
                                checkPermission();
                            }
                        } else {
                            checkPermission();
                        }
                    } else if (which == DialogAction.NEGATIVE) {
                        CommonMainSharePreference.setIsUpdateDialog(versionName);
                    }

                }
            }, isForce);
        }
    }

    /**
     * The progress bar is determinate with a maximum of 100 and shows its numbers as current/max,
     * such as 42/100. The dialog cannot be cancelled, so it stays until stopDownLoadingDialog
     * dismisses it.
     */
    @Override
    public void showDownLoadingDialog() {
        if (getActivity() != null) {
            mDownLoadingDialog = new MaterialDialog.Builder(getActivity())
                    .title("更新中....")
                    .progress(false, 100, true)
                    .progressNumberFormat("%1d/%2d")
                    .build();

            mDownLoadingDialog.setCancelable(false);
            mDownLoadingDialog.show();
        }
    }

    /**
     * Progress is dropped unless a dialog exists and is showing, for example when the activity was
     * gone and showDownLoadingDialog built nothing.
     */
    @Override
    public void onProgress(int progress) {
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.setProgress(progress);
        }
    }

    /**
     * Does nothing if no dialog was built or it is already closed, so repeated calls are harmless.
     */
    @Override
    public void stopDownLoadingDialog() {
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.dismiss();
        }
    }


    /**
     * 判断权限，如果没有权限进行相应的权限请求
     */
    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        //判断是否拥有权限
        if (EasyPermissions.hasPermissions(getActivity(), mNeedPermission)) {
            //拥有权限，去下载安装包，若更新下载的话
            if (mUpdatePresenter != null) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {
            //提示请求权限
            String msg = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            // The prompt is the formatted permission message with the app name inserted, followed
            // by the storage explanation on a new line; it is passed to EasyPermissions as the
            // rationale.
            String tip = msg + "\n" + getResources().getString(R.string.permission_storage);
            EasyPermissions.requestPermissions(this, tip,
                    mRequestPermissionCode, mNeedPermission);
        }
    }

    /**
     * 请求权限通过回调
     *
     * @param requestCode 请求码
     * @param perms       请求的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The download starts from checkPermission, which EasyPermissions re-runs once every
        // requested permission is granted.
    }

    /**
     * 请求权限失败回调
     *
     * @param requestCode 请求码
     * @param perms       请求的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户拒绝权限，如果点击拒绝时选择不再提醒，这点击关于中进行授权，没有选择不再提醒，点击取消授权
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Permanently denied permissions can only be granted in system settings, so this
            // dialog offers to open them; its cancel button does nothing beyond closing it. When
            // the denial is not permanent, a toast reports it and the download does not start.
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build().show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the QR code screen only after setDoctorInfo has supplied doctorInfo, and passes
     * department, avatar, name and title as extras.
     */
    @OnClick(R.id.iv_qr_code)
    public void onViewClicked() {
        if (doctorInfo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), QRCodeActivity.class);
        intent.putExtra("deptName", doctorInfo.deptName);
        intent.putExtra("doctorAvatar", doctorInfo.doctorAvatar);
        intent.putExtra("doctorName", doctorInfo.doctorName);
        intent.putExtra("proTitle", doctorInfo.proTitle);
        startActivity(intent);
    }

    private void initViewOnClick() {
        mMyServiceToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the double-click guard treats as repeats are ignored, so a quick
                // double tap sends one service settings request.
                if (!UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                    mMinePresenter.loadSettingService();
                }
            }
        });
    }

    /**
     * Null data leaves the toggle and the service rows as they were.
     */
    @Override
    public void setServiceData(ServicePackageBean service) {
        if (service != null) {
            setServiceStatus(service);
        }
    }

    /**
     * When the bean has at least one service, the user is asked to confirm switching all services.
     * When it has none, a prompt offers help, and its positive button calls CustomersUtil with the
     * host activity, the number 3002 and the toggle. That call needs the host activity to be a
     * BchBaseActivity because of the cast.
     */
    @Override
    public void setServiceSettingData(ServicePackageBean service) {
        if (service != null) {
            if (service.services.size() > 0) {
                showServiceDialog(service);
            } else {
                //去开通
                BchMaterialDialog.getInstance().create(getActivity())
                        .title("提示").content("您尚未开通服务,如需帮助，请联系客服").positiveText("确定").negativeText("取消")
                        .onPositive(
                                new BchMaterialDialog.BchSingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog) {
                                        CustomersUtil.getInstance(getActivity()).
                                                getServiceInfo((BchBaseActivity) getActivity(), 3002, mMyServiceToggleButton);
                                    }
                                }
                        ).show();

            }
        }
    }

    /**
     * The text and flag follow the toggle's current state: on gives flag 2 with the pause message,
     * and off gives flag 1 with the resume message. The flag goes to switchServiceStatus only on
     * the positive button, and the toggle itself is not changed here.
     */
    private void showServiceDialog(ServicePackageBean service) {
        int flag = 0;
        String content = "";
        if (mMyServiceToggleButton.getToggleStatus()) {
            flag = 2;
            content = "将暂停当前所有接诊状态所有服务";
        } else {
            flag = 1;
            content = "将开启之前接诊状态的服务";
        }
        // flag is assigned in two branches, so a final copy is needed for the anonymous callback
        // to capture it.
        final int finalFlag = flag;
        BchMaterialDialog.getInstance().create(getActivity()).content(content).positiveText("确定").negativeText("取消")
                .onPositive(
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mMinePresenter != null) {
                                    mMinePresenter.switchServiceStatus(finalFlag);
                                }
                            }
                        }
                ).show();
    }

    //设置服务状态
    public void setServiceStatus(ServicePackageBean service) {
        // All six service rows are hidden first. A row whose id is missing from the list, or whose
        // bound view is null, therefore stays hidden.
        if (mSpzxSetting != null) {
            mSpzxSetting.setVisibility(View.GONE);
        }
        if (mHzbdSetting != null) {
            mHzbdSetting.setVisibility(View.GONE);
        }
        if (mTwzxSetting != null) {
            mTwzxSetting.setVisibility(View.GONE);
        }
        if (mPhoneSetting != null) {
            mPhoneSetting.setVisibility(View.GONE);
        }
        if (mRemoteSetting != null) {
            mRemoteSetting.setVisibility(View.GONE);
        }
        if (mineContinuePrescriptionSetting != null) {
            mineContinuePrescriptionSetting.setVisibility(View.GONE);
        }


        // serverStatus 1 turns the toggle on and shows one row for each of ids 1, 9, 2, 5, 17 and
        // 32 found in the list; other ids are ignored. Rows 1, 9 and 2 show 接诊中 or 暂不接诊, and the
        // others show 已开启 or 未开启, depending on whether status is 1. For example, id 1 with status
        // 1 and id 5 with status 0 show the image-text row as 接诊中 and the id 5 row as 未开启.
        if (service.serverStatus == 1) {
            if (mMyServiceToggleButton != null) {
                mMyServiceToggleButton.setToggleOn();

            }

            for (ServicePackageBean.ServicesBean bean : service.services) {
                if (1 == bean.id) {//    1图文问诊
                    if (mTwzxSetting != null) {
                        mTwzxSetting.setVisibility(View.VISIBLE);

                        mTwzxSetting.mMineItemRightTv.setVisibility(View.VISIBLE);
                        if (bean.status == 1) {// 1 为接诊状态
                            mTwzxSetting.mMineItemRightTv.setText("接诊中");
                        } else {
                            mTwzxSetting.mMineItemRightTv.setText("暂不接诊");
                        }
                    }
                }

                if (9 == bean.id) {//   9电话问诊
                    if (mPhoneSetting != null) {
                        mPhoneSetting.setVisibility(View.VISIBLE);
                        mPhoneSetting.mMineItemRightTv.setVisibility(View.VISIBLE);
                        if (bean.status == 1) {// 1 为接诊状态
                            mPhoneSetting.mMineItemRightTv.setText("接诊中");
                        } else {
                            mPhoneSetting.mMineItemRightTv.setText("暂不接诊");
                        }
                    }
                }

                if (2 == bean.id) {//    2视频问诊
                    if (mSpzxSetting != null) {
                        mSpzxSetting.setVisibility(View.VISIBLE);
                        mSpzxSetting.mMineItemRightTv.setVisibility(View.VISIBLE);

                        if (bean.status == 1) {// 1 开启状态
                            mSpzxSetting.mMineItemRightTv.setText("接诊中");
                        } else {
                            mSpzxSetting.mMineItemRightTv.setText("暂不接诊");
                        }
                    }
                }

                if (5 == bean.id) {// 5健康档案
                    if (mHzbdSetting != null) {
                        mHzbdSetting.setVisibility(View.VISIBLE);
                        mHzbdSetting.mMineItemRightTv.setVisibility(View.VISIBLE);

                        if (bean.status == 1) {// 1 开启状态
                            mHzbdSetting.mMineItemRightTv.setText("已开启");
                        } else {
                            mHzbdSetting.mMineItemRightTv.setText("未开启");
                        }
                    }
                }

                if (17 == bean.id) {// 17远程设置
                    if (mRemoteSetting != null) {
                        mRemoteSetting.setVisibility(View.VISIBLE);
                        mRemoteSetting.mMineItemRightTv.setVisibility(View.VISIBLE);

                        if (bean.status == 1) {// 1 开启状态
                            mRemoteSetting.mMineItemRightTv.setText("已开启");
                        } else {
                            mRemoteSetting.mMineItemRightTv.setText("未开启");
                        }
                    }
                }

                if (32 == bean.id) {// 续方设置
                    if (mineContinuePrescriptionSetting != null) {
                        mineContinuePrescriptionSetting.setVisibility(View.VISIBLE);
                        mineContinuePrescriptionSetting.mMineItemRightTv.setVisibility(View.VISIBLE);

                        if (bean.status == 1) {// 1 开启状态
                            mineContinuePrescriptionSetting.mMineItemRightTv.setText("已开启");
                        } else {
                            mineContinuePrescriptionSetting.mMineItemRightTv.setText("未开启");
                        }
                    }
                }

            }
        } else {
            // Any other serverStatus turns the toggle off. The rows were already hidden above, so
            // these hides repeat that and all six rows stay hidden.
            if (mMyServiceToggleButton != null) {
                mMyServiceToggleButton.setToggleOff();
            }

            if (mSpzxSetting != null) {
                mSpzxSetting.setVisibility(View.GONE);
            }
            if (mHzbdSetting != null) {
                mHzbdSetting.setVisibility(View.GONE);
            }
            if (mTwzxSetting != null) {
                mTwzxSetting.setVisibility(View.GONE);
            }
            if (mPhoneSetting != null) {
                mPhoneSetting.setVisibility(View.GONE);
            }
        }
        // The guide runs only while the MineFragment preference is empty; showGuide stores a value
        // before doing anything else, so later service updates skip it.
        if (TextUtils.isEmpty(CommonMainSharePreference.get("MineFragment", ""))) {
            showGuide();
        }
    }

    /**
     * 新手指引
     */
    public void showGuide() {
        CommonMainSharePreference.set("MineFragment", "MineFragment");
        // Two guide pages: the first highlights the edit notice row with its layout below it, and
        // the second highlights the info maintain row with its layout above it. The highlight
        // position is read again each time the guide draws.
        HighlightOptions options = new HighlightOptions.Builder()
                .isFetchLocationEveryTime(true)
                .setRelativeGuide(new RelativeGuide(R.layout.guide_mine_frag_1, Gravity.BOTTOM))
                .build();

        HighlightOptions materialOption = new HighlightOptions.Builder()
                .isFetchLocationEveryTime(true)
                .setRelativeGuide(new RelativeGuide(R.layout.guide_mine_frag_2, Gravity.TOP))
                .build();

        // The label together with setShowCounts(1) lets the guide library limit this guide to one
        // showing, in addition to the preference check.
        final Controller controller =
                NewbieGuide.with(getActivity())
                        .setLabel("MineFragment")
                        .setShowCounts(1)//控制次数
                        .addGuidePage(GuidePage.newInstance()
                                .setBackgroundColor(getResources().getColor(R.color.guide_color))
                                .addHighLightWithOptions(mRelativeEdit_Notice, options))
                        .addGuidePage(GuidePage.newInstance()
                                .setBackgroundColor(getResources().getColor(R.color.guide_color))
                                .addHighLightWithOptions(mMineInfoMaintain, materialOption))
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {

                            }
                        })
                        .build();

        // After 200 ms the page scrolls to the bottom, so the scroll listener below can detect
        // that the bottom was reached. The task is skipped if the views were already unbound.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMineScrollView != null) {
                    mMineScrollView.fullScroll(View.FOCUS_DOWN);

                }
            }
        }, 200);
        // The listener shows the guide when the bottom is reached, that is, when scrollY + height
        // - paddings equals the child's height: a 2000 px child in an 800 px view without padding
        // matches at scrollY 1200. The listener stays registered, so each later arrival at the
        // bottom calls show again.
        if (mMineScrollView != null) {
            mMineScrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                                            int oldy) {
                    // 滑动到底部的判断条件
                    if (scrollView.getScrollY() + scrollView.getHeight() -
                            scrollView.getPaddingTop() - scrollView.getPaddingBottom() == scrollView.getChildAt(
                            0).getHeight()) {
                        controller.show();
                        isFirst = true;
                    }
                }
            });
        }

        // isFirst is read now, before the 200 ms scroll task has run. While it is false, another
        // show is posted for 500 ms later, whether or not the scroll listener also shows the
        // guide.
        if (!isFirst) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    controller.show();
                }
            }, 500);

        }

    }
}
