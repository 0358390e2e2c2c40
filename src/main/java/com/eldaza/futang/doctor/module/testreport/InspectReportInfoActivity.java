/*
 * Shows one inspection report read-only and lets the user ask for its images. onCreate inflates
 * the layout, binds views, reads the report bean and hospital id from the intent, then calls
 * initViews. initViews fills the text views from the bean, creates a presenter, attaches this
 * activity as its view and starts it, then wires the open-image label to a film query built from
 * the report's accession number. The activity also serves as the presenter's view, answering its
 * loading callbacks and handing itself out as the Activity.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.presenter.AReportInfoPresenter;
import com.eldaza.futang.doctor.module.testreport.presenter.AReportInfoPresenterImpl;
import com.eldaza.futang.doctor.module.testreport.view.IReportInfoView;

public class InspectReportInfoActivity extends BchBaseActivity implements IReportInfoView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tv_report_info_hos_name)
    TextView tvReportInfoHosName;
    @BindView(R.id.tv_report_info_pat_name)
    TextView tvReportInfoPatName;
    @BindView(R.id.tv_report_info_pat_sex)
    TextView tvReportInfoPatSex;
    @BindView(R.id.tv_report_info_pat_age)
    TextView tvReportInfoPatAge;
    @BindView(R.id.tv_report_info_inspect_num)
    TextView tvReportInfoInspectNum;
    @BindView(R.id.tv_report_info_id_num)
    TextView tvReportInfoIdNum;
    @BindView(R.id.tv_report_info_patient_source)
    TextView tvReportInfoPatientSource;
    @BindView(R.id.lin_report_info_hospitalization_num)
    LinearLayout linReportInfoHospitalizationNum;
    @BindView(R.id.tv_report_info_hospitalization_num)
    TextView tvReportInfoHospitalizationNum;
    @BindView(R.id.tv_report_info_dept_name)
    TextView tvReportInfoDeptName;
    @BindView(R.id.lin_report_info_Bed_num)
    LinearLayout linReportInfoBedNum;
    @BindView(R.id.tv_report_info_Bed_num)
    TextView tvReportInfoBedNum;
    @BindView(R.id.tv_report_info_inspect_equipment)
    TextView tvReportInfoInspectEquipment;
    @BindView(R.id.tv_report_info_shot_data)
    TextView tvReportInfoShotData;
    @BindView(R.id.tv_report_info_report_data)
    TextView tvReportInfoReportData;
    @BindView(R.id.tv_report_info_inspect_position)
    TextView tvReportInfoInspectPosition;
    @BindView(R.id.tv_report_info_inspect_method)
    TextView tvReportInfoInspectMethod;
    @BindView(R.id.tv_report_info_Imaging_findings)
    TextView tvReportInfoImagingFindings;
    @BindView(R.id.tv_report_info_Imaging_diagnosis)
    TextView tvReportInfoImagingDiagnosis;
    @BindView(R.id.tv_open_image)
    TextView tvOpenImage;
    /**
     * Serialized report taken from the ChooseReportInfo extra; both the displayed fields and the
     * image query read from it.
     */
    InspectReportBean reportInfo;
    /**
     * Comes from the hospId extra with -1 as the default; only 1 picks the first center name.
     */
    private int mHospId;
    /**
     * Created in initViews only when a report is present, so it stays null for an empty intent.
     */
    private AReportInfoPresenter mAReportInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_report_info);
        ButterKnife.bind(this);
        reportInfo = (InspectReportBean) getIntent().getSerializableExtra("ChooseReportInfo");
        mHospId = getIntent().getIntExtra("hospId", -1);
        initViews();
    }

    @Override
    public void initViews() {
        // Returning here also skips presenter setup and the click listener, so with no report the
        // open-image label does nothing when tapped.
        if (reportInfo == null) {
            return;
        }
        // Any other id, the -1 default included, shows the second center's name.
        if (1 == mHospId) {
            tvReportInfoHosName.setText("示例诊疗中心一");
        } else {
            tvReportInfoHosName.setText("示例诊疗中心二");
        }
        tvReportInfoPatName.setText(reportInfo.getPatientName());
        tvReportInfoPatSex.setText(reportInfo.getGender());
        tvReportInfoPatAge.setText(reportInfo.getPatientAge());
        tvReportInfoInspectNum.setText(reportInfo.getAccessionNumber());
        tvReportInfoIdNum.setText(reportInfo.getMedCardNo());
        tvReportInfoPatientSource.setText(reportInfo.getDiagnosisType());

        tvReportInfoDeptName.setText(reportInfo.getRequestDept());
        tvReportInfoInspectEquipment.setText(reportInfo.getJcsblx());
        tvReportInfoShotData.setText(reportInfo.getStudyTime());
        tvReportInfoReportData.setText(reportInfo.getReportTime());
        tvReportInfoInspectPosition.setText(reportInfo.getExamineBody());
        tvReportInfoInspectMethod.setText(reportInfo.getJcxt());
        tvReportInfoImagingFindings.setText(reportInfo.getImageEvidences());
        tvReportInfoImagingDiagnosis.setText(reportInfo.getImageDiagonsis());
        // A new presenter is built each time initViews runs; attach gives it this activity as the
        // view it reports to, then onCreate is called with no saved state.
        mAReportInfoPresenter = new AReportInfoPresenterImpl();
        mAReportInfoPresenter.attach(this);
        mAReportInfoPresenter.onCreate(null);
        tvOpenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the literal originalExamCode and the second the accession
                // number, read from reportInfo at click time.
                mAReportInfoPresenter.userQueryFilm("originalExamCode",
                        reportInfo.getAccessionNumber());
            }
        });

    }

    /**
     * Loading callbacks from the presenter are accepted but change nothing on screen.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * Hands the presenter this activity wherever it needs an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
