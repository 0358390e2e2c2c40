/*
 * Shows one color Doppler ultrasound report read-only. onCreate inflates the layout, binds views
 * with ButterKnife, then reads the report bean and a hospital id from the launching intent before
 * initViews copies the bean's fields into the text views. The order matters: initViews touches the
 * bound views and the reportInfo field, so it must run after both the bind and the intent reads.
 * Nothing is fetched or edited here; all content comes from the serialized extra.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;

public class ColorDopplerUltrasoundReportInfoActivity extends BchBaseActivity {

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
    @BindView(R.id.tv_report_info_report_data)
    TextView tvReportInfoReportData;
    @BindView(R.id.tv_report_info_inspect_position)
    TextView tvReportInfoInspectPosition;
    @BindView(R.id.tv_report_info_Imaging_findings)
    TextView tvReportInfoImagingFindings;
    @BindView(R.id.tv_report_info_Imaging_diagnosis)
    TextView tvReportInfoImagingDiagnosis;
    /**
     * Report passed in the intent under the key ChooseReportInfo; null when the extra is absent,
     * in which case the screen stays blank.
     */
    InspectReportBean reportInfo;

    /**
     * Hospital id from the intent extra hospId, defaulting to -1 when missing; only the value 1
     * selects the first center name.
     */
    private int mHospId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_doppler_ultrasound_report_info);
        // Binding must precede initViews, otherwise the annotated view fields are still null when
        // setText runs.
        ButterKnife.bind(this);
        reportInfo = (InspectReportBean) getIntent().getSerializableExtra("ChooseReportInfo");
        mHospId = getIntent().getIntExtra("hospId", -1);
        initViews();
    }

    @Override
    public void initViews() {
        // Without a report there is nothing to show, so the bound views keep their layout
        // defaults.
        if(reportInfo==null){
            return;
        }
        // Any id other than 1, including the -1 default, falls through to the second center's
        // name; for example hospId 2 shows the second.
        if (1 == mHospId) {
            tvReportInfoHosName.setText("示例诊疗中心一");
        } else {
            tvReportInfoHosName.setText("示例诊疗中心二");
        }
        tvReportInfoPatName.setText(reportInfo.getPatientName());
        tvReportInfoPatSex.setText(reportInfo.getGender());
        tvReportInfoPatAge.setText(reportInfo.getPatientAge());
        tvReportInfoInspectNum.setText(reportInfo.getAccessionNumber());
        tvReportInfoPatientSource.setText(reportInfo.getDiagnosisType());
        tvReportInfoHospitalizationNum.setText(reportInfo.getHospitalInNo());
        tvReportInfoDeptName.setText(reportInfo.getRequestDept());
        // TextUtils.isEmpty treats both null and an empty string as empty, so a missing bed number
        // hides the whole bed row rather than showing a blank label.
        if (!TextUtils.isEmpty(reportInfo.getBedNo())) {
            linReportInfoBedNum.setVisibility(View.VISIBLE);
            tvReportInfoBedNum.setText(reportInfo.getBedNo());
        }else{
            linReportInfoBedNum.setVisibility(View.GONE);
        }
        tvReportInfoInspectEquipment.setText(reportInfo.getJcsblx());
        tvReportInfoReportData.setText(reportInfo.getReportTime());
        tvReportInfoInspectPosition.setText(reportInfo.getExamineBody());
        tvReportInfoImagingFindings.setText(reportInfo.getImageEvidences());
        tvReportInfoImagingDiagnosis.setText(reportInfo.getImageDiagonsis());
    }

}
