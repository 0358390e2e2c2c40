/*
 * Shows one patient's record screen: header details, labels, groups, remark, visit history, and
 * the accept, refuse, invite and verify actions. The fragment is the view for two presenters.
 * Clicks call presenter methods, and the presenters answer through the IMedicalRecordskView and
 * IMedCardListView callbacks such as setData, setMedHistoryData and setQiLuUserMedCards. patId is
 * read from the arguments in onCreate and keys every request. setData caches the latest
 * PatientRecordDetailBean, which later clicks and dialogs read. The label, group, remark, info and
 * verification dialogs are created once and reused, so each show method rebinds their views and
 * listeners; a successful save calls loadData, which refreshes the header through setData.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.medcard.presenter.AMedCardListPresenter;
import com.eldaza.futang.doctor.module.medcard.presenter.MedCardListPresenterImpl;
import com.eldaza.futang.doctor.module.medcard.view.IMedCardListView;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.qlreport.QLReportListActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.report.adapter.MedicalMoreAdapter;
import com.eldaza.futang.doctor.module.report.adapter.MedicalRecordAdapter;
import com.eldaza.futang.doctor.module.report.adapter.PatInfoPopAdapter;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorLabelBean;
import com.eldaza.futang.doctor.module.report.bean.PatInfoBean;
import com.eldaza.futang.doctor.module.report.bean.PatientRecordDetailBean;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;
import com.eldaza.futang.doctor.module.report.event.GuideEvent;
import com.eldaza.futang.doctor.module.report.presenter.AMedicalRecordskPresenter;
import com.eldaza.futang.doctor.module.report.presenter.MedicalRecordskPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IMedicalRecordskView;
import com.eldaza.futang.doctor.module.testreport.ReportListActivity;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.PhoneCallStringHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both presenter view interfaces, so callbacks from either presenter land here. Some
 * callbacks check a bound view for null before touching it, since ButterKnife fields are only set
 * between bind in onCreateView and unbind in onDestroyView.
 */
public class MedicalRecordskFragment extends Fragment implements IMedicalRecordskView, IMedCardListView {
    @BindView(R.id.record_recycler)
    RecyclerView recordRecycler;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.tv_pat_real_name_verifyStatus)
    TextView tvPatRealNameVerifyStatus;

    @BindView(R.id.tv_patName)
    TextView mTvPatName;
    @BindView(R.id.tv_patContent)
    TextView mTvPatContent;
    @BindView(R.id.tv_patAdress)
    TextView mTvPatAdress;
    @BindView(R.id.tv_parentPhone)
    TextView mTvParentPhone;
    @BindView(R.id.mine_avatar_iv)
    CircleImageView mineAvatarIv;
    @BindView(R.id.guide_lin_info)
    LinearLayout mGuideLinInfo;
    @BindView(R.id.Fl_patLabel)
    MyCollectDetailFlowLayout mFlPatLabel;
    @BindView(R.id.tv_none_patLabel)
    TextView mTvNonePatLabel;
    @BindView(R.id.Fl_patGroup)
    MyCollectDetailFlowLayout mFlPatGroup;
    @BindView(R.id.tv_none_patGroup)
    TextView mTvNonePatGroup;
    @BindView(R.id.tv_patRemark)
    TextView mTvPatRemark;
    @BindView(R.id.tv_none_patRemark)
    TextView mTvNonePatRemark;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.lin_patient_order_status)
    LinearLayout mLinStatus;
    @BindView(R.id.lin_patient_invite)
    RelativeLayout mLinPatientInvite;
    @BindView(R.id.lin_Tips)
    LinearLayout mLinTips;
    @BindView(R.id.image_close_Tips)
    ImageView mImageCloseTips;
    @BindView(R.id.tv_More)
    ImageView tvMore;
    @BindView(R.id.tv_tags_ellipsis)
    TextView mTvTagsEllipsis;
    @BindView(R.id.tv_group_ellipsis)
    TextView mTvGroupEllipsis;
    @BindView(R.id.lin_Grouping)
    LinearLayout mLinGrouping;
    @BindView(R.id.tv_pat_verification)
    TextView tvPatVerification;
    @BindView(R.id.lin_info)
    LinearLayout mLinInfo;
    private Unbinder unbinder;
    /**
     * Created and attached in initView, so it stays null until the view exists; the null checks
     * around its calls let setUserVisibleHint run before onCreateView without sending a request.
     */
    private AMedicalRecordskPresenter mAMedicalRecordskPresenter;
    /**
     * Handles the med card query started from the lin_Presentation click; its answer arrives in
     * setQiLuUserMedCards.
     */
    private AMedCardListPresenter mAMedCardListPresenter;
    private MedicalRecordAdapter mMedicalRecordAdapter;
    SharedPreferences mSharedPreferences;
    /**
     * Holds only the cards from the last query whose patId and hospId match the cached patient; it
     * is cleared at the start of each answer.
     */
    private List<UserMedCardInfo> mUserQiLuMedCards = new ArrayList<>();

    // 是否已设置过患者分组和患者标签
    private boolean mIsSettingPatInfo = false;
    //按钮状态
    private int mButtomLayout = 1000;
    /**
     * Defaults to 0 when the fragment is built without arguments; the value is also the
     * SharedPreferences key for the tips banner.
     */
    private int patId;
    /**
     * Starts empty and is filled by setData; refusing and accepting the report both skip the
     * presenter call while it is still empty.
     */
    private String mOrderId = "";

    /**
     * Latest bean from setData; it is null until the first load, and many click paths do nothing
     * until it arrives.
     */
    private PatientRecordDetailBean mPatientRecordDetailBean;
    /**
     * Custom-label entries with their selection state for the label dialog. The same bean objects
     * are in the list handed to the custom-label flow layout, so click callbacks that flip
     * isSelected here change what the layout holds.
     */
    private List<CollectKeyValueBean> mCollectKeyValueBeans = new ArrayList<>();


    /**
     * Use this factory rather than the constructor so patId travels in the arguments Bundle and is
     * restored by onCreate after the fragment is recreated.
     */
    public static MedicalRecordskFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putInt("patId", param1);
        MedicalRecordskFragment fragment = new MedicalRecordskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads patId back from the arguments; without arguments patId keeps its field default of 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            patId = getArguments().getInt("patId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_recordsk, container, false);
        // Binding must happen before initView, because initView reads the bound views such as
        // recordRecycler and mLinTips.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The loading dialog is created after initView, but initView already starts requests. A
        // loading callback that arrives before this line finds loading null, and showLoading then
        // does nothing.
        initLoadingDialog();
        return view;
    }

    /**
     * Attaches both presenters to this fragment, builds the visit-record list, decides whether the
     * tips banner shows, and sends the first two loads for patId.
     */
    private void initView() {
        mAMedicalRecordskPresenter = new MedicalRecordskPresenterImpl();
        mAMedicalRecordskPresenter.attach(this);
        mAMedicalRecordskPresenter.onCreate(null);

        mAMedCardListPresenter = new MedCardListPresenterImpl();
        mAMedCardListPresenter.attach(this);
        mAMedCardListPresenter.onCreate(null);


        // The adapter receives mDataList itself, so setMedHistoryData can refill that list in
        // place and only needs notifyDataSetChanged.
        mMedicalRecordAdapter = new MedicalRecordAdapter(mDataList, getActivity(), mAMedicalRecordskPresenter);
        recordRecycler.setAdapter(mMedicalRecordAdapter);
        recordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The "setIsClose" preferences file keeps one boolean per patient, keyed by patId as a
        // string. The banner shows until image_close_Tips writes true for this patient, and it
        // then stays hidden on later visits.
        mSharedPreferences = getActivity().getSharedPreferences("setIsClose", Context.MODE_PRIVATE);
        if (!mSharedPreferences.getBoolean(patId + "", false)) {
            mLinTips.setVisibility(View.VISIBLE);
        } else {
            mLinTips.setVisibility(View.GONE);
        }
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadData(patId);
            // The second argument is the visit filter; 0 is the same id as the "全部" entry in the
            // filter popup, so the first load shows every record.
            mAMedicalRecordskPresenter.loadMedHistoryV2Data(patId, 0);
        }
    }

    /**
     * Reloads the header data each time the fragment becomes visible. Before initView has run, the
     * presenter is null and nothing is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fragment可见时重新加载患者数据
        if (isVisibleToUser) {
            if (mAMedicalRecordskPresenter != null) {
                mAMedicalRecordskPresenter.loadData(patId);
            }

        }
    }

    /**
     * Two-page newbie guide: the first page highlights the info block and the second highlights
     * mTvTest with a 5 and 10 rectangle and a relative layout offset of 80. setShowCounts(1) with
     * the fixed label limits it to one showing for that label. setData calls this on every load
     * while the fragment is visible.
     */
    public void showGuide() {
        NewbieGuide.with(getActivity())
                .setLabel("medicalFragment")
                .setShowCounts(1)
                .addGuidePage(
                        GuidePage.newInstance().addHighLight(mGuideLinInfo).setLayoutRes(R.layout.guide_patient_detail_1)
                                .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .addGuidePage(GuidePage.newInstance().
                        addHighLight(mTvTest, HighLight.Shape.RECTANGLE, 5, 10, new RelativeGuide(R.layout.guide_patient_detail_2, 80))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Posting GuideEvent(1) once the guide is removed lets any EventBus
                        // subscriber start its next step after this guide ends.
                        EventBus.getDefault().post(new GuideEvent(1));
                    }
                })
                .show();
    }


    /**
     * Single ButterKnife click handler for all the listed ids. Most branches either open a
     * confirmation dialog or call a presenter method whose result comes back through a view
     * callback.
     */
    @OnClick({R.id.image_close_report, R.id.image_close_Tips, R.id.lin_info, R.id.image_Label,
            R.id.lin_Presentation, R.id.lin_pat_follow_up_plan_history, R.id.lin_Grouping, R.id.image_Remarks,
            R.id.tv_refuse, R.id.tv_accept, R.id.tv_More, R.id.tv_invite_report, R.id.tv_parentPhone, R.id.tv_pat_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close_report:
                // Only hides the invite banner locally; the dialog tells the doctor the invite can
                // still be sent from elsewhere, and nothing is sent to the presenter.
                BchMaterialDialog.getInstance().create(getActivity())
                        .content("您还可以在“服务设置”中邀请该诊后报到。")
                        .positiveText("我知道了")
                        .setCanceledOnTouchOutside(false)
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .setContentGravity(Gravity.CENTER)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mLinPatientInvite != null) {
                                    mLinPatientInvite.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;
            case R.id.image_close_Tips:
                // Stores the closed state for this patId with commit, which writes at once, so
                // initView keeps the banner hidden from the next creation on.
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean(patId + "", true);
                editor.commit();
                mLinTips.setVisibility(View.GONE);
                break;
            case R.id.lin_info://查看基本信息详情
                if (mAMedicalRecordskPresenter != null) {
                    // The result comes back in setPatBaseInfoData, which opens the info dialog.
                    mAMedicalRecordskPresenter.loadPatBaseInfoData(patId);
                }
                break;
            case R.id.image_Label://编辑标签
                if (mAMedicalRecordskPresenter != null) {
                    mAMedicalRecordskPresenter.loadPatLabelData(patId);
                }
                break;
            case R.id.lin_Presentation://跳转检查单
                // Only hospId 1 or 2 starts a card query. Any other hospId shows the no-card
                // dialog at once, and nothing happens while the bean is still null.
                if (mAMedCardListPresenter != null && mPatientRecordDetailBean != null) {
                    if (mPatientRecordDetailBean.getHospId() == 2 || mPatientRecordDetailBean.getHospId() == 1) {
                        mAMedCardListPresenter.getQueryUserMedCards(mPatientRecordDetailBean.getUserid(), mPatientRecordDetailBean.getHospId());
                    } else {
                        showNoCardDialog();
                    }
                }
                break;
            case R.id.lin_pat_follow_up_plan_history:
                if (mPatientRecordDetailBean != null) {
                    // Follow-up plan history opens only for a patient whose checkinUser is 1;
                    // otherwise a toast explains why it is refused.
                    if (mPatientRecordDetailBean.getCheckinUser() == 1) {
                        ActivityJumpUtils.openPatientFollowUpPlanHistoryActivity(getActivity(), mPatientRecordDetailBean.getPatId(), mPatientRecordDetailBean.getPatName());
                    } else {
                        ToastUtils.show(mPatientRecordDetailBean.getPatName() + "不是您的报到患者，无法对该患者进行随访管理");
                    }
                }
                break;
            case R.id.lin_Grouping://编辑分组
                // mButtomLayout is 2 when the invite entry is shown. It starts at 1000, so editing
                // groups is allowed before the first setData.
                if (mButtomLayout == 2) {//工作室诊后报到 判断按钮权限
                    ToastUtils.show("该患者尚未报到");
                } else {
                    if (mAMedicalRecordskPresenter != null) {
                        mAMedicalRecordskPresenter.loadPatGroupingData(patId);
                    }
                }
                break;
            case R.id.image_Remarks://编辑备注
                showRemarksDialog();
                break;
            case R.id.tv_refuse://拒绝报到
                // Refusal needs a confirmation and a non-empty mOrderId; when it succeeds,
                // refuseSuccess closes the host activity.
                BchMaterialDialog.getInstance().create(getActivity())
                        .content("确认拒绝该诊后报到？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .setCanceledOnTouchOutside(false)
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .negativeColor(getResources().getColor(R.color.color_c808080))
                        .setContentGravity(Gravity.CENTER)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mAMedicalRecordskPresenter != null && !TextUtils.isEmpty(mOrderId)) {
                                    mAMedicalRecordskPresenter.refuseReport(mOrderId);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_accept://接受报到
                // Accepting goes through the verification dialog, which sends acceptReport
                // together with the checkbox state.
                showVerificationDialog();
                break;
            case R.id.tv_More://筛选就诊记录
                // Opens the visit-record filter popup anchored under the filter icon.
                initPopMoreWindow(tvMore);
                break;
            case R.id.tv_invite_report://邀请诊后报到界面
                if (mPatientRecordDetailBean != null) {
                    String content = "";
                    // A userPlatform of 1 selects the SMS-invite wording; any other value selects
                    // the plain confirmation text. Both lead to the same acceptInvite call.
                    if (mPatientRecordDetailBean.getUserPlatform() == 1) {
                        content = "该患者尚未下载注册晴禾健康官方APP，该邀请将以短信形式发送";
                    } else {
                        content = "确认邀请该患者向您报到？";
                    }
                    BchMaterialDialog.getInstance().create(getActivity())
                            .title(content)
                            .negativeText("取消")
                            .positiveText("发送邀请")
                            .setCanceledOnTouchOutside(false)
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    if (mAMedicalRecordskPresenter != null) {
                                        // On success the presenter calls inviteSuccess, which
                                        // hides the invite banner.
                                        mAMedicalRecordskPresenter.acceptInvite(patId);
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.tv_parentPhone://拨打家长电话
                if (mPatientRecordDetailBean != null) {
                    // The host activity is cast to PatientDetailActivity, so this branch works
                    // only when the fragment is hosted by that activity. Errors from the call
                    // check are shown in an error dialog.
                    PhoneCallStringHelper.getInstance().checkCallEnable(
                            (PatientDetailActivity) getActivity(),
                            getActivity(),
                            0,
                            "",
                            mPatientRecordDetailBean.getParentName(),
                            mPatientRecordDetailBean.getParentPhone(),
                            new PhoneCallStringHelper.OnPhoneCallStringHelper() {
                                @Override
                                public void onCallbackError(String content) {
                                    DoctorDialogUtils.showErrorDialog(getActivity(), content);
                                }
                            }
                    );
                }
                break;
            case R.id.tv_pat_verification:
                // Same question and presenter call as showSetVerificationDialog, but saying no
                // here only closes the dialog and keeps the screen open.
                BchMaterialDialog.getInstance().create(getActivity())
                        .content("是否已核验该患者的疾病及分组信息？")
                        .positiveText("是")
                        .negativeText("否")
                        .setCanceledOnTouchOutside(false)
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .negativeColor(getResources().getColor(R.color.color_normal_text_black))
                        .setContentGravity(Gravity.CENTER)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mAMedicalRecordskPresenter != null && mPatientRecordDetailBean != null) {
                                    mAMedicalRecordskPresenter.verifyStatus(mPatientRecordDetailBean.getPatId());
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Built in initLoadingDialog and reused for every request; it is null until onCreateView
     * finishes.
     */
    private LoadingView loading;//dialog

    @Override
    public void onStartLoading(String loadingTip) {
        showLoading(loadingTip);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * loadingTip is accepted but not shown. The dialog appears with no dim behind it, only when
     * not already showing, and never while the host activity is finishing.
     */
    public void showLoading(String loadingTip) {
        if (loading != null && getActivity() != null && !getActivity().isFinishing()) {
            if (!loading.isShowing()) {
                loading.getWindow().setDimAmount(0);
                loading.show();
            }

        }
    }

    /**
     * Mirrors showLoading: it dismisses only a dialog that is showing and skips the call while the
     * activity is finishing.
     */
    public void stopLoading() {
        if (loading != null && getActivity() != null && !getActivity().isFinishing()) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    //初始化dialog
    private void initLoadingDialog() {
        loading = new LoadingView(getActivity(), R.style.CustomDialog);
    }

    /**
     * Fills the header from the loaded bean and caches it for later clicks. Tags, groups and
     * remark each switch between their content view and their "none" placeholder, and the bottom
     * bar and verify button follow the bean's flags. A null bean leaves the screen and cache
     * unchanged, but the guide may still be shown.
     */
    @Override
    public void setData(PatientRecordDetailBean patientRecordDetailBean) {
        // Runs before the null check, so a visible fragment asks for the guide on every load;
        // setShowCounts in showGuide keeps it from repeating.
        if (getUserVisibleHint()) {
            showGuide();
        }
        if (patientRecordDetailBean != null) {
            mPatientRecordDetailBean = patientRecordDetailBean;
            if (mTvPatName != null) {
                mTvPatName.setText(patientRecordDetailBean.getPatName());
            }
            // Only verifyStatus 1 shows the real-name badge; any other value hides it.
            if (mPatientRecordDetailBean.getVerifyStatus() == 1) { //1：表示已通过实名认证
                tvPatRealNameVerifyStatus.setVisibility(View.VISIBLE);
            } else {
                tvPatRealNameVerifyStatus.setVisibility(View.GONE);
            }
            CommonSharePreference.setHistoryType(mPatientRecordDetailBean.getPatType());
            // Refreshed on every load, so accept and refuse always use the current order id.
            mOrderId = patientRecordDetailBean.getOrderId();
            // Header text is the age, two spaces, then the gender text from DbDataTransformer; for
            // example age "5岁" and a gender code give "5岁  " followed by that text.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(patientRecordDetailBean.getAge());
            stringBuffer.append("  ");
            stringBuffer.append(DbDataTransformer.getGender(patientRecordDetailBean.getGender()));
            mTvPatContent.setText(stringBuffer.toString());
            mTvPatAdress.setText(patientRecordDetailBean.getArea());
            // If the avatar fails to load, Glide shows the default patient avatar.
            Glide.with(getActivity()).load(patientRecordDetailBean.getAvatar()).error(R.mipmap.ic_patient_default_avatar).into(mineAvatarIv);
            //展示标签
            List<CollectKeyValueBean> PatientReportAllKeyValueBeans = new ArrayList<>();
            // Disease tags are wrapped with id 2 and custom tags with id 3, then shown together in
            // one flow layout. For example, two disease tags and one custom tag give three beans,
            // so the placeholder hides and setTagsData runs.
            if (patientRecordDetailBean.getDiseaseTags() != null) {
                for (int i = 0; i < patientRecordDetailBean.getDiseaseTags().size(); i++) {
                    PatientReportAllKeyValueBeans.add(new CollectKeyValueBean(2, patientRecordDetailBean.getDiseaseTags().get(i)));
                }
            }
            if (patientRecordDetailBean.getCustomTags() != null) {
                for (int i = 0; i < patientRecordDetailBean.getCustomTags().size(); i++) {
                    PatientReportAllKeyValueBeans.add(new CollectKeyValueBean(3, patientRecordDetailBean.getCustomTags().get(i)));
                }
            }

            if (PatientReportAllKeyValueBeans.size() > 0) {
                mTvNonePatLabel.setVisibility(View.GONE);
                mFlPatLabel.setVisibility(View.VISIBLE);
                setTagsData(PatientReportAllKeyValueBeans);
            } else {
                mTvNonePatLabel.setVisibility(View.VISIBLE);
                mFlPatLabel.setVisibility(View.GONE);
                mTvTagsEllipsis.setVisibility(View.GONE);
            }
            // A groupShowEnable of 0 hides the whole grouping row and skips building the group
            // list.
            if (patientRecordDetailBean.getGroupShowEnable() == 0) {
                mLinGrouping.setVisibility(View.GONE);
            } else {
                mLinGrouping.setVisibility(View.VISIBLE);
                //展示分组
                List<CollectKeyValueBean> GroupAllKeyValueBeans = new ArrayList<>();
                if (patientRecordDetailBean.getGroups() != null) {
                    for (int i = 0; i < patientRecordDetailBean.getGroups().size(); i++) {
                        GroupAllKeyValueBeans.add(new CollectKeyValueBean(4, patientRecordDetailBean.getGroups().get(i)));
                    }
                }
                if (GroupAllKeyValueBeans.size() > 0) {
                    mTvNonePatGroup.setVisibility(View.GONE);
                    mFlPatGroup.setVisibility(View.VISIBLE);
                    setGroupData(GroupAllKeyValueBeans);
                } else {
                    mTvNonePatGroup.setVisibility(View.VISIBLE);
                    mFlPatGroup.setVisibility(View.GONE);
                    mTvGroupEllipsis.setVisibility(View.GONE);
                }
            }
            //展示备注
            if (!TextUtils.isEmpty(patientRecordDetailBean.getRemark())) {
                mTvNonePatRemark.setVisibility(View.GONE);
                mTvPatRemark.setVisibility(View.VISIBLE);
                mTvPatRemark.setText(patientRecordDetailBean.getRemark());
            } else {
                mTvPatRemark.setVisibility(View.GONE);
                mTvNonePatRemark.setVisibility(View.VISIBLE);
            }
            //判断按钮权限

            mButtomLayout = patientRecordDetailBean.getButtomLayout();
            // 1 shows the accept and refuse bar, 2 shows the invite banner, and any other value
            // hides both.
            if (1 == patientRecordDetailBean.getButtomLayout()) {//接受
                mLinStatus.setVisibility(View.VISIBLE);
                mLinPatientInvite.setVisibility(View.GONE);
            } else if (2 == patientRecordDetailBean.getButtomLayout()) {//邀请的入口出现
                mLinStatus.setVisibility(View.GONE);
                mLinPatientInvite.setVisibility(View.VISIBLE);
            } else {
                mLinStatus.setVisibility(View.GONE);
                mLinPatientInvite.setVisibility(View.GONE);

            }
            //设置患者疾病标签及分组是否已核验按钮判断
            if (1 == patientRecordDetailBean.getTagVerifyEnable()) {
                // The verify button needs tagVerifyEnable 1 and verified 0; a patient already
                // verified, or one whose verification is disabled, never sees it.
                if (patientRecordDetailBean.getVerified() == 0) {
                    tvPatVerification.setVisibility(View.VISIBLE);
                } else {
                    tvPatVerification.setVisibility(View.GONE);
                }
            } else {
                tvPatVerification.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 展示所属标签
     *
     * @param list
     */
    private void setTagsData(final List<CollectKeyValueBean> list) {
        // Limits the layout to one visible line. After 200 ms, when the layout has measured its
        // rows, a line count above 1 shows the ellipsis; otherwise the ellipsis turns INVISIBLE,
        // keeping its space.
        mFlPatLabel.setFlowLayout(R.layout.view_case_item_tv, list);
        mFlPatLabel.setMaxLine(1);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFlPatLabel.getLines() > 1) {
                    mTvTagsEllipsis.setVisibility(View.VISIBLE);
                } else {
                    mTvTagsEllipsis.setVisibility(View.INVISIBLE);
                }
            }

        }, 200);

    }

    /**
     * 展示所属分组
     *
     * @param list
     */
    private void setGroupData(final List<CollectKeyValueBean> list) {
        // Skips everything if the group layout or handler is null, unlike setTagsData, which has
        // no such check.
        if (mFlPatGroup != null && mHandler != null) {
            mFlPatGroup.setFlowLayout(R.layout.view_case_item_tv, list);
            mFlPatGroup.setMaxLine(1);
            // Same delayed check as for tags: the ellipsis appears when the group layout reports
            // more than 1 line.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlPatGroup.getLines() > 1) {
                        mTvGroupEllipsis.setVisibility(View.VISIBLE);
                    } else {
                        mTvGroupEllipsis.setVisibility(View.INVISIBLE);
                    }
                }

            }, 200);
        }

    }

    /**
     * Shared with mMedicalRecordAdapter since initView; it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<VisitingRecordBean> mDataList = new ArrayList<>();

    /**
     * Replaces the visit records. A null or empty answer shows the no-data view and hides the
     * list; the list is still cleared in that case, but the adapter is not notified because the
     * list is hidden.
     */
    @Override
    public void setMedHistoryData(List<VisitingRecordBean> data) {
        mDataList.clear();
        if (data != null) {
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                recordRecycler.setVisibility(View.VISIBLE);
                mDataList.addAll(data);
                mMedicalRecordAdapter.notifyDataSetChanged();
            } else {
                linNoData.setVisibility(View.VISIBLE);
                recordRecycler.setVisibility(View.GONE);
            }

        } else {
            linNoData.setVisibility(View.VISIBLE);
            recordRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPatBaseInfoData(PatInfoBean patInfoBean) {
        if (patInfoBean != null) {
            showInfoDialog(patInfoBean);
        }
    }

    @Override
    public void setPatDoctorLabelData(PatDoctorLabelBean labelBean) {
        if (labelBean != null) {
            showLabelDialog(labelBean);
        }
    }

    @Override
    public void setPatDoctorGroupData(List<PatDoctorGroupBean> beanList) {
        if (beanList != null) {
            showGroupingDialog(beanList);
        }
    }

    /**
     * The dialog is not dismissed when the remark is submitted; it closes here on success, so a
     * failed save leaves the text open for another try. The reload runs only when the dialog
     * exists.
     */
    @Override
    public void setPatRemarkSuccess() {
        if (mCustomRemarksDialog != null) {
            mCustomRemarksDialog.dismiss();
            //重新获取数据
            if (mAMedicalRecordskPresenter != null) {
                mAMedicalRecordskPresenter.loadData(patId);
            }
        }

    }

    /**
     * Closes the label dialog and reloads the header so the new tags appear through setData.
     */
    @Override
    public void setPatTagsSuccess() {
        if (mCustomLabelDialog != null) {
            mCustomLabelDialog.dismiss();
            //重新获取数据
            if (mAMedicalRecordskPresenter != null) {
                mAMedicalRecordskPresenter.loadData(patId);
            }
        }

        // Marks that tags or groups were changed on this screen; SetVerificationDialog uses this
        // flag to decide whether to ask about verification before leaving.
        mIsSettingPatInfo = true;
    }

    /**
     * Unlike the tag callback, the reload here runs even when the group dialog was never created.
     */
    @Override
    public void setPatGroupingSuccess() {
        if (mCustomGroupingDialog != null) {
            mCustomGroupingDialog.dismiss();

        }
        //重新获取数据
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadData(patId);
        }
        mIsSettingPatInfo = true;
    }


    /**
     * Bound from the label dialog each time it opens; null until showLabelDialog first runs.
     */
    private CollectFlowLayout mCustomLabelFlowLayout;//自定义标签名

    /**
     * After a new custom label is created, the full label list is fetched again, and the answer
     * arrives in onSetCustomLabelSuccess.
     */
    @Override
    public void onAddCustomLabelSuccess() {
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadCustomLabel();
        }
    }

    /**
     * Rebuilds the custom-label chips after a label was added. The new label is matched by name
     * and pre-selected, and earlier selections are carried over by id. When mCustomlebal is 2 (the
     * save path), the tags are then submitted at once.
     */
    @Override
    public void onSetCustomLabelSuccess(List<CustomLabelBean> list) {
        List<CollectKeyValueBean> labelNameList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                CustomLabelBean labelBean = list.get(j);
                CollectKeyValueBean labelName = new CollectKeyValueBean(labelBean.getId(), labelBean.getName());
                // Matching is by exact trimmed name against mCustomlebalStr, so a returned label
                // with the same name as the one just typed is pre-selected.
                if (labelName.content.equals(mCustomlebalStr)) {
                    labelName.isSelected = true;
                }
                labelNameList.add(labelName);
            }

            // Collects the ids the doctor had ticked before the reload. For example, ticked ids
            // {5} and a server list [5 "a", 7 "b"] with "b" just typed select both chips.
            List<Integer> selectedList = new ArrayList<>();
            for (int j = 0; j < mCollectKeyValueBeans.size(); j++) {
                CollectKeyValueBean labelNameBean = mCollectKeyValueBeans.get(j);
                if (labelNameBean.isSelected) {
                    selectedList.add(labelNameBean.id);
                }
            }
            for (int j = 0; j < labelNameList.size(); j++) {
                CollectKeyValueBean labelNameBean = labelNameList.get(j);
                if (selectedList.contains(labelNameBean.id)) {
                    labelNameBean.isSelected = true;
                }
            }
            // The rebuilt beans replace the old ones, so later chip clicks and getSelectedList see
            // the merged selection.
            mCollectKeyValueBeans.clear();
            mCollectKeyValueBeans.addAll(labelNameList);
            if (mCustomLabelFlowLayout != null) {
                mCustomLabelFlowLayout.setFlowLayoutOnLabel(R.layout.view_custom_label_item_tv, mCollectKeyValueBeans, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String s, boolean isCancel) {
                        // isCancel is written straight into isSelected, so the flow layout's flag
                        // decides the new selection state.
                        mCollectKeyValueBeans.get(position).isSelected = isCancel;
                    }
                });
            }
            // Posting waits until the new chips are laid out, then scrolls the dialog to the
            // bottom where the custom labels sit.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

        }
        // mCustomlebal is 2 only after the "save" choice in showEditLabelDialog. The label dialog
        // is closed and both selections are submitted, so the new label is included; after a
        // keyboard done action, mCustomlebal is 1 and the dialog stays open.
        if (mCustomlebal == 2 && mAMedicalRecordskPresenter != null && mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
            if (mCustomLabelDialog.isShowing()) {
                mCustomLabelDialog.dismiss();
            }
            mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
        }

    }

    /**
     * After a new group is created, the full group list is reloaded, and the answer arrives in
     * onGetGroupListSuccess.
     */
    @Override
    public void onAddGroupSuccess() {
        if (mAMedicalRecordskPresenter != null) {
            mAMedicalRecordskPresenter.loadGroupList();
        }

    }

    /**
     * Current group chips with selection state. showGroupingDialog fills it, and
     * onGetGroupListSuccess rebuilds it while keeping ticked ids.
     */
    private List<CollectKeyValueBean> mSelectGroupingNameList = new ArrayList<>();//选中分组名list

    /**
     * Group counterpart of onSetCustomLabelSuccess. A chip click in the rebuilt layout also clears
     * the history-patient flag and unticks the checkbox at dialog view index 6.
     */
    @Override
    public void onGetGroupListSuccess(List<GroupsBean> list) {
        List<CollectKeyValueBean> groupNameList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                GroupsBean labelBean = list.get(j);
                CollectKeyValueBean groupName = new CollectKeyValueBean(labelBean.getId(), labelBean.getName());
                // The group just added is matched by name and pre-selected unless history patients
                // is ticked. Earlier selections are carried over by id.
                if (groupName.content.equals(mGroupingStr) && isHistoryPatient == 0) {
                    groupName.isSelected = true;
                }
                groupNameList.add(groupName);
            }

            // Remembers ticked group ids before the list is replaced, so a reload after adding a
            // group keeps the doctor's choices.
            List<Integer> selectedList = new ArrayList<>();
            for (int j = 0; j < mSelectGroupingNameList.size(); j++) {
                CollectKeyValueBean labelNameBean = mSelectGroupingNameList.get(j);
                if (labelNameBean.isSelected) {
                    selectedList.add(labelNameBean.id);
                }
            }
            for (int j = 0; j < groupNameList.size(); j++) {
                CollectKeyValueBean labelNameBean = groupNameList.get(j);
                if (selectedList.contains(labelNameBean.id)) {
                    labelNameBean.isSelected = true;
                }
            }
            mSelectGroupingNameList.clear();
            mSelectGroupingNameList.addAll(groupNameList);
            if (mSelectGroupingFlowLayout != null) {
                mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(int position, int id, String s, boolean isCancel) {
                        mSelectGroupingNameList.get(position).isSelected = isCancel;
                        isHistoryPatient = 0;
                        ((CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient)).setChecked(false);
                    }
                });
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

        }
        // mGrouping is 2 only after "save" in showEditGroupDialog; in that case the group dialog
        // closes and the selection, including the new group, is submitted with the current
        // isHistoryPatient value.
        if (mGrouping == 2 && mAMedicalRecordskPresenter != null && mSelectGroupingFlowLayout != null && mCustomGroupingDialog != null) {
            if (mCustomGroupingDialog.isShowing()) {
                mCustomGroupingDialog.dismiss();
            }
            mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
        }

    }

    /**
     * Created on first use and kept for the fragment's life; later calls reuse it.
     */
    private CustomDialog mCustomInfoDialog;

    //展示患者信息
    public void showInfoDialog(PatInfoBean patInfoBean) {
        // Each getViews() index is used with the id at the same position in the array passed to
        // the constructor, so reordering that array means changing every index below.
        if (mCustomInfoDialog == null) {
            mCustomInfoDialog = new CustomDialog(getActivity(), R.layout.layout_info_dialog_view, new int[]{R.id.info_recyclerView, R.id.tv_mcid, R.id.tv_miid, R.id.tv_birthdate, R.id.tv_address, R.id.tv_name, R.id.tv_phone, R.id.tv_cancel, R.id.tv_med_card_title1, R.id.tv_med_card_title2}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomInfoDialog.isShowing()) {
            mCustomInfoDialog.show();
        }
        // Views are looked up again on every call, so the dialog always shows the latest
        // PatInfoBean even though it is reused.
        RecyclerView recyclerView = (RecyclerView) mCustomInfoDialog.getViews().get(0).findViewById(R.id.info_recyclerView);
        TextView mTvMCID = (TextView) mCustomInfoDialog.getViews().get(1).findViewById(R.id.tv_mcid);
        TextView mTvMIID = (TextView) mCustomInfoDialog.getViews().get(2).findViewById(R.id.tv_miid);
        TextView mTvBirthDate = (TextView) mCustomInfoDialog.getViews().get(3).findViewById(R.id.tv_birthdate);
        TextView mTvAddress = (TextView) mCustomInfoDialog.getViews().get(4).findViewById(R.id.tv_address);
        TextView mTvName = (TextView) mCustomInfoDialog.getViews().get(5).findViewById(R.id.tv_name);
        TextView mTvPhone = (TextView) mCustomInfoDialog.getViews().get(6).findViewById(R.id.tv_phone);
        mTvMCID.setText(patInfoBean.getMcid());
        mTvMIID.setText(patInfoBean.getMiid());
        mTvBirthDate.setText(patInfoBean.getBirthdate());
        mTvAddress.setText(patInfoBean.getAddress());
        mTvName.setText(patInfoBean.getParentName());
        mTvPhone.setText(patInfoBean.getParentPhone());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PatInfoPopAdapter(getActivity(), patInfoBean.getHealthInfo()));
        // The listener is replaced on each call; only tv_cancel is handled, and it closes the
        // dialog.
        mCustomInfoDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mCustomInfoDialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * The four fields below are rebound each time the label dialog opens and are shared with the
     * label callbacks and showEditLabelDialog.
     */
    private ScrollView mDialogScroll;//滑动
    private CollectFlowLayout mDiseaseFlowLayout;//疾病标签名
    private EditText mEditCustomText;//标签名输入
    private TextWatcher mLabelTextWatcher;

    /**
     * Reused label dialog; onSetCustomLabelSuccess and showEditLabelDialog also check and dismiss
     * it.
     */
    private CustomDialog mCustomLabelDialog;

    //修改标签
    public void showLabelDialog(PatDoctorLabelBean patDoctorLabelBean) {
        // Opens or reuses the label editor, rebinds its views, loads the disease and custom tags
        // from the bean, resets the input, and replaces the text watcher so only one is ever
        // attached.
        if (mCustomLabelDialog == null) {
            mCustomLabelDialog = new CustomDialog(getActivity(), R.layout.layout_medical_label_dialog_view, new int[]{R.id.dialog_select_disease_fl, R.id.dialog_custom_label_fl, R.id.custom_label_edit, R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomLabelDialog.isShowing()) {
            mCustomLabelDialog.show();
        }
        // Indexes 0 to 6 follow the id array given when the dialog was created.
        mDiseaseFlowLayout = (CollectFlowLayout) mCustomLabelDialog.getViews().get(0).findViewById(R.id.dialog_select_disease_fl);
        mCustomLabelFlowLayout = (CollectFlowLayout) mCustomLabelDialog.getViews().get(1).findViewById(R.id.dialog_custom_label_fl);
        mEditCustomText = (EditText) mCustomLabelDialog.getViews().get(2).findViewById(R.id.custom_label_edit);
        // Clears any text left from the previous opening, because the EditText is reused along
        // with the dialog.
        mEditCustomText.setText("");
        final TextView mTextView = (TextView) mCustomLabelDialog.getViews().get(3).findViewById(R.id.tv_edit_num);
        mDialogScroll = (ScrollView) mCustomLabelDialog.getViews().get(6).findViewById(R.id.dialog_scroll);
        // Posting runs after the dialog has been laid out, so the scroll to the top works on a
        // freshly shown dialog.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        mCustomLabelDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditCustomText);
                        mCustomLabelDialog.dismiss();
                        break;
                    // Text still in the input means a label was typed but not added, so the doctor
                    // is first asked whether to save it. With an empty input, the ticked disease
                    // and custom selections are submitted at once.
                    case R.id.tv_sure:
                        String customLabel = mEditCustomText.getText().toString().trim();
                        if (!TextUtils.isEmpty(customLabel)) {
                            showEditLabelDialog();
                        } else {
                            if (mAMedicalRecordskPresenter != null && mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
                                if (mCustomLabelDialog.isShowing()) {
                                    mCustomLabelDialog.dismiss();
                                }
                                mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
                                hideSoftKeyboard(getActivity(), mEditCustomText);
                            }
                        }
                        break;
                }
            }
        });

        // Selected 1 from the server becomes a pre-ticked chip, and any other value becomes an
        // unticked one.
        final List<CollectKeyValueBean> mDiseaseNameList = new ArrayList<>();//疾病标签名list
        List<CollectKeyValueBean> mCustomTagList = new ArrayList<>();//自定义标签名list

        if (patDoctorLabelBean.getDiseaseTags() != null) {
            for (int i = 0; i < patDoctorLabelBean.getDiseaseTags().size(); i++) {
                if (patDoctorLabelBean.getDiseaseTags().get(i).getSelected() == 1) {
                    mDiseaseNameList.add(new CollectKeyValueBean(patDoctorLabelBean.getDiseaseTags().get(i).getId(), patDoctorLabelBean.getDiseaseTags().get(i).getName(), true));
                } else {
                    mDiseaseNameList.add(new CollectKeyValueBean(patDoctorLabelBean.getDiseaseTags().get(i).getId(), patDoctorLabelBean.getDiseaseTags().get(i).getName(), false));
                }
            }
        }
        if (patDoctorLabelBean.getCustomTags() != null) {
            for (int i = 0; i < patDoctorLabelBean.getCustomTags().size(); i++) {
                if (patDoctorLabelBean.getCustomTags().get(i).getSelected() == 1) {
                    mCustomTagList.add(new CollectKeyValueBean(patDoctorLabelBean.getCustomTags().get(i).getId(), patDoctorLabelBean.getCustomTags().get(i).getName(), true));
                } else {
                    mCustomTagList.add(new CollectKeyValueBean(patDoctorLabelBean.getCustomTags().get(i).getId(), patDoctorLabelBean.getCustomTags().get(i).getName(), false));
                }
            }
        }
        // Disease chips write their state into the local list captured by the listener;
        // getSelectedList on the layout is what is finally submitted.
        mDiseaseFlowLayout.setFlowLayoutOnLabel(R.layout.view_disease_label_item_tv, mDiseaseNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String s, boolean isCancel) {
                mDiseaseNameList.get(position).isSelected = isCancel;
            }
        });
        // mCollectKeyValueBeans gets the same beans as mCustomTagList, so onSetCustomLabelSuccess
        // can read the current ticks when it merges a reload.
        mCollectKeyValueBeans.clear();
        mCollectKeyValueBeans.addAll(mCustomTagList);
        mCustomLabelFlowLayout.setFlowLayoutOnLabel(R.layout.view_custom_label_item_tv, mCustomTagList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String s, boolean isCancel) {
                mCollectKeyValueBeans.get(position).isSelected = isCancel;
            }
        });
        // Removing the old watcher before adding a new one keeps a single counter and limit on the
        // reused EditText; otherwise each opening would stack another watcher.
        if (mLabelTextWatcher != null) {
            mEditCustomText.removeTextChangedListener(mLabelTextWatcher);
        }
        mLabelTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count, for example 15 characters typed shows 5.
                mTextView.setText("" + (20 - s.length()));
                nSelStart = mEditCustomText.getSelectionStart();
                nSelEnd = mEditCustomText.getSelectionEnd();
                nOverMaxLength = s.length() > 20;
                if (nOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入20字", Toast.LENGTH_SHORT).show();
                    // Removes the characters past 20 just before the cursor, the ones just typed.
                    // setTextKeepState then keeps the cursor position. Editing s here calls this
                    // watcher again, so the counter ends at 0. For example, typing a 21st
                    // character briefly shows -1, and the character is then removed.
                    s.delete(Math.max(0, nSelEnd - (s.length() - 20)), Math.max(nSelEnd, s.length() - 20));
                    mEditCustomText.setTextKeepState(s);
                }
            }
        };
        mEditCustomText.addTextChangedListener(mLabelTextWatcher);
        mEditCustomText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard done action adds the typed label right away. Empty input only shows
                // a toast and consumes the action. mCustomlebal 1 makes the later success path
                // refresh the chips without submitting.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mCustomlebalStr = mEditCustomText.getText().toString().trim();
                    if (TextUtils.isEmpty(mCustomlebalStr)) {
                        ToastUtils.show("请输入想要添加的内容");
                        return true;
                    }
                    if (mAMedicalRecordskPresenter != null) {
                        // The text is cleared before the request and mCustomlebalStr keeps the
                        // name, which onSetCustomLabelSuccess needs to pre-select the new chip.
                        mEditCustomText.setText("");
                        mCustomlebal = 1;
                        hideSoftKeyboard(getActivity(), mEditCustomText);
                        mAMedicalRecordskPresenter.addCustomLabel(1, mCustomlebalStr);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Reused group dialog; created once and shared with the group callbacks and
     * showEditGroupDialog.
     */
    private CustomDialog mCustomGroupingDialog;

    /**
     * The four fields below are rebound each time the group dialog opens.
     */
    private EditText mEditGroupingText;//分组输入
    private TextWatcher mGroupingTextWatcher;
    private ScrollView mDialogGroupingScroll;//滑动
    private CollectFlowLayout mSelectGroupingFlowLayout;//选中分组名

    //修改分组
    public void showGroupingDialog(List<PatDoctorGroupBean> patDoctorGroupBeanList) {
        // Opens or reuses the group editor. It decides whether the history-patient row shows,
        // loads group chips from the server list, sets the history checkbox from the patient's
        // patType, and attaches a 15-character limit to the new-group input.
        if (mCustomGroupingDialog == null) {
            mCustomGroupingDialog = new CustomDialog(getActivity(), R.layout.layout_medical_grouping_dialog_view, new int[]{R.id.dialog_select_group_fl,
                    R.id.custom_label_edit, R.id.tv_edit_num, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll, R.id.checkBox_history_patient, R.id.lin_history}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomGroupingDialog.isShowing()) {
            mCustomGroupingDialog.show();
        }
        mSelectGroupingFlowLayout = (CollectFlowLayout) mCustomGroupingDialog.getViews().get(0).findViewById(R.id.dialog_select_group_fl);
        mEditGroupingText = (EditText) mCustomGroupingDialog.getViews().get(1).findViewById(R.id.custom_label_edit);
        mEditGroupingText.setText("");
        final TextView mTextView = (TextView) mCustomGroupingDialog.getViews().get(2).findViewById(R.id.tv_edit_num);
        mDialogGroupingScroll = (ScrollView) mCustomGroupingDialog.getViews().get(5).findViewById(R.id.dialog_scroll);
        CheckBox checkBox = (CheckBox) mCustomGroupingDialog.getViews().get(6).findViewById(R.id.checkBox_history_patient);
        LinearLayout mLinHistory = (LinearLayout) mCustomGroupingDialog.getViews().get(7).findViewById(R.id.lin_history);
        // The history row is hidden when checkinApply is 1 and shown in every other case,
        // including before the bean has loaded.
        if (mPatientRecordDetailBean != null && mPatientRecordDetailBean.getCheckinApply() == 1) {
            mLinHistory.setVisibility(View.GONE);
        } else {
            mLinHistory.setVisibility(View.VISIBLE);
        }

        // Posted so the scroll to the top runs after layout.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogGroupingScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        mCustomGroupingDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mCustomGroupingDialog.dismiss();
                        break;
                    // Typed but unadded text triggers the save prompt. Otherwise the selected
                    // group ids and isHistoryPatient are submitted and the dialog closes.
                    case R.id.tv_sure:
                        String customGrouping = mEditGroupingText.getText().toString().trim();
                        if (!TextUtils.isEmpty(customGrouping)) {
                            showEditGroupDialog();
                        } else {
                            if (mSelectGroupingFlowLayout != null) {
                                mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                                mCustomGroupingDialog.dismiss();
                            }
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        }
                        break;
                }
            }
        });
        // Rebuilt from the server list on every opening, so ticks from an earlier, cancelled
        // opening are dropped.
        mSelectGroupingNameList.clear();
        if (patDoctorGroupBeanList != null) {
            for (int i = 0; i < patDoctorGroupBeanList.size(); i++) {
                PatDoctorGroupBean groupBean = patDoctorGroupBeanList.get(i);
                if (groupBean.getSelected() == 1) {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(groupBean.getId(), groupBean.getName(), true));
                } else {
                    mSelectGroupingNameList.add(new CollectKeyValueBean(groupBean.getId(), groupBean.getName(), false));
                }
            }
        }
        mSelectGroupingFlowLayout.setFlowLayoutOnLabel(R.layout.view_grouping_item_tv, mSelectGroupingNameList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int position, int id, String s, boolean isCancel) {
                mSelectGroupingNameList.get(position).isSelected = isCancel;
                // Picking or unpicking any group chip cancels the history-patient choice and
                // unticks its checkbox.
                isHistoryPatient = 0;
                if (isHistoryPatient == 0) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        // Ticking history patient clears every group chip through selectNone, and unticking sets
        // isHistoryPatient back to 0; groups and history are therefore exclusive.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    isHistoryPatient = 1;
                    if (mSelectGroupingFlowLayout != null) {
                        mSelectGroupingFlowLayout.selectNone();
                    }
                } else {
                    isHistoryPatient = 0;
                }
            }
        });
        // patType from the bean sets the starting choice. The listener above is already attached,
        // so setChecked changes that differ from the current state run it too.
        if (mPatientRecordDetailBean != null) {
            isHistoryPatient = mPatientRecordDetailBean.getPatType();
        }
        // A patType of 0 starts unticked; any other value ticks the box and clears all group
        // chips.
        if (isHistoryPatient == 0) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            mSelectGroupingFlowLayout.selectNone();
        }
        // Same single-watcher rule as the label input, because the EditText is reused with the
        // dialog.
        if (mGroupingTextWatcher != null) {
            mEditGroupingText.removeTextChangedListener(mGroupingTextWatcher);
        }
        mGroupingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Group names allow 15 characters; for example 12 typed shows 3.
                mTextView.setText("" + (15 - s.length()));
                nGroupingSelStart = mEditGroupingText.getSelectionStart();
                nGroupingSelEnd = mEditGroupingText.getSelectionEnd();
                nGroupingOverMaxLength = s.length() > 15;
                if (nGroupingOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入15字", Toast.LENGTH_SHORT).show();
                    // Worked case: 15 characters with the cursor at the end and "ab" pasted give
                    // length 17 and selEnd 17, so the range from max(0, 17-2)=15 to max(17, 2)=17
                    // removes exactly the pasted "ab".
                    s.delete(Math.max(0, nGroupingSelEnd - (s.length() - 15)), Math.max(nGroupingSelEnd, s.length() - 15));
                    mEditGroupingText.setTextKeepState(s);
                }
            }
        };
        mEditGroupingText.addTextChangedListener(mGroupingTextWatcher);
        mEditGroupingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Adds the typed group at once with the same argument order as the save path.
                // mGrouping 1 means the success path refreshes the chips but does not submit.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mGroupingStr = mEditGroupingText.getText().toString().trim();
                    if (TextUtils.isEmpty(mGroupingStr)) {
                        ToastUtils.show("请输入想要添加的内容");
                        return true;
                    }

                    if (mAMedicalRecordskPresenter != null) {
                        mEditGroupingText.setText("");
                        mGrouping = 1;
                        hideSoftKeyboard(getActivity(), mEditGroupingText);
                        mAMedicalRecordskPresenter.addGroupData(mGroupingStr, 1);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Reused remark dialog; setPatRemarkSuccess dismisses it after a successful save.
     */
    private CustomDialog mCustomRemarksDialog;
    private TextWatcher mRemarksTextWatcher;
    /**
     * The next three fields are written only by the remark watcher.
     */
    int nRemarksSelStart = 0;
    int nRemarksSelEnd = 0;
    boolean nRemarksOverMaxLength = false;

    //修改备注
    public void showRemarksDialog() {
        // Opens or reuses the remark editor, fills it with the current remark, and attaches the
        // 100-character watcher. The dialog stays open after submit until setPatRemarkSuccess
        // closes it.
        if (mCustomRemarksDialog == null) {
            mCustomRemarksDialog = new CustomDialog(getActivity(), R.layout.layout_remark_dialog_view, new int[]{R.id.remark_et, R.id.tv_cancel, R.id.tv_sure}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomRemarksDialog.isShowing()) {
            mCustomRemarksDialog.show();
        }
        final EditText mEditRemarksText = (EditText) mCustomRemarksDialog.getViews().get(0).findViewById(R.id.remark_et);//备注输入
        // Pre-filling happens before the watcher is reattached, so this setText runs only the
        // watcher from a previous opening, if any.
        if (mPatientRecordDetailBean != null) {
            mEditRemarksText.setText(mPatientRecordDetailBean.getRemark());
        }

        mCustomRemarksDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideSoftKeyboard(getActivity(), mEditRemarksText);
                        mCustomRemarksDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        String remark = mEditRemarksText.getText().toString().trim();
                        // An empty remark is sent as is, which lets the doctor clear the remark.
                        if (!TextUtils.isEmpty(remark) && remark.length() > 100) {
                            ToastUtils.show("最多输入100字");
                        } else {
                            if (mAMedicalRecordskPresenter != null) {
                                hideSoftKeyboard(getActivity(), mEditRemarksText);
                                // The keyboard helper also empties the field, which is safe only
                                // because remark was read above.
                                mAMedicalRecordskPresenter.setPatRemark(patId, remark);
                            }
                        }
                        break;
                }
            }
        });
        if (mRemarksTextWatcher != null) {
            mEditRemarksText.removeTextChangedListener(mRemarksTextWatcher);
        }
        mRemarksTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nRemarksSelStart = mEditRemarksText.getSelectionStart();
                nRemarksSelEnd = mEditRemarksText.getSelectionEnd();
                // Remarks have no counter. Characters typed past 100 are removed, and tv_sure
                // also rejects anything longer than 100 after trimming.
                nRemarksOverMaxLength = s.length() > 100;
                if (nRemarksOverMaxLength) {
                    Toast.makeText(getActivity(), "最多输入100字", Toast.LENGTH_SHORT).show();
                    // Pasting mid-text: length 98, cursor at 10, five characters pasted give
                    // length 103 and selEnd 15, so characters 12 to 15, the last three pasted, are
                    // removed.
                    s.delete(Math.max(0, nRemarksSelEnd - (s.length() - 100)), Math.max(nRemarksSelEnd, s.length() - 100));
                    mEditRemarksText.setTextKeepState(s);
                }
            }
        };
        mEditRemarksText.addTextChangedListener(mRemarksTextWatcher);
    }

    /**
     * Save prompt for a typed but unadded label. Saving creates the label with mCustomlebal 2, so
     * onSetCustomLabelSuccess submits the tags once the list reloads. Not saving submits the
     * current ticks and drops the typed text.
     */
    private void showEditLabelDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的自定义标签尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mAMedicalRecordskPresenter != null) {
                            // The name must be read before the field is cleared, since
                            // mCustomlebalStr is what onSetCustomLabelSuccess matches to
                            // pre-select the new chip.
                            mCustomlebalStr = mEditCustomText.getText().toString().trim();
                            mEditCustomText.setText("");
                            // Set before the request so the flag is in place whenever the success
                            // callback arrives.
                            mCustomlebal = 2;
                            mAMedicalRecordskPresenter.addCustomLabel(1, mCustomlebalStr);
                            hideSoftKeyboard(getActivity(), mEditCustomText);
                        }
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                // mCustomLabelDialog is dereferenced here without a null check; this is reachable
                // only from its own tv_sure, so it exists.
                dialog.dismiss();
                if (mAMedicalRecordskPresenter != null && mDiseaseFlowLayout != null && mCustomLabelFlowLayout != null) {
                    if (mCustomLabelDialog.isShowing()) {
                        mCustomLabelDialog.dismiss();
                    }
                    mAMedicalRecordskPresenter.setPatTags(patId, mDiseaseFlowLayout.getSelectedList(), mCustomLabelFlowLayout.getSelectedList());
                }
            }
        }).show();
    }

    /**
     * Group counterpart of showEditLabelDialog: saving adds the group with mGrouping 2 so
     * onGetGroupListSuccess submits afterwards, and not saving submits the current selection and
     * isHistoryPatient.
     */
    private void showEditGroupDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("您有输入的分组尚未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mAMedicalRecordskPresenter != null) {
                            mGroupingStr = mEditGroupingText.getText().toString().trim();
                            mEditGroupingText.setText("");
                            // Marks the add as the save path; the chip refresh in
                            // onGetGroupListSuccess then closes the dialog and submits.
                            mGrouping = 2;
                            mAMedicalRecordskPresenter.addGroupData(mGroupingStr, 1);
                            hideSoftKeyboard(getActivity(), mEditGroupingText);
                        }
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
                if (mAMedicalRecordskPresenter != null && mSelectGroupingFlowLayout != null) {
                    if (mCustomGroupingDialog.isShowing()) {
                        mCustomGroupingDialog.dismiss();
                    }
                    mAMedicalRecordskPresenter.setPatGroup(patId, mSelectGroupingFlowLayout.getSelectedList(), isHistoryPatient);
                }
            }
        }).show();
    }

    /**
     * Selection and overflow state written by the label watcher.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;
    /**
     * 1 after a keyboard done add, which only refreshes chips; 2 after the save prompt, which also
     * submits the tags when the label list returns.
     */
    private int mCustomlebal = 1;//标签类型
    private String mCustomlebalStr = "";//标签名
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread; its queue is
     * cleared in onDestroyView.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Same meaning as mCustomlebal for groups: 1 only refreshes the chips and 2 also submits after
     * the group list returns.
     */
    private int mGrouping = 1;//分组名类型
    private String mGroupingStr = "";//名称
    int nGroupingSelStart = 0;
    int nGroupingSelEnd = 0;
    boolean nGroupingOverMaxLength = false;
    /**
     * 1 marks the patient as a history patient and goes with no groups selected; it is sent with
     * every setPatGroup call.
     */
    private int isHistoryPatient = 0;//是否记入历史患者数据

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending 200 ms ellipsis checks and scroll posts before unbinding, so none of
        // them runs against released views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * 清空输入并关闭软键盘
     **/
    public static void hideSoftKeyboard(Context context, EditText editText) {
        // Besides hiding the keyboard, this clears the field, so callers must read the text first.
        // For example, the remark save reads it before calling here.
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Closes the whole host activity once the report is accepted; there is nothing left to show on
     * this screen.
     */
    @Override
    public void acceptSuccess() {
        getActivity().finish();
    }

    /**
     * Refusal also closes the host activity.
     */
    @Override
    public void refuseSuccess() {
        getActivity().finish();
    }

    /**
     * Only the banner is hidden; the bottom layout state in mButtomLayout stays until the next
     * setData.
     */
    @Override
    public void inviteSuccess() {
        if (mLinPatientInvite != null) {
            mLinPatientInvite.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the cards that match both the cached patId and hospId, then uses the first kept card
     * to open a report list. No cards shows the no-card dialog, and a null list or a missing bean
     * does nothing.
     */
    @Override
    public void setQiLuUserMedCards(List<UserMedCardInfo> userQiLuMedCards) {
        mUserQiLuMedCards.clear();
        if (userQiLuMedCards != null) {
            if (mPatientRecordDetailBean != null) {
                // Filtering by both ids drops cards for other patients or other hospitals returned
                // by the same user query.
                for (int i = 0; i < userQiLuMedCards.size(); i++) {
                    UserMedCardInfo userMedCardInfo = userQiLuMedCards.get(i);
                    if (mPatientRecordDetailBean.getPatId() == userMedCardInfo.getPatId()) {
                        if (userMedCardInfo.getHospId() == mPatientRecordDetailBean.getHospId()) {
                            mUserQiLuMedCards.add(userMedCardInfo);
                        }
                    }

                }
                // Every card left after the filter has the cached patId, so the loop decides on
                // the first one and returns.
                if (mUserQiLuMedCards.size() > 0) {
                    for (int j = 0; j < mUserQiLuMedCards.size(); j++) {
                        UserMedCardInfo info = mUserQiLuMedCards.get(j);
                        if (mPatientRecordDetailBean.getPatId() == info.getPatId()) {
                            // The card opens a report list when its hospital is 2, or when its
                            // hospital is 1 and its P card code is not empty. Any other case shows the
                            // no-card dialog.
                            if (!TextUtils.isEmpty(info.getHospPMedcardCode()) && 1 == info.getHospId() || 2 == info.getHospId()) {
                                Intent intent = new Intent();
                                // hospId 2 opens QLReportListActivity and hospId 1 opens
                                // ReportListActivity.
                                if (info.getHospId() == 2) {
                                    intent.setClass(getActivity(), QLReportListActivity.class);
                                } else {
                                    intent.setClass(getActivity(), ReportListActivity.class);
                                }
                                intent.putExtra("medCardId", info.getMedCardId());
                                // The extra is always named hospEMedcardCode, but for hospId 1 it
                                // carries the P code, and for others the E code.
                                if (1 == info.getHospId()) {
                                    intent.putExtra("hospEMedcardCode", info.getHospPMedcardCode());
                                } else {
                                    intent.putExtra("hospEMedcardCode", info.getHospEMedcardCode());
                                }
                                intent.putExtra("hospId", info.getHospId());
                                intent.putExtra("name", info.getPatName());
                                if (mPatientRecordDetailBean != null) {
                                    intent.putExtra("patUserId", mPatientRecordDetailBean.getUserid());
                                }
                                // sourceType 2 tells the report list where it was opened from;
                                // patUserId is added only while the bean is cached.
                                intent.putExtra("sourceType", 2);
                                startActivity(intent);
                            } else {
                                showNoCardDialog();
                            }
                            return;
                        }

                    }
                } else {
                    showNoCardDialog();
                }
            }
        }
    }

    /**
     * The single button only closes the dialog; no state changes.
     */
    private void showNoCardDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("未获取到就诊卡，无法查询到报告数据")
                .positiveText("知道了")
                .setCanceledOnTouchOutside(false)
                .positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                .negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {

                    }
                }).show();
    }

    /**
     * 更多筛选type：（0-全部 1-只看我的 2-只看挂号 3-只看问诊 4-只看自建）
     */
    private CustomPopWindow mCustomMorePopWindow;

    /**
     * Builds the visit filter popup. Each entry's id (0 to 4) is passed as the filter to
     * loadMedHistoryV2Data, and the popup closes after a pick or a tap on the outer layout.
     */
    private void initPopMoreWindow(View anchorView) {// 创建popupWindow
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_detail_more_popwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.more_recycler);
        // Entry ids match the filter types listed above mCustomMorePopWindow; entry 0 is also the
        // filter used by the first load in initView.
        List<CollectKeyValueBean> strings = new ArrayList<>();
        strings.add(new CollectKeyValueBean(0, "全部"));
        strings.add(new CollectKeyValueBean(1, "只看我的"));
        strings.add(new CollectKeyValueBean(2, "只看挂号"));
        strings.add(new CollectKeyValueBean(3, "只看问诊"));
        strings.add(new CollectKeyValueBean(4, "只看自建"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MedicalMoreAdapter adapter = new MedicalMoreAdapter(strings, getActivity());
        adapter.setOnItemClickListener(new MedicalMoreAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                if (mAMedicalRecordskPresenter != null) {
                    // The pick reloads the list, and the answer goes through setMedHistoryData.
                    mAMedicalRecordskPresenter.loadMedHistoryV2Data(patId, strings.get(pos).id);
                    mCustomMorePopWindow.dissmiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayout lin = contentView.findViewById(R.id.lin);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomMorePopWindow.dissmiss();
            }
        });
        // The popup is built only once. On later calls the newly inflated view is not attached,
        // and the first view, with identical entries, is shown again.
        if (mCustomMorePopWindow == null) {
            mCustomMorePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(contentView)//显示的布局
                    .setFocusable(true)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置显示的大小
                    .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                    .enableOutsideTouchableDissmiss(true)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })//dismiss监听
                    .create();
        }
        //弹出的位置
        mCustomMorePopWindow.show(anchorView, 50, 30);
    }


    /**
     * Reused accept dialog with the verification checkbox row.
     */
    private CustomDialog mCustomVerificationDialog;
    /**
     * Kept between openings of the dialog, so a tick from an earlier opening is still sent on the
     * next accept.
     */
    private int mVerified = 0;//核验勾选状态 1：已勾选 0：未勾选

    /**
     * Accept-report dialog. Tapping the row toggles mVerified and its icon, and tv_sure sends
     * acceptReport with mOrderId and mVerified, then closes.
     */
    public void showVerificationDialog() {
        if (mCustomVerificationDialog == null) {
            mCustomVerificationDialog = new CustomDialog(getActivity(), R.layout.layout_verification_dialog_view, new int[]{R.id.image_verification_select, R.id.lin_verification_select, R.id.tv_cancel, R.id.tv_sure}, 0, false, false, Gravity.CENTER);
        }
        if (!mCustomVerificationDialog.isShowing()) {
            mCustomVerificationDialog.show();
        }
        ImageView mImageVerificationSelect = (ImageView) mCustomVerificationDialog.getViews().get(0).findViewById(R.id.image_verification_select);
        LinearLayout mLinVerificationSelect = (LinearLayout) mCustomVerificationDialog.getViews().get(1).findViewById(R.id.lin_verification_select);
        // The click listener is replaced on each opening, so one tap toggles the value once even
        // though the dialog is reused.
        mLinVerificationSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerified == 0) {//未选择变为选择状态
                    mVerified = 1;
                    mImageVerificationSelect.setBackgroundResource(R.drawable.ic_dialog_selected);
                } else {
                    mVerified = 0;
                    mImageVerificationSelect.setBackgroundResource(R.drawable.ic_dialog_un_selected);
                }
            }
        });
        // The verification row shows only when tagVerifyEnable is 1; when hidden, mVerified cannot
        // change and keeps its last value.
        if (mPatientRecordDetailBean != null && 1 == mPatientRecordDetailBean.getTagVerifyEnable()) {
            mLinVerificationSelect.setVisibility(View.VISIBLE);
        } else {
            mLinVerificationSelect.setVisibility(View.GONE);
        }
        mCustomVerificationDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mCustomVerificationDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Without an order id nothing is sent, but the dialog still closes.
                        if (mAMedicalRecordskPresenter != null && !TextUtils.isEmpty(mOrderId)) {
                            mAMedicalRecordskPresenter.acceptReport(mOrderId, mVerified);
                        }
                        mCustomVerificationDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Leaving after tags or groups were edited: "yes" sends verifyStatus and keeps the screen,
     * while "no" closes the host activity.
     */
    private void showSetVerificationDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("是否已核验该患者的疾病及分组信息？")
                .positiveText("是")
                .negativeText("否")
                .setCanceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .negativeColor(getResources().getColor(R.color.color_normal_text_black))
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {

                        if (mAMedicalRecordskPresenter != null && mPatientRecordDetailBean != null) {
                            mAMedicalRecordskPresenter.verifyStatus(mPatientRecordDetailBean.getPatId());
                        }
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                // Finishing here ends the screen without marking the patient verified.
                getActivity().finish();
            }
        }).show();
    }

    /**
     * Exit gate for the host activity. The question is asked only when verification is enabled,
     * the patient is not yet verified, and tags or groups were saved on this screen; in every
     * other case the given activity is finished at once.
     */
    public void SetVerificationDialog(Activity activity) {
        if (mPatientRecordDetailBean != null && 1 == mPatientRecordDetailBean.getTagVerifyEnable() && mPatientRecordDetailBean.getVerified() == 0 && mIsSettingPatInfo) {
            showSetVerificationDialog();
        } else {
            activity.finish();
        }
    }
}
