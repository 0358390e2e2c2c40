/*
 * Shows one outpatient visit: doctor, department, title, diagnosis, specialty, visit time and the
 * prescribed drugs. initViews takes a VisitingRecordBean.OrdersBean from the "bean" extra, fills
 * the text views and loads the saved doctor avatar. It then asks a
 * CaseOrDiagnosisDetailPresenterImpl for prescription info, choosing the query keys by the saved
 * hospital id. The activity acts as that presenter's view. onRecipelDrugs rebuilds the drug rows,
 * and the loading callbacks drive the base class's loading indicator.
 */
package com.eldaza.futang.doctor.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.patient.weight.PatientRecipelInfoItemView;
import com.eldaza.futang.doctor.module.report.bean.CaseBean;
import com.eldaza.futang.doctor.module.report.presenter.ACaseOrDiagnosisDetailPresenter;
import com.eldaza.futang.doctor.module.report.presenter.CaseOrDiagnosisDetailPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.ICaseOrDiagnosisDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutpatientDepartmentDetailActivity extends BchBaseActivity implements ICaseOrDiagnosisDetailView {

    @BindView(R.id.mine_avatar_iv)
    CircleImageView mineAvatarIv;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_Department)
    TextView mTvDepartment;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_diagnose)
    TextView mTvDiagnose;
    @BindView(R.id.lin_patient_recipel)
    LinearLayout mLinPatientRecipel;
    @BindView(R.id.tv_specName)
    TextView mTvSpecName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * Visit from the "bean" extra. When it is null, the text views stay empty and no prescription
     * request is made.
     */
    private VisitingRecordBean.OrdersBean mOrdersBean;
    private ACaseOrDiagnosisDetailPresenter mACaseOrDiagnosisDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_department_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        mOrdersBean = (VisitingRecordBean.OrdersBean) intent.getSerializableExtra("bean");

        mACaseOrDiagnosisDetailPresenter = new CaseOrDiagnosisDetailPresenterImpl();
        // The presenter is attached to this view and given onCreate(null) before any getPtRxInfo
        // request.
        mACaseOrDiagnosisDetailPresenter.attach(this);
        mACaseOrDiagnosisDetailPresenter.onCreate(null);

        // The avatar URL comes from the "doctor_avatar" preference. The default avatar shows while
        // loading and on error.
        Glide.with(getActivity())
                .load(CommonSharePreference.get("doctor_avatar", ""))
                .placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar)
                .into(mineAvatarIv);


        if (mOrdersBean != null) {

            mTvDoctorName.setText(mOrdersBean.getDoctorName());
            mTvDepartment.setText(mOrdersBean.getDeptName());
            mTvTitle.setText(mOrdersBean.getProTile());
            mTvDiagnose.setText(mOrdersBean.getInfo());

            mTvSpecName.setText(mOrdersBean.getSpecName());
            mTvDate.setText(mOrdersBean.getVisitTime());
            // Every request carries doctorid; the other keys depend on doctor_hos_id.
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            int doctor_hos_id = CommonSharePreference.get("doctor_hos_id", 0);
            // A saved doctor_hos_id of 2 sends mcid. Any other value, including the default 0,
            // sends mrid plus visitId taken from the bean's id.
            if (2 == doctor_hos_id) {

                map.put("mcid", mOrdersBean.getMcid());
                mACaseOrDiagnosisDetailPresenter.getPtRxInfo(map);
            } else {
                map.put("mrid", mOrdersBean.getMrid());//就医记录ID
                map.put("visitId", mOrdersBean.getId());
                mACaseOrDiagnosisDetailPresenter.getPtRxInfo(map);//获取处方信息

            }


        }

    }

    @Override
    public void onStartLoading(String loginLoading) {
        showLoading(this, loginLoading);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }


    @Override
    public void setArchCaseData(CaseBean mCaseBean) {


    }


    @Override
    public void onRecipelDrugs(List<PatientRecipelDrugBean> list) {

        if (list != null) {
            mLinPatientRecipel.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // An empty list gives exactly one placeholder row named "暂无" with no drug data,
            // because the loop runs once.
            if (list.size() == 0) {
                for (int i = 0; i < 1; i++) {

                    PatientRecipelInfoItemView patientRecipelInfoItemView = new PatientRecipelInfoItemView(this);
                    patientRecipelInfoItemView.setRecipelName("暂无");
                    mLinPatientRecipel.addView(patientRecipelInfoItemView, layoutParams);
                }
            } else {


                // Each drug becomes one full-width row titled by its advice name, in list order;
                // three drugs give three rows.
                for (int i = 0; i < list.size(); i++) {
                    PatientRecipelDrugBean patientRecipelDrugBean = list.get(i);
                    PatientRecipelInfoItemView patientRecipelInfoItemView = new PatientRecipelInfoItemView(this);
                    patientRecipelInfoItemView.setRecipelName(patientRecipelDrugBean.getAdviceName());
                    patientRecipelInfoItemView.setData(patientRecipelDrugBean);
                    mLinPatientRecipel.addView(patientRecipelInfoItemView, layoutParams);
                }

            }


        }


    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
