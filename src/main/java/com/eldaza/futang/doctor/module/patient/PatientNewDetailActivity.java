/*
 * Shows one patient's visit details, passed in as a serialized OrdersBean under the "bean" extra,
 * and connects the screen's actions to other screens and to a presenter. initViews runs from
 * onCreate after ButterKnife binding. It fills the text fields, attaches click handlers, builds
 * the "more" popup whose single menu row switches between collect and uncollect, then creates the
 * presenter and requests the patient's prescription data. The presenter answers through the
 * IPatientNewDetailView callbacks: loading start and stop, the drug list, and collect or uncollect
 * success, which rewrite the shared list behind the popup adapter. The fields bean, list,
 * medicalMoreAdapter and mCustomMorePopWindow are shared between initViews, the click handlers and
 * those callbacks.
 */
package com.eldaza.futang.doctor.module.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.info.PatientInformationActivity;
import com.eldaza.futang.doctor.module.patient.presenter.APatientNewDetailPresenter;
import com.eldaza.futang.doctor.module.patient.presenter.PatientNewDetailPresenterImpl;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordActivity;
import com.eldaza.futang.doctor.module.patient.view.IPatientNewDetailView;
import com.eldaza.futang.doctor.module.patient.weight.PatientRecipelInfoItemView;
import com.eldaza.futang.doctor.module.qlreport.QLReportListActivity;
import com.eldaza.futang.doctor.module.report.adapter.MedicalMoreAdapter;
import com.eldaza.futang.doctor.module.testreport.ReportListActivity;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.PhoneCallStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own IPatientNewDetailView, so the presenter's results arrive in the override methods
 * below, and getActivity returns this instance.
 */
public class PatientNewDetailActivity extends BchBaseActivity implements IPatientNewDetailView {
    @BindView(R.id.case_title_view)
    CommonTitleView mCaseTitleView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_patContent)
    TextView mTvPatContent;
    @BindView(R.id.tv_parentPhone)
    TextView mTvParentPhone;
    @BindView(R.id.tv_patAdress)
    TextView tvPatAdress;
    @BindView(R.id.tv_content)
    TextView tvSontent;
    @BindView(R.id.tv_deptName)
    TextView tvDeptName;
    @BindView(R.id.tv_specName)
    TextView tvSpecName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.case_inq_orders_rl)
    LinearLayout mCaseInqOrdersRl;
    @BindView(R.id.lin_patient_recipel)
    LinearLayout mLinPatientRecipel;
    @BindView(R.id.btn_patientInfo)
    ImageView btnPatientInfo;
    //待邀请的开关
    @BindView(R.id.lin_patient_invite)
    RelativeLayout mLinPatientInvite;
    @BindView(R.id.tv_invite_report)
    TextView mTvInviteReport;
    //邀请的文字提示
    @BindView(R.id.tv_no_register)
    TextView tvNoRegister;
    @BindView(R.id.lin_Presentation)
    LinearLayout mLinPresentation;
    private CustomPopWindow mCustomPhonePopWindow;
    /**
     * Built once in initPopMoreWindow; the title bar's right icon can show it only after that has
     * happened.
     */
    private CustomPopWindow mCustomMorePopWindow;
    /**
     * Adapter over list; the collect callbacks call notifyDataSetChanged on it after replacing
     * list entry 0.
     */
    private MedicalMoreAdapter medicalMoreAdapter;
    /**
     * Set in initViews. Handlers registered there read it without a null check, because initViews
     * returns before registering any of them when the bean is missing.
     */
    private OrdersBean bean;

    /**
     * Created near the end of initViews, after the click handlers are set; the invite dialog and
     * popup handlers check it for null before use.
     */
    private APatientNewDetailPresenter mAPatientCaseDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_new_detail);
        // Binding must follow setContentView, so the views exist, and precede initViews, which
        // uses every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCaseTitleView.mRightIv.setBackgroundResource(R.mipmap.ic_health_more);
        mCaseTitleView.mRightIv.setVisibility(View.VISIBLE);
        mCaseTitleView.mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap when the popup was never built, as happens when the
                // bean was missing.
                if (mCustomMorePopWindow != null) {
                    mCustomMorePopWindow.show(mCaseTitleView.mRightIv, 50, 0);
                }
            }
        });
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing bean both close the screen at once; nothing below runs, so
        // no listener, popup or presenter is set up.
        bean = extras == null ? null : (OrdersBean) extras.getSerializable("bean");
        if (bean == null) {
            finish();
            return;
        }

        tvName.setText(bean.getPatName());
        // Age, a space, then the gender text that DbDataTransformer maps from the gender code, all
        // shown on one line.
        StringBuffer sb = new StringBuffer();
        sb.append(bean.getPatAge()).append(" ");
        sb.append(DbDataTransformer.getGender(bean.getPatGender()));
        mTvPatContent.setText(sb.toString());
        tvPatAdress.setText(bean.getAddress());
        tvSontent.setText(bean.getInfo());
        tvDeptName.setText(bean.getDeptName());
        tvSpecName.setText(bean.getSpecName());
        tvDate.setText(bean.getVisitTime());

        //未注册的处理
        if (!TextUtils.isEmpty(bean.getUserId()) && bean.getUserId().length() > 0) {
            // A non-empty user id hides the unregistered hint; a null or empty id shows it.
            tvNoRegister.setVisibility(View.GONE);
        } else {
            tvNoRegister.setVisibility(View.VISIBLE);
        }

        mCaseInqOrdersRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientNewDetailActivity.this, VisitingRecordActivity.class);
                // The visit record screen and the patient information screen both receive mcid as
                // a String extra under "patId".
                intent.putExtra("patId", bean.getMcid() + "");
                startActivity(intent);
            }
        });

        btnPatientInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientNewDetailActivity.this, PatientInformationActivity.class);
                intent.putExtra("patId", bean.getMcid() + "");
                startActivity(intent);
            }
        });

        mTvParentPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // A call is attempted only when a parent phone exists; the parent's name and
                    // phone go to PhoneCallStringHelper, and any message it returns through
                    // onCallbackError is shown in an error dialog.
                    if (!TextUtils.isEmpty(bean.getParentPhone())) {
                        PhoneCallStringHelper.getInstance().checkCallEnable(PatientNewDetailActivity.this, PatientNewDetailActivity.this,
                                0, "", bean.getParentName(), bean.getParentPhone(), new PhoneCallStringHelper.OnPhoneCallStringHelper() {
                                    @Override
                                    public void onCallbackError(String msg) {
                                        DoctorDialogUtils.showErrorDialog(getActivity(), msg);
                                    }
                                });
                    }
                }
            }
        });

        // 检验报告
        mLinPresentation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // Without an mcid a toast says no report can be queried. With one, only
                    // hospital ids 1 and 2 open a report list; any other id does nothing.
                    if (bean.getMcid() != null && !TextUtils.isEmpty(bean.getMcid())) {
                        if (bean.getHospId() == 1 || bean.getHospId() == 2) {
                            Intent intent = new Intent();
                            // Hospital 2 opens QLReportListActivity and hospital 1 opens
                            // ReportListActivity. Both get the same extras: empty strings for
                            // medCardId, hospEMedcardCode and patUserId, and sourceType 1.
                            if (bean.getHospId() == 2) {
                                intent.setClass(getActivity(), QLReportListActivity.class);
                            } else {
                                intent.setClass(getActivity(), ReportListActivity.class);
                            }

                            intent.putExtra("medCardId", "");
                            intent.putExtra("mcid", bean.getMcid());
                            intent.putExtra("hospEMedcardCode", "");
                            intent.putExtra("hospId", bean.getHospId());
                            intent.putExtra("name", bean.getPatName());
                            intent.putExtra("patUserId", "");
                            intent.putExtra("sourceType", 1);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.show("未获取到就诊卡，无法查询报告数据");
                    }
                }
            }
        });

        // The invite row appears only when buttonFlag equals 1.
        if (1 == bean.getButtonFlag()) {
            mLinPatientInvite.setVisibility(View.VISIBLE);
        } else {
            mLinPatientInvite.setVisibility(View.GONE);
        }

        // list gets one entry here, so the popup has a single row. collectFlag 0 offers collecting
        // (id 0); any other value offers uncollecting (id 1).
        if (bean.getCollectFlag() == 0) {
            list.add(new CollectKeyValueBean(0, "收藏患者"));
        } else {
            list.add(new CollectKeyValueBean(1, "取消收藏"));
        }

        // mrid is passed as the popup's mcid argument, so collect requests identify the patient by
        // mrid.
        initPopMoreWindow(list, bean.getMrid());

        mTvInviteReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button sends the SMS invite, through the presenter, using the
                // parent phone and patId; outside taps do not close the dialog.
                BchMaterialDialog.getInstance().create(getActivity())
                        .title("该患者尚未下载注册示例健康官方APP，该邀请将以短信形式发送")
                        .negativeText("取消")
                        .positiveText("发送邀请")
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .negativeColor(getResources().getColor(R.color.color_c808080))
                        .setCanceledOnTouchOutside(false)
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mAPatientCaseDetailPresenter != null) {
                                    mAPatientCaseDetailPresenter.inviteSms(bean.getParentPhone(), bean.getPatId());
                                }
                            }
                        }).show();
            }
        });

        // attach is called first, which gives the presenter this view before the prescription
        // request is made.
        mAPatientCaseDetailPresenter = new PatientNewDetailPresenterImpl();
        mAPatientCaseDetailPresenter.attach(this);
        mAPatientCaseDetailPresenter.onCreate(null);
        //请求用药数据
        Map<String, String> param = new HashMap<>();
        // The doctor's stored hospital id, which defaults to 0 when unset, picks the request keys.
        // A value of 2 sends doctorid and mcid; any other value, including 0, sends doctorid, mrid
        // and visitId, which is the order's id.
        param.put("doctorid", CommonSharePreference.getUserId());
        int hosp_id = CommonSharePreference.get("doctor_hos_id", 0);
        if (2 == hosp_id) {
            //医院id为2时使用mcid作为参数
            param.put("mcid", bean.getMcid());
            mAPatientCaseDetailPresenter.getPtRxInfo(param);
        } else {
            param.put("mrid", bean.getMrid());
            param.put("visitId", bean.getId());
            mAPatientCaseDetailPresenter.getPtRxInfo(param);
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onPtRxInfoSuccess(List<PatientRecipelDrugBean> data) {
        // A null list leaves the current rows untouched. Otherwise the old rows are removed first,
        // so repeated results do not pile up. An empty list yields one placeholder row reading
        // "暂无" with no drug data; a list of three drugs yields three rows in list order, each
        // named by its advice name and given its full bean.
        if (data != null) {
            mLinPatientRecipel.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (data.size() == 0) {
                for (int i = 0; i < 1; i++) {
                    PatientRecipelInfoItemView tempItem = new PatientRecipelInfoItemView(this);
                    tempItem.setRecipelName("暂无");
                    mLinPatientRecipel.addView(tempItem, params);
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    PatientRecipelDrugBean temp_bean = data.get(i);
                    PatientRecipelInfoItemView tempItem = new PatientRecipelInfoItemView(this);
                    tempItem.setRecipelName(temp_bean.getAdviceName());
                    tempItem.setData(temp_bean);
                    mLinPatientRecipel.addView(tempItem, params);
                }
            }
        }
    }

    @Override
    public void onUnCollectSuccess() {
        // Rewriting entry 0 turns the single menu row back into collect (id 0); the size check
        // skips the update when list is empty.
        if (list.size() > 0) {
            list.set(0, new CollectKeyValueBean(0, "收藏患者"));
        }
        if (medicalMoreAdapter != null) {
            medicalMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCollectSuccess() {
        // Example: a patient shown with collectFlag 0 starts with entry (0, collect). Tapping it
        // sends doCollectPatient(1, ...), and this callback replaces it with (1, uncollect), so
        // the next tap sends type 2.
        if (list.size() > 0) {
            list.set(0, new CollectKeyValueBean(1, "取消收藏"));
        }
        if (medicalMoreAdapter != null) {
            medicalMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Final and changed in place by initViews and the collect callbacks; this same object is
     * handed to MedicalMoreAdapter.
     */
    final List<CollectKeyValueBean> list = new ArrayList<>();

    /**
     * 初始化更多弹窗
     */
    private void initPopMoreWindow(final List<CollectKeyValueBean> list, final String mcid) {
        // The content view and adapter are rebuilt on every call, but the window is created only
        // while mCustomMorePopWindow is null, so a later call would keep the first window and its
        // first content view.
        View contentViewState = LayoutInflater.from(this).inflate(R.layout.view_detail_more_popwindow, null);
        RecyclerView mRecyclerView = (RecyclerView) contentViewState.findViewById(R.id.more_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        //构造数据
        medicalMoreAdapter = new MedicalMoreAdapter(list, this);
        medicalMoreAdapter.setOnItemClickListener(new MedicalMoreAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The row's id, not its position, picks the action. Id 0 sends collect type 1 and
                // id 1 sends uncollect type 2, both with the given mcid and the bean's hospital
                // id; the popup closes after any tap.
                int type = list.get(pos).id;
                switch (type) {
                    case 0:
                        if (mAPatientCaseDetailPresenter != null) {
                            if (bean != null) {
                                //收藏
                                mAPatientCaseDetailPresenter.doCollectPatient(1, mcid, bean.getHospId());
                            }
                        }
                        break;
                    case 1:
                        if (mAPatientCaseDetailPresenter != null) {
                            if (bean != null) {
                                //取消收藏
                                mAPatientCaseDetailPresenter.doCollectPatient(2, mcid, bean.getHospId());
                            }
                        }
                        break;
                }
                mCustomMorePopWindow.dissmiss();
            }
        });
        mRecyclerView.setAdapter(medicalMoreAdapter);
        // Tapping the lin area of the popup layout also closes the popup.
        LinearLayout emptyView = (LinearLayout) contentViewState.findViewById(R.id.lin);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomMorePopWindow.dissmiss();
            }
        });

        if (mCustomMorePopWindow == null) {
            // Focusable, with outside-tap dismissal turned on through the builder; the dismiss
            // listener does nothing.
            mCustomMorePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentViewState)
                    .setFocusable(true)
                    .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setOutsideTouchable(false)
                    .enableOutsideTouchableDissmiss(true)//点击外面popWindow消失
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .create();
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
