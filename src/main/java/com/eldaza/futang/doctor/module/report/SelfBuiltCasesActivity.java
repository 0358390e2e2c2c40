/*
 * Shows one archived case that a doctor entered. It reads the case id from the launching intent
 * and asks a presenter to load the case. setArchCaseData fills in the visit date, hospital,
 * department, diagnosis and drugs, and builds a picture grid when the case has pictures. Tapping a
 * picture opens a photo viewer, which receives every picture and the tapped index.
 */
package com.eldaza.futang.doctor.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.module.report.adapter.ImageAdapter;
import com.eldaza.futang.doctor.module.report.bean.CaseBean;
import com.eldaza.futang.doctor.module.report.presenter.ACaseOrDiagnosisDetailPresenter;
import com.eldaza.futang.doctor.module.report.presenter.CaseOrDiagnosisDetailPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.ICaseOrDiagnosisDetailView;

import java.util.ArrayList;
import java.util.List;

public class SelfBuiltCasesActivity extends BchBaseActivity implements ICaseOrDiagnosisDetailView {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_Hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_Department)
    TextView mTvDepartment;
    @BindView(R.id.tv_diagnose)
    TextView mTvDiagnose;
    @BindView(R.id.tv_pharmacy)
    TextView mTvPharmacy;
    @BindView(R.id.lin_case)
    LinearLayout linCase;
    @BindView(R.id.Case_RecyclerView)
    RecyclerView mCaseRecyclerView;
    /**
     * Taken from the "caseId" extra. It stays null if the extra is absent and is passed to the
     * presenter unchanged.
     */
    private String mCaseId;
    private ACaseOrDiagnosisDetailPresenter mACaseOrDiagnosisDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_built_cases);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            mCaseId = intent.getStringExtra("caseId");
        }
        // The view is attached before loadArchCaseData, so the presenter can deliver its result.
        // The case comes back through setArchCaseData.
        mACaseOrDiagnosisDetailPresenter = new CaseOrDiagnosisDetailPresenterImpl();
        mACaseOrDiagnosisDetailPresenter.attach(this);
        mACaseOrDiagnosisDetailPresenter.onCreate(null);
        mACaseOrDiagnosisDetailPresenter.loadArchCaseData(mCaseId);
    }


    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onRecipelDrugs(List<PatientRecipelDrugBean> recipelDrugBeans) {

    }

    @Override
    public void setArchCaseData(final CaseBean caseBean) {
        // A null case leaves every view as the layout defines it.
        if (caseBean != null) {
            mTvTime.setText(caseBean.getVisitDate());
            mTvHospital.setText(caseBean.getHospital());
            mTvDepartment.setText(caseBean.getDeptName());
            mTvDiagnose.setText(caseBean.getDiagInfo());
            mTvPharmacy.setText(caseBean.getDrug());
            // The picture section appears only when the case has at least one picture. A null or
            // empty list hides it with GONE, so it takes no space.
            if (caseBean.getPics() != null && caseBean.getPics().size() > 0) {
                linCase.setVisibility(View.VISIBLE);
                // Five pictures per row; six pictures give two rows, the second holding one.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                mCaseRecyclerView.setLayoutManager(layoutManager);
                ImageAdapter adpater = new ImageAdapter(this, caseBean.getPics());
                adpater.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position, int type) {
                        // Copies the pictures into an ArrayList because putStringArrayListExtra
                        // accepts only that type. The click's type argument is not used here.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < caseBean.getPics().size(); i++) {
                            imgList.add(caseBean.getPics().get(i));
                        }
                        Intent intent = new Intent(SelfBuiltCasesActivity.this, PhotoViewActivity.class);
                        // The tapped index travels under "position", next to the whole list under
                        // "imgList".
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("imgList", imgList);
                        startActivity(intent);
                    }
                });
                mCaseRecyclerView.setAdapter(adpater);
            } else {
                linCase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
