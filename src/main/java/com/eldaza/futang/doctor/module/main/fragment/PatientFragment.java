/*
 * Shows a doctor's patient groups, a history-patient count and shortcut entries that open other
 * patient screens, and it drives the app-update flow. onCreateView binds the layout, then creates
 * the group presenter and the update presenter, and then shows a one-time guide. Each onResume
 * reloads group data, which returns through setGroupListData into a list that the adapter shares.
 * An update check runs at creation and whenever the fragment is unhidden. A confirmed update goes
 * either to the app market or, after storage permissions are granted through EasyPermissions, to
 * downloadAndInstall, with progress reported to a dialog.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.doctorhelp.GroupsAdministrationActivity;
import com.eldaza.futang.doctor.module.main.ConsultingPatientsActivity;
import com.eldaza.futang.doctor.module.main.GroupInfoActivity;
import com.eldaza.futang.doctor.module.main.HistoryPatientActivity;
import com.eldaza.futang.doctor.module.main.adapter.GroupsPatientAdapetr;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;
import com.eldaza.futang.doctor.module.main.presenter.APatientPresenter;
import com.eldaza.futang.doctor.module.main.presenter.PatientPresenterImpl;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.main.view.IPatientView;
import com.eldaza.futang.doctor.module.patient.PatientCaseCollectionActivity;
import com.eldaza.futang.doctor.module.patient.PatientListActivity;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PatientFragment extends Fragment implements IPatientView, ICheckUpdateView, EasyPermissions.PermissionCallbacks {

    /**
     * ButterKnife.bind fills these fields in onCreateView and unbind sets them to null in
     * onDestroyView. They are only valid between those two calls.
     */
    @BindView(R.id.group_RecyclerView)
    RecyclerView mGroupRecyclerView;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_history_patient_num)
    TextView mTvHistoryPatientNum;

    @BindView(R.id.lin_mzhz)
    LinearLayout mLinMzhz;

    private APatientPresenter mAPatientPresenter;
    /**
     * This one list instance is handed to the adapter and refilled in place, so
     * notifyDataSetChanged lets the adapter see new data. The item click handler indexes into it
     * by position.
     */
    private List<PatientGroupMemberBean.GroupListBean> mGroupsBeans = new ArrayList<PatientGroupMemberBean.GroupListBean>();
    private GroupsPatientAdapetr mGroupsPatientAdapetr;
    private Unbinder unbinder;

    private AUpdatePresenter mUpdatePresenter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A new dialog is built on each showDownLoadingDialog call. onProgress and
     * stopDownLoadingDialog act on it only while it is showing.
     */
    private MaterialDialog mDownLoadingDialog;
    private static final int mRequestPermissionCode = 10001;   //权限检查CODE
    /**
     * Both storage permissions must be held before the update is downloaded.
     */
    private static final String[] mNeedPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public PatientFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_diagnosis, container, false);
        // Binding must come before initViews and showGuide, because they use mGroupRecyclerView
        // and mLinMzhz.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        showGuide();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in initViews during onCreateView. The null check skips the
        // reload if that has not happened.
        if (mAPatientPresenter != null) {
            mAPatientPresenter.loadGroupData(0);
        }
    }

    private void initViews() {
        mAPatientPresenter = new PatientPresenterImpl();
        mAPatientPresenter.attach(this);
        mAPatientPresenter.onCreate(null);

        // The adapter receives mGroupsBeans itself, not a copy.
        mGroupsPatientAdapetr = new GroupsPatientAdapetr(getActivity(), mGroupsBeans, 3);
        mGroupsPatientAdapetr.setOnItemClickListener(new GroupsPatientAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
                intent.putExtra("groupId", mGroupsBeans.get(position).getId());
                intent.putExtra("cisId", mGroupsBeans.get(position).cisId);
                intent.putExtra("groupName", mGroupsBeans.get(position).getName());
                getActivity().startActivity(intent);
            }
        });
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGroupRecyclerView.setAdapter(mGroupsPatientAdapetr);

        mUpdatePresenter = new UpdatePresenterImpl();
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        if (mUpdatePresenter != null) {
            mUpdatePresenter.checkForUpdate();
            CommonLog.e("TAG", "PatientFragment++++++++initViews++++++++++++++++++");
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mUpdatePresenter != null)
                mUpdatePresenter.checkForUpdate();
        }
        CommonLog.e("TAG", "PatientFragment++++++++onHiddenChanged++++++++++++++++++" + hidden);
    }

    public void showGuide() {
        // With setShowCounts(1), NewbieGuide shows the page under the label "patientFragment" just
        // once, highlighting mLinMzhz with a layout placed below it.
        NewbieGuide.with(getActivity())
                .setLabel("patientFragment")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mLinMzhz, HighLight.Shape.RECTANGLE, 5, 10, new RelativeGuide(R.layout.guide_patient_1, Gravity.BOTTOM))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields and click listeners. Calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.lin_zdgz, R.id.tv_manager, R.id.lin_zxhz, R.id.lin_mass_sfgl, R.id.iv_info_search, R.id.relative_history_patient, R.id.lin_mzhz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_info_search:
                Intent intentSearch = new Intent(getActivity(), SearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.tv_manager:
                startActivity(new Intent(getActivity(), GroupsAdministrationActivity.class));
                break;

            case R.id.lin_zdgz:
                startActivity(new Intent(getActivity(), PatientCaseCollectionActivity.class));
                break;
            case R.id.lin_zxhz:
                startActivity(new Intent(getActivity(), ConsultingPatientsActivity.class));
                break;
            case R.id.relative_history_patient:
                startActivity(new Intent(getActivity(), HistoryPatientActivity.class));
                break;
            case R.id.lin_mzhz:
                startActivity(new Intent(getActivity(), PatientListActivity.class));
                break;
            case R.id.lin_mass_sfgl:
                if (getActivity() != null)
                    ActivityJumpUtils.openFollowUpPlanActivity(getActivity());
                break;
        }

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setGroupListData(PatientGroupMemberBean patientGroupMemberBean) {
        if (patientGroupMemberBean != null) {
            if (patientGroupMemberBean.getGroupList() != null) {
                mGroupsBeans.clear();
                mGroupsBeans.addAll(patientGroupMemberBean.getGroupList());
                mGroupsPatientAdapetr.notifyDataSetChanged();
            }
            mTvHistoryPatientNum.setText(patientGroupMemberBean.getHistoryPatNum() + "人");
        }
    }

    @Override
    public void showCheckResultDialog(int isForce, String content, final int marketSupport, final String versionName) {
        // getActivity is null once the fragment is detached, and then no dialog is shown.
        if (getActivity() == null) return;
        MDDialogHelper.showUpdateDialog(getActivity(), content, new MaterialDialog.SingleButtonCallback() {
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
        }, isForce);
    }

    @Override
    public void currentNew() {

    }

    @Override
    public void onCheckException(String errMsg) {

    }

    @Override
    public void showDownLoadingDialog() {
        if (getActivity() == null) return;
        // This is a determinate bar with a maximum of 100 that shows its numbers. For example,
        // progress 40 displays "40/100".
        mDownLoadingDialog = new MaterialDialog.Builder(getActivity())
                .title("更新中....")
                .progress(false, 100, true)
                .progressNumberFormat("%1d/%2d")
                .build();
        // The dialog cannot be cancelled, so the user cannot dismiss it while the download is
        // running.
        mDownLoadingDialog.setCancelable(false);
        mDownLoadingDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.setProgress(progress);
        }
    }

    @Override
    public void stopDownLoadingDialog() {
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.dismiss();
        }
    }

    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        boolean hasGranted = EasyPermissions.hasPermissions(getActivity(), mNeedPermission);
        if (hasGranted) {
            if (mUpdatePresenter != null) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {
            // The rationale is the permission message formatted with the app name, followed by a
            // line about storage.
            String rationale = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            rationale += "\n" + getResources().getString(R.string.permission_storage);
            EasyPermissions.requestPermissions(this, rationale, mRequestPermissionCode, mNeedPermission);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The annotated checkPermission already starts the download for mRequestPermissionCode.
        if (requestCode != mRequestPermissionCode && mUpdatePresenter != null) {
            mUpdatePresenter.downloadAndInstall();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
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
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
