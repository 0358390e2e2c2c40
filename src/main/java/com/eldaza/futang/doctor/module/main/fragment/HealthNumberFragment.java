/*
 * Shows a doctor's profile header (avatar, name, fan and post counts) above a three-tab pager of
 * HealthAllFragment pages, offers a popup for writing a dynamic post or an article, and runs the
 * in-app update flow. onCreateView binds the views and registers with EventBus, then initView
 * creates the header presenter and the update presenter, builds the pager and wires the scroll,
 * click and update logic. Header data is reloaded on resume, when the fragment is unhidden and on
 * RefreshEvent, and each result arrives through getHeaderSuccess. The update path runs from
 * showCheckResultDialog to either the app market or checkPermission, then to downloadAndInstall,
 * with the progress callbacks driving mDownLoadingDialog. The bindings and the EventBus
 * registration made in onCreateView are released in onDestroyView.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.ArticleActivity;
import com.eldaza.futang.doctor.module.main.DynamicActivity;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.doctor.module.main.entity.HealthHeaderBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.event.RefreshEvent;
import com.eldaza.futang.doctor.module.main.presenter.AHealthNumberPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HealthNumberPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHealthNumberView;
import com.eldaza.futang.doctor.module.report.event.GuideEvent;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.utils.UpdateUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for both the header presenter and the update presenter, and as the
 * EasyPermissions callback target for the storage request made before an update download.
 */
public class HealthNumberFragment extends Fragment implements IHealthNumberView , ICheckUpdateView, EasyPermissions.PermissionCallbacks {
    private Unbinder unbinder;

    @BindView(R.id.health_avatar_iv)
    CircleImageView mCivMineAvatar;
    @BindView(R.id.lin_health_top)
    LinearLayout mLinHealthTop;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_Fans)
    TextView mTvFans;
    @BindView(R.id.tv_My_content)
    TextView mTvMyContent;
    @BindView(R.id.health_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.health_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.send_content)
    ImageView  sendContent;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Pager pages indexed by tab position. instantiateItem overwrites each entry with the instance
     * the child FragmentManager actually holds, so after a restore the list points at the attached
     * pages rather than the ones built in initView.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab titles, kept in the same order and length as fragments because getPageTitle indexes this
     * list by pager position.
     */
    List<String> titles = new ArrayList<>();
    private AHealthNumberPresenter mAHealthNumberPresenter;
    /**
     * Direct handles on the three pages so the AppBar offset listener can call setEnable on them;
     * instantiateItem reassigns them to the attached instances.
     */
    private HealthAllFragment healthAllFragment0;
    private HealthAllFragment healthAllFragment1;
    private HealthAllFragment healthAllFragment2;
    /**
     * A new popup is built on every send-button click, and its click handlers dismiss whichever
     * instance this field holds at that moment.
     */
    private CustomPopWindow mCustomPopWindow;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 检查更新相关
    private static final int mRequestPermissionCode = 10001;
    private AUpdatePresenter mUpdatePresenter;
    /**
     * Storage permissions that must be held before the update package is downloaded.
     */
    private static final String[] mNeedPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Created in showDownLoadingDialog. onProgress and stopDownLoadingDialog act on it only while
     * it is showing, so calls before creation or after dismissal do nothing.
     */
    private MaterialDialog mDownLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_health_number, container, false);
        // Binding must happen before initView, which uses the bound fields at once; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each new view registers once. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        initView();
        // This fragment's own guideEvent subscriber reacts only to type 3, so posting type 2 here
        // does not show this fragment's guide.
        EventBus.getDefault().post(new GuideEvent(2));
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (null != mUpdatePresenter) {
                mUpdatePresenter.checkForUpdate();
            }
            if (null != mAHealthNumberPresenter) {
                mAHealthNumberPresenter.loadHeaderData();
            }
        }
        CommonLog.e("TAG", "MineFragment++++++++onHiddenChanged++++++++++++++++++"+hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mAHealthNumberPresenter) {
            mAHealthNumberPresenter.loadHeaderData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideEvent(GuideEvent response) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (response.type == 3) {
                showGuide();
            }
        }
    }

    public void showGuide()
    {
        NewbieGuide.with(getActivity()).setLabel("healthFragment")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(sendContent)
                        .setLayoutRes(R.layout.guide_health_number_2)
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(RefreshEvent event) {
        if (null != mAHealthNumberPresenter) {
            mAHealthNumberPresenter.loadHeaderData();
        }
    }

    private void initView() {
        // The presenter is attached before loadHeaderData so that the result can be delivered back
        // to this fragment.
        mAHealthNumberPresenter = new HealthNumberPresenterImpl();
        mAHealthNumberPresenter.attach(this);
        mAHealthNumberPresenter.onCreate(null);
        if (null != mAHealthNumberPresenter) {
            mAHealthNumberPresenter.loadHeaderData();
        }
        // Both lists are cleared first so that a recreated view does not add a second set of pages
        // and titles to the field lists.
        fragments.clear();
        // Argument "0", "1" and "2" line up with the titles added below at the same index.
        healthAllFragment0 = HealthAllFragment.newInstance("0");
        healthAllFragment1 = HealthAllFragment.newInstance("1");
        healthAllFragment2 = HealthAllFragment.newInstance("2");
        fragments.add(healthAllFragment0);
        fragments.add(healthAllFragment1);
        fragments.add(healthAllFragment2);

        titles.clear();
        titles.add("全部");
        titles.add("动态");
        titles.add("文章");
        // The child fragment manager nests the pages under this fragment, so they are restored and
        // torn down along with it.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns the fragment already registered in the child manager when one
                // exists and otherwise calls getItem. Storing it keeps the list and the three
                // fields pointing at the attached instance. The casts hold because every page is a
                // HealthAllFragment.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (position == 0) {
                    healthAllFragment0 = (HealthAllFragment) fragment;
                } else if (position == 1) {
                    healthAllFragment1 = (HealthAllFragment) fragment;
                } else if (position == 2) {
                    healthAllFragment2 = (HealthAllFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }


            @Override
            public Parcelable saveState() {
                return null;
            }
        });

        // With autoRefresh set to false, the tabs are built once from getPageTitle and are not
        // rebuilt when the adapter's data changes.
        mTabLayout.setupWithViewPager(mViewPager, false);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so the code compares its absolute value with getTotalScrollRange.
                if (verticalOffset == 0) {
                    mLinHealthTop.setAlpha(1);

                } else {
                    // The branches test the largest fraction first, so the deeper the collapse,
                    // the lower the alpha. With a range of 900 (integer division): offset -900
                    // gives 0, -600 (>450) gives 0.2, -400 (>300) gives 0.3 and -250 (>225) gives
                    // 0.4. An offset of -100 is not greater than 900/9, so no branch matches and
                    // the alpha keeps its previous value.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        mLinHealthTop.setAlpha(0);
                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {

                        mLinHealthTop.setAlpha(0.2f);
                        CommonLog.e("TAG", "++++++++++++++=2");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 3) {

                        mLinHealthTop.setAlpha(0.3f);

                        CommonLog.e("TAG", "++++++++++++++=3");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 4) {

                        mLinHealthTop.setAlpha(0.4f);

                        CommonLog.e("TAG", "++++++++++++++=4");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 5) {

                        mLinHealthTop.setAlpha(0.5f);

                        CommonLog.e("TAG", "++++++++++++++=5");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 6) {
                        mLinHealthTop.setAlpha(0.6f);

                        CommonLog.e("TAG", "++++++++++++++=6");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 7) {
                        mLinHealthTop.setAlpha(0.7f);

                        CommonLog.e("TAG", "++++++++++++++=7");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 8) {
                        mLinHealthTop.setAlpha(0.8f);

                        CommonLog.e("TAG", "++++++++++++++=8");

                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 9) {
                        mLinHealthTop.setAlpha(0.9f);

                        CommonLog.e("TAG", "++++++++++++++=9");
                    }
                }

                // A page is enabled only while the bar is fully expanded; any collapse at all
                // disables all three pages. Pages that are not yet instantiated are skipped.
                if (healthAllFragment0!=null) {
                    if (verticalOffset==0)
                    {
                        healthAllFragment0.setEnable(true);
                    }else
                    {
                        healthAllFragment0.setEnable(false);
                    }
                }
                if (healthAllFragment1!=null) {
                    if (verticalOffset==0)
                    {
                        healthAllFragment1.setEnable(true);
                    }else
                    {
                        healthAllFragment1.setEnable(false);
                    }
                }


                if (healthAllFragment2!=null) {
                    if (verticalOffset==0)
                    {
                        healthAllFragment2.setEnable(true);
                    }else
                    {
                        healthAllFragment2.setEnable(false);
                    }
                }

            }
        });

        // The popup is anchored to the send button itself.
        sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initPopuwindow(sendContent);
            }
        });
// 检查更新
        mUpdatePresenter = new UpdatePresenterImpl();
        // As with the header presenter, it is attached before checkForUpdate so that the callbacks
        // reach this fragment.
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        if (null != mUpdatePresenter) {
            mUpdatePresenter.checkForUpdate();
            CommonLog.e("TAG", "MineFragment++++++++initViews++++++++++++++++++");
        }
    }

    @Override
    public void currentNew() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why getHeaderSuccess checks them
        // before use.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(List<HealthNumberLIstBean> lists) {

    }

    @Override
    public void setLoadMore(boolean enable) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void showPlaceholder(Drawable drawable, String text) {

    }

    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void getHeaderSuccess(HealthHeaderBean healthHeaderBean) {
        // The result can arrive after onDestroyView has cleared the bound views, so it is dropped
        // in that case.
        if (null == mCivMineAvatar  || null == mTvName  || null == mTvFans  || null == mTvMyContent) {
            return;
        }
        // The avatar always comes from the stored doctor_avatar preference, not from the response,
        // and falls back to the default image when loading fails.
        Glide.with(getActivity()).load(CommonSharePreference.get("doctor_avatar", ""))
                .error(R.mipmap.ic_default_avatar)
                .into(mCivMineAvatar);

        // Counts are updated only when the response carries a non-empty name. Otherwise only the
        // name is set, from the stored preference, and the counts keep whatever they showed
        // before.
        if (healthHeaderBean!=null&&!TextUtils.isEmpty(healthHeaderBean.getDoctorName())) {
            mTvName.setText(healthHeaderBean.getDoctorName());
            // The numbers are turned into strings by concatenation before they are shown.
            mTvFans.setText(healthHeaderBean.getFansNum()+"");
            mTvMyContent.setText(healthHeaderBean.getPostNum()+"");

        }else
        {
            mTvName.setText(CommonSharePreference.get("doctor_name", ""));

        }

    }

    /**
     * Builds a fresh popup on each call, dims the window after showing it, and restores brightness
     * on dismissal through the dismiss listener.
     */
    private void initPopuwindow(View view) {

        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_health_selectpic_popwindow, null);
        RecyclerView recycler = view1.findViewById(R.id.select_RecyclerView);
        TextView tv_cancle = (TextView) view1.findViewById(R.id.tv_cancle);
        LinearLayout lin = (LinearLayout) view1.findViewById(R.id.lin);
        // A tap on the outer container dismisses the popup, and the dismiss listener then restores
        // brightness.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mCustomPopWindow.dissmiss();
                // lighton runs both here and from the dismiss listener; each call only sets alpha
                // back to 1.0.
                lighton();

            }
        });
        // The order of the list defines the positions handled in the switch below: 0 opens the
        // dynamic editor and 1 opens the article editor.
        final List<String> list_string = new ArrayList<>();
        list_string.add("动态");
        list_string.add("文章");
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        final SelectPopwindowAdapetr selectPopwindowAdapetr = new SelectPopwindowAdapetr(view.getContext(), list_string);
        recycler.setAdapter(selectPopwindowAdapetr);
        selectPopwindowAdapetr.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int cureentCheckPosition) {

                switch (position) {
                    case 0:
                        getActivity().startActivity(new Intent(getActivity(), DynamicActivity.class));
                        mCustomPopWindow.dissmiss();
                        lighton();

                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), ArticleActivity.class);
                        // ArticleActivity receives the extra type with the value 2.
                        intent.putExtra("type", 2);
                        getActivity().startActivity(intent);
                        mCustomPopWindow.dissmiss();
                        lighton();

                        break;
                }
            }
        });


        // The popup is focusable and full width, and a touch outside it dismisses it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view1)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                })
                .create();
        // The popup is placed at the bottom with x offset 0 and y offset 60, and the window is
        // dimmed immediately afterwards.
        mCustomPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 60);
        lightoff();
    }


    private void lightoff() {
        // Dims the whole activity window to 30% alpha. Both this and lighton call getActivity()
        // without a check, so they must run while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void showCheckResultDialog(int isForce, String content, final int marketSupport, final String versionName) {
        // Positive with marketSupport 1 tries the app market first and falls back to a direct
        // download if that fails; any other marketSupport downloads directly. Negative stores
        // versionName through CommonMainSharePreference.setIsUpdateDialog. isForce is passed
        // through to the dialog helper.
        if (null != getActivity()) {
            MDDialogHelper.showUpdateDialog(getActivity(), content, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (which == DialogAction.POSITIVE) {
                        if (marketSupport == 1) {
                            boolean isGoMarkerSuccess = UpdateUtils.gotoMarket(getActivity());
                            if (!isGoMarkerSuccess) {
                                // 去应用市场失败,直接下载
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

    @Override
    public void showDownLoadingDialog() {
        if (null != getActivity()) {
            // A determinate dialog with a maximum of 100 that cannot be cancelled, so onProgress
            // values are read on a 0–100 scale.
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
    public void updateLoadTime() {

    }

    @Override
    public void onCheckException(String message) {

    }

    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        // If the permissions are missing, the request is made under mRequestPermissionCode.
        // @AfterPermissionGranted makes EasyPermissions call this method again once every
        // permission is granted, and the download then starts.
        if (EasyPermissions.hasPermissions(getActivity(), mNeedPermission)) {
            // 有权限开始下载并安装
            if (null != mUpdatePresenter) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {
            // 没有权限,申请权限
            String message = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            EasyPermissions.requestPermissions(this, message + "\n" + getResources().getString(R.string.permission_storage),
                    mRequestPermissionCode, mNeedPermission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // mRequestPermissionCode is handled by the AfterPermissionGranted method.
        if (requestCode != mRequestPermissionCode && null != mUpdatePresenter) {
            mUpdatePresenter.downloadAndInstall();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission is permanently denied, only the system settings screen can grant it,
        // so a settings dialog is offered; the cancel button only closes it. Otherwise a toast
        // reports the refusal.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).build().show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }
}
