/*
 * Hosts the doctor's home screen: a three-page ViewPager kept in step with a RadioGroup of tabs, a
 * header filled from doctor info, and badges driven by order counts and unread messages. A home
 * presenter feeds the header, the order counts, an ad or guide choice and a chain of startup
 * prompts, while an update presenter drives the update dialog, the storage permission request and
 * the download progress dialog. Order counts are loaded at once, then polled by a Timer, and the
 * badge state is shared between that poll and the inquiry page's unread listener. onCreateView
 * sets up the bindings, the EventBus registration, both presenters and the timer, and
 * onDestroyView undoes them.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.doctor.DoctorHomePageActivity;
import com.eldaza.futang.doctor.module.main.MobileInfoUtils;
import com.eldaza.futang.doctor.module.main.MyPraiseActivity;
import com.eldaza.futang.doctor.module.main.QRCodeActivity;
import com.eldaza.futang.doctor.module.main.adapter.MyFragmentPagerAdapter;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.MainADBean;
import com.eldaza.futang.doctor.module.main.presenter.AHomeInquiryPresenter;
import com.eldaza.futang.doctor.module.main.presenter.ANewHomePresenter;
import com.eldaza.futang.doctor.module.main.presenter.NewHomePresenterImpl;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.main.view.INewHomeView;
import com.eldaza.futang.doctor.module.remote.event.HomePageScrollEvent;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.receiver.SealNotificationReceiver;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.UpdateUtils;

import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NewHomeFragment extends Fragment implements INewHomeView, ICheckUpdateView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mine_avatar_iv)
    CircleImageView mineAvatarIv;
    @BindView(R.id.tv_doctor_info)
    TextView mTvDoctorInfo;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_favorable_rate)
    TextView mTvFavorableRate;
    @BindView(R.id.tv_patient_time)
    TextView mTvPatientTime;
    @BindView(R.id.tv_patient_rate)
    TextView mTvPatientRate;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.function_num_view)
    View mFunctionNumView;
    @BindView(R.id.noti_num)
    View mNotiNum;
    @BindView(R.id.new_home_tabs)
    RadioGroup mNewHomeTabs;
    @BindView(R.id.rb_inquiry)
    RadioButton mRbInquiry;
    @BindView(R.id.rb_function)
    RadioButton mRbFunction;
    @BindView(R.id.rb_noti)
    RadioButton mRbNoti;
    @BindView(R.id.new_home_vp)
    ViewPager mNewHomeVp;
    /**
     * Pages in ViewPager order: index 0 inquiry, 1 function, 2 notifications; initViews replaces
     * this list, so the initial instance is never shown.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private View view;
    /**
     * Holds the inquiry page (index 0); its unread listener and conversation reload both go
     * through this field.
     */
    HomeInquiryFragment homeFunctionFragmen;
    HomeFunctionFragment homeNewsFragment;
    HomeNotiFragment homeNotiFragment;
    /**
     * Timer and task are kept so onDestroyView can cancel the polling started in initViews.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    @BindView(R.id.view_new_home)
    View mViewNewHome;
    private Unbinder unbinder;

    private MaterialDialog mDownLoadingDialog;//下载进度对话框
    private AUpdatePresenter mUpdatePresenter;
    private static final int mRequestPermissionCode = 10001; //权限对话框请求码
    private static final String[] mNeedPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Presenter for doctor info, order counts, ads and main news; created in initViews, so it is
     * null before onCreateView.
     */
    private ANewHomePresenter mHomePresenter;
    private CustomPopWindow mCustomPhonePopWindow;
    /**
     * The two badge sources: allOrder is the summed pending-order count from the last poll,
     * mRongCount the last unread count from the inquiry page. The function badge shows while
     * either is above zero.
     */
    private int allOrder = 0;
    private int mRongCount = 0;
    private HomeOrderBean mHomeOrderBean;
    /**
     * Last doctor info received; the QR-code click does nothing until this is set.
     */
    private DoctorInfoBean doctorInfoBean;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds views before initViews, which reads the bound ViewPager and tabs;
        // unbinder is released in onDestroyView.
        view = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registration here is matched by unregister in onDestroyView; without it the
        // HomePageScrollEvent subscriber never fires.
        EventBus.getDefault().register(this);
        initViews();
        initOnClick();
        return view;
    }

    private void initViews() {

        // Wires pages, presenters, the unread listener and order polling, in that order. The pages
        // must exist before the unread listener can be set on the inquiry page. The home presenter
        // must be attached before the timer and the first loadHomeOrderData call use it.
        homeFunctionFragmen = new HomeInquiryFragment();
        homeNewsFragment = new HomeFunctionFragment();
        homeNotiFragment = new HomeNotiFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFunctionFragmen);
        fragments.add(homeNewsFragment);
        fragments.add(homeNotiFragment);
        // Child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mNewHomeVp.setAdapter(fragmentPagerAdapter);

        mHomePresenter = new NewHomePresenterImpl();
        // attach comes before onCreate so the presenter has its view before any work starts.
        mHomePresenter.attach(this);
        mHomePresenter.onCreate(null);

        mUpdatePresenter = new UpdatePresenterImpl();
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        // mUpdatePresenter was just assigned, so this check always passes here; the update check
        // runs once on creation and again in onHiddenChanged.
        if (null != mUpdatePresenter) {
            mUpdatePresenter.checkForUpdate();
        }
        homeFunctionFragmen.setOnRcUnreadChangeListener(new HomeInquiryFragment.OnRcUnreadChangeListener() {
            @Override
            public void onChanged(int num) {
                // The view may already be unbound when the callback arrives, so the count is
                // stored only while the badge view exists. Example: allOrder 0 and num 3 gives
                // VISIBLE; both 0 gives INVISIBLE, which keeps the badge's layout space.
                if (null != mFunctionNumView) {
                    mRongCount = num;
                    if (allOrder > 0 || mRongCount > 0) {
                        mFunctionNumView.setVisibility(View.VISIBLE);
                    } else {
                        mFunctionNumView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Timer runs its task on its own background thread: first after 500 ms, then every 60000
        // ms, until cancelled in onDestroyView.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHomePresenter.loadHomeOrderData();
            }
        };
        mTimer.schedule(mTimerTask, 500, 60000);


        // Immediate load so counts appear without waiting for the first timer run.
        mHomePresenter.loadHomeOrderData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mHomePresenter) {
            mHomePresenter.getDoctorInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (null != mUpdatePresenter) {
                mUpdatePresenter.checkForUpdate();
            }

            if (null != homeFunctionFragmen) {
                AHomeInquiryPresenter homeInquiryPresenter = homeFunctionFragmen.getAHomeInquiryPresenter();
                if (null != homeInquiryPresenter) {
                    homeInquiryPresenter.reloadConversationList();
                }
            }

        }

    }

    /**
     * Tabs and pager drive each other. A tab check moves the pager, and a page swipe checks the
     * matching tab. Both paths set the selected label to 20 and the others to 18, so the sizes end
     * the same whichever listener fires.
     */
    private void initOnClick() {
        mNewHomeTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case sets all three sizes because the previous selection is not tracked;
                // dropping one would leave an old tab enlarged.
                switch (checkedId) {
                    case R.id.rb_inquiry:
                        mNewHomeVp.setCurrentItem(0);
                        mRbInquiry.setTextSize(20f);
                        mRbFunction.setTextSize(18f);
                        mRbNoti.setTextSize(18f);
                        break;
                    case R.id.rb_function:
                        mNewHomeVp.setCurrentItem(1);
                        mRbInquiry.setTextSize(18f);
                        mRbNoti.setTextSize(18f);
                        mRbFunction.setTextSize(20f);
                        break;
                    case R.id.rb_noti:
                        mNewHomeVp.setCurrentItem(2);
                        mRbInquiry.setTextSize(18f);
                        mRbFunction.setTextSize(18f);
                        mRbNoti.setTextSize(20f);
                        break;
                }
            }
        });

        // Only onPageSelected matters; swiping updates the checked tab, which in turn fires the
        // tab listener above.
        mNewHomeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cases cover indices 0 to 2, matching the three pages added in initViews; any
                // other index changes nothing.
                switch (position) {
                    case 0:
                        mNewHomeTabs.check(R.id.rb_inquiry);
                        mRbInquiry.setTextSize(20);
                        mRbFunction.setTextSize(18);
                        mRbNoti.setTextSize(18);
                        break;
                    case 1:
                        mNewHomeTabs.check(R.id.rb_function);
                        mRbInquiry.setTextSize(18);
                        mRbNoti.setTextSize(18);
                        mRbFunction.setTextSize(20);
                        break;
                    case 2:
                        mNewHomeTabs.check(R.id.rb_noti);
                        mRbInquiry.setTextSize(18);
                        mRbFunction.setTextSize(18);
                        mRbNoti.setTextSize(20);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Delivered on the main thread; event.page is used directly as the pager index, so senders
     * must use 0 to 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePageScrollEvent(HomePageScrollEvent event) {
        mNewHomeVp.setCurrentItem(event.page);
    }

    /**
     * One handler for the header buttons, bound by ButterKnife to the listed ids.
     */
    @OnClick({R.id.iv_phone, R.id.iv_info_search, R.id.iv_info_code, R.id.tv_doctor_info, R.id.lin_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_info_code:
                // Without doctor info the QR screen is not opened at all. Otherwise name,
                // department, title and avatar go to it as extras.
                if (null != doctorInfoBean) {
                    Intent intent = new Intent(getActivity(), QRCodeActivity.class);
                    intent.putExtra("deptName", doctorInfoBean.deptName);
                    intent.putExtra("doctorAvatar", doctorInfoBean.doctorAvatar);
                    intent.putExtra("doctorName", doctorInfoBean.doctorName);
                    intent.putExtra("proTitle", doctorInfoBean.proTitle);
                    startActivity(intent);
                }
                break;
            case R.id.iv_phone:
                // Casts the host activity to BchBaseActivity, so this fragment must be hosted by
                // one of those; mIvPhone is passed as the anchor view.
                CustomersUtil.getInstance(getActivity()).getServiceInfo((BchBaseActivity) getActivity(), 3001, mIvPhone);
                break;
            case R.id.tv_doctor_info:
                startActivity(new Intent(getActivity(), DoctorHomePageActivity.class));
                break;
            case R.id.lin_praise:
                startActivity(new Intent(getActivity(), MyPraiseActivity.class));
                break;
        }
    }

    @Override
    public void setDoctorInfo(DoctorInfoBean bean) {
        // Ignores null data and results that arrive after the fragment left its activity, since
        // Glide and the resources below need the activity.
        if (null == bean || null == getActivity()) {
            return;
        }
        doctorInfoBean = bean;
        // Stores the hospital id from the bean in shared preferences as well as showing the
        // header.
        CommonSharePreference.setUserHosp(doctorInfoBean.hospId);
        if (null != mineAvatarIv) {
            // Falls back to the default avatar image if loading fails.
            Glide.with(getActivity())
                    .load(doctorInfoBean.doctorAvatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(mineAvatarIv);
        }
        if (null != mTvDoctorName) {
            mTvDoctorName.setText(doctorInfoBean.doctorName);
        }
        if (null != mTvFavorableRate) {
            mTvFavorableRate.setText(doctorInfoBean.evaluateRate);
        }
        if (null != mTvPatientTime) {
            // Builds label plus value. When the value is empty a fixed fallback is appended, so
            // the line is never just the label.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("接诊时间 ");
            if (!TextUtils.isEmpty(doctorInfoBean.recoveryTime)) {
                stringBuffer.append(doctorInfoBean.recoveryTime);
            } else {
                stringBuffer.append("快");
            }
            mTvPatientTime.setText(stringBuffer.toString());
        }
        if (null != mTvPatientRate) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("接诊率 ");
            // Same pattern: an empty or null recoveryRate shows "0%" after the label.
            if (!TextUtils.isEmpty(doctorInfoBean.recoveryRate)) {
                stringBuffer.append(doctorInfoBean.recoveryRate);
            } else {
                stringBuffer.append("0%");
            }
            mTvPatientRate.setText(stringBuffer.toString());
        }
    }

    @Override
    public void setHomeOrderData(HomeOrderBean bean) {
        // A null bean leaves the badges and stored state as they were.
        if (null != bean) {
            mHomeOrderBean = bean;
            if (null != mFunctionNumView) {
                // Sum of five pending counts. Example: 2 inquiry, 0 check-in, 1 phone, 0 remote, 0
                // clinic gives allOrder 3, so the badge shows even when mRongCount is 0.
                allOrder = mHomeOrderBean.getInqWaitAcceptOrderNum()
                        + mHomeOrderBean.getCheckInWaitAcceptOrderNum()
                        + mHomeOrderBean.getPhoneWaitAcceptOrderNum()
                        + mHomeOrderBean.getRemconsNum()
                        + mHomeOrderBean.getClinicWaitAcceptOrderNum();

                if (allOrder > 0 || mRongCount > 0) {
                    mFunctionNumView.setVisibility(View.VISIBLE);
                } else {
                    mFunctionNumView.setVisibility(View.INVISIBLE);
                }
            }
            if (null != mNotiNum) {

                // The notification tab badge depends only on the unread count from this poll.
                if (bean.getNotReadNum() > 0) {
                    mNotiNum.setVisibility(View.VISIBLE);
                } else {
                    mNotiNum.setVisibility(View.INVISIBLE);
                }
            }
            // The guide type from the server is saved for other screens to read.
            CommonMainSharePreference.setShowGideType(bean.getShowGideType());
        }
    }

    @Override
    public void onCheckException(String errorMessage) {

    }

    @Override
    public void showCheckResultDialog(int updateType, String description, final int marketSupport, final String versionName) {
        if (null != getActivity()) {
            MDDialogHelper.showUpdateDialog(getActivity(), description, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    if (which == DialogAction.POSITIVE) {
                        if (marketSupport == 1) {
                            if (!UpdateUtils.gotoMarket(getActivity())) {
                                checkPermission();
                            }
                        } else {
                            checkPermission();
                        }
                    } else if (which == DialogAction.NEGATIVE) {
                        CommonMainSharePreference.setIsUpdateDialog(versionName);
                    }
                }
            }, updateType);

        }
    }

    @Override
    public void showDownLoadingDialog() {
        if (null != getActivity()) {
            // Determinate progress from 0 to 100 with a "current/max" label. It cannot be
            // cancelled, so only stopDownLoadingDialog closes it.
            mDownLoadingDialog = new MaterialDialog.Builder(getActivity())
                    .title("更新中....")
                    .progress(false, 100, true)
                    .progressNumberFormat("%1d/%2d")
                    .build();
            mDownLoadingDialog.setCancelable(false);
            mDownLoadingDialog.show();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress updates arriving before the dialog is shown, or after it is dismissed, are
        // dropped.
        if (null != mDownLoadingDialog && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.setProgress(progress);
        }
    }

    @Override
    public void stopDownLoadingDialog() {
        if (null != mDownLoadingDialog && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.dismiss();
        }
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * With the annotation, EasyPermissions calls this method again once every permission for
     * mRequestPermissionCode is granted; that second call finds the permissions held and starts
     * the download.
     */
    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), mNeedPermission)) {
            if (null != mUpdatePresenter) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {
            // The prompt is the formatted permission message with the app name, a newline, then
            // the storage explanation; getActivity must be non-null here.
            String dialogMessage = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            EasyPermissions.requestPermissions(this,
                    new StringBuilder(dialogMessage).append("\n")
                            .append(getActivity().getResources().getString(R.string.permission_storage)).toString(),
                    mRequestPermissionCode,
                    mNeedPermission
            );
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For mRequestPermissionCode the download is started by the annotated checkPermission.
        if (requestCode != mRequestPermissionCode && null != mUpdatePresenter) {
            mUpdatePresenter.downloadAndInstall();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose never to ask again, only the system settings screen can grant the
        // permission, so a dialog leading there is shown. Otherwise a refusal toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getActivity().getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).build().show();
        } else {
            ToastUtils.show(getActivity().getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what fires onPermissionsGranted, onPermissionsDenied
        // and the annotated checkPermission; without it the request result is lost.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setADData(MainADBean mainADBean) {
        // The ad dialog is shown only when showAdEnable is 1 and no preference keyed by the ad id
        // is set yet. Example: adId 42 reads key "42", and true means it was already seen, so the
        // guide shows instead. A null bean shows nothing.
        if (null != mainADBean) {
            if (1 == mainADBean.showAdEnable) {
                if (CommonMainSharePreference.get(mainADBean.adId + "", false)) {
                    showGuide();
                } else
                    showADInfoDialog(mainADBean);
            } else showGuide();
        }
    }


    @Override
    public void currentNew() {
        try {
            if (SealNotificationReceiver.needUpdate && "HUAWEI".equals(AppInfoUtil.getDeviceManufacturer())) {
                // The flag is cleared before showing, so the prompt appears once per time the
                // receiver sets it.
                SealNotificationReceiver.needUpdate = false;
                {
                    DoctorDialogUtils.showAllWidgetDialog("为了方便您正常使用推送等相关服务,请升级华为最新HMS Core服务", "如下载失败,请前往华为应用市场搜索HMS Core进行更新",
                            getActivity(), "取消", "确定", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog) {
                                    dialog.dismiss();
                                    showSettingDialog();
                                }
                            }, new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog) {
                                    dialog.dismiss();
                                    if (null != getActivity()) {
                                        RongPushClient.resolveHMSCoreUpdate(getActivity());
                                    }
                                }
                            });
                }
            } else {
                showSettingDialog();
            }
        } catch (Exception e) {
            // Failures here are only logged, so the settings dialog and main news load are skipped
            // for this call.
            e.printStackTrace();
        }
    }

    private void showSettingDialog() {
        // An empty stored flag means the settings dialog was never answered. Once it was, main
        // news loads directly, so news is reached on both paths.
        if (TextUtils.isEmpty(CommonMainSharePreference.getIsDialog())) {
            showDialog();
        } else {
            if (null != mHomePresenter) {
                mHomePresenter.loadMainNews();
            }
        }
    }

    public void showGuide() {
        // The guide library shows this guide once per label ("setShowCounts(1)"): first the
        // inquiry tab, then the mViewNewHome area. Any exception is swallowed, so a failed guide
        // does not interrupt the caller.
        try {
            if (null != getActivity()) {
                NewbieGuide.with(getActivity())
                        .setLabel("NewHomeFragment")//设置引导层标示区分不同引导层
                        .setShowCounts(1)//设置想要展示几次
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(mRbInquiry, HighLight.Shape.RECTANGLE, 5, 10,  //设置高亮舞台的位置， 显示样式，上下左右边距,引导布局的偏移值
                                        new RelativeGuide(R.layout.guide_home_1, Gravity.BOTTOM))//GuideResponse参数（引导层的布局id，引导页相对于舞台的位置）
                                .setBackgroundColor(getActivity().getResources().getColor(R.color.guide_color)))//引导层的背景颜色
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(mViewNewHome, HighLight.Shape.RECTANGLE, 5, 2,  //设置高亮舞台的位置， 显示样式，上下左右边距,引导布局的偏移值
                                        new RelativeGuide(R.layout.guide_home_2, Gravity.BOTTOM))//GuideResponse参数（引导层的布局id，引导页相对于舞台的位置）
                                .setBackgroundColor(getActivity().getResources().getColor(R.color.guide_color)))//引导层的背景颜色
                        .setOnGuideChangedListener(new OnGuideChangedListener() {//设置引导层切换监听器，在这里可以做一些相应的监听操作
                            @Override
                            public void onShowed(Controller controller) {
                            }
                            @Override
                            public void onRemoved(Controller controller) {
                            }})
                        .build()
                        .show();
            }
        } catch (Exception e) {

        }

    }

    public void showDialog() {
        // The layout must contain both button ids listed, which become the dialog's clickable
        // views.
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.view_setting_dialog, new int[]{R.id.btn_setting_go, R.id.setting_cancel}, 0, false, false, Gravity.CENTER);
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Main news loads on any dismiss, whether through a button or otherwise, so the
                // prompt chain continues after this dialog.
                if (mHomePresenter != null) {
                    mHomePresenter.loadMainNews();
                }
            }
        });
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_setting_go:
                        // Both buttons store "true" so showSettingDialog skips this dialog next
                        // time; only the first also opens the phone's startup settings screen via
                        // MobileInfoUtils.
                        CommonMainSharePreference.setIsDialog("true");
                        customDialog.dismiss();
                        MobileInfoUtils.jumpStartInterface(getActivity());
                        break;
                    case R.id.setting_cancel:
                        CommonMainSharePreference.setIsDialog("true");
                        customDialog.dismiss();
                        break;
                }
            }
        });
        customDialog.show();
    }

    public void showADInfoDialog(final MainADBean mainADBean) {
        // Index 0 of getViews is the ad image, following the order of the id array passed here;
        // the cast relies on that order.
        final CustomDialog mCustomADialog = new CustomDialog(getActivity(), R.layout.layout_ad_dialog_view, new int[]{R.id.imv_ad_view, R.id.tv_cancel}, 0, false, false, Gravity.CENTER);
        if (!mCustomADialog.isShowing()) {
            mCustomADialog.show();
        }
        ImageView view = (ImageView) mCustomADialog.getViews().get(0);

        Glide.with(getActivity()).load(mainADBean.pictureUrl).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the ad marks it seen under its id key and closes the dialog. It then
                // opens the web page only when the payload has a non-empty webUrl.
                CommonMainSharePreference.set(mainADBean.adId + "", true);
                if (null != mCustomADialog) {
                    mCustomADialog.dismiss();
                }
                if (null != mainADBean.payload && !TextUtils.isEmpty(mainADBean.payload.webUrl)) {
                    Intent intent = new Intent(getActivity(), HomeWebActivity.class);
                    intent.putExtra("web_url", mainADBean.payload.webUrl);
                    startActivity(intent);
                }
            }
        });
        mCustomADialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every dismiss moves on to the newbie guide, so the guide follows the ad however
                // it was closed.
                showGuide();
            }
        });
        mCustomADialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // Cancel also marks the ad seen, so it is not offered again.
                        CommonMainSharePreference.set(mainADBean.adId + "", true);
                        if (null != mCustomADialog) {
                            mCustomADialog.dismiss();
                        }
                        break;
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order mirrors onCreateView: views are unbound, the EventBus subscription removed, then
        // polling stopped. Cancelling the task and the timer stops further loadHomeOrderData calls
        // once this view is gone.
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
        if (null != mTimer && null != mTimerTask) {
            mTimerTask.cancel();
            mTimer.cancel();
        }

    }


}
