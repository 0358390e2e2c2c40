/*
 * Connects each annotated view field of the inspection report activity to the view with the
 * matching id under a root view, and nulls them all on unbind. The single-argument constructor
 * roots the search at the window's decor view, so it is only usable once the content layout is
 * set. A missing id or a view of the wrong type makes the lookup throw with the field name in its
 * message, so layout mistakes show up while binding. This binding also covers the id-number,
 * shot-date, inspect-method and open-image views that the ultrasound screen lacks.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class InspectReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind so that later calls can detect the binding is gone.
   */
  private InspectReportInfoActivity target;

  public InspectReportInfoActivity_ViewBinding(InspectReportInfoActivity target) {
    // Delegates to the two-argument form with the decor view, which contains the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public InspectReportInfoActivity_ViewBinding(InspectReportInfoActivity target, View source) {
    this.target = target;

    // The string names the field only for the error text, and the class is the type the result is
    // cast to.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.tvReportInfoHosName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_hos_name, "field 'tvReportInfoHosName'", TextView.class);
    target.tvReportInfoPatName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_name, "field 'tvReportInfoPatName'", TextView.class);
    target.tvReportInfoPatSex = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_sex, "field 'tvReportInfoPatSex'", TextView.class);
    target.tvReportInfoPatAge = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_age, "field 'tvReportInfoPatAge'", TextView.class);
    target.tvReportInfoInspectNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_num, "field 'tvReportInfoInspectNum'", TextView.class);
    // The id-number view is later filled from the report's medical card number by the activity.
    target.tvReportInfoIdNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_id_num, "field 'tvReportInfoIdNum'", TextView.class);
    target.tvReportInfoPatientSource = Utils.findRequiredViewAsType(source, R.id.tv_report_info_patient_source, "field 'tvReportInfoPatientSource'", TextView.class);
    target.linReportInfoHospitalizationNum = Utils.findRequiredViewAsType(source, R.id.lin_report_info_hospitalization_num, "field 'linReportInfoHospitalizationNum'", LinearLayout.class);
    target.tvReportInfoHospitalizationNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_hospitalization_num, "field 'tvReportInfoHospitalizationNum'", TextView.class);
    target.tvReportInfoDeptName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_dept_name, "field 'tvReportInfoDeptName'", TextView.class);
    target.linReportInfoBedNum = Utils.findRequiredViewAsType(source, R.id.lin_report_info_Bed_num, "field 'linReportInfoBedNum'", LinearLayout.class);
    target.tvReportInfoBedNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Bed_num, "field 'tvReportInfoBedNum'", TextView.class);
    target.tvReportInfoInspectEquipment = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_equipment, "field 'tvReportInfoInspectEquipment'", TextView.class);
    target.tvReportInfoShotData = Utils.findRequiredViewAsType(source, R.id.tv_report_info_shot_data, "field 'tvReportInfoShotData'", TextView.class);
    target.tvReportInfoReportData = Utils.findRequiredViewAsType(source, R.id.tv_report_info_report_data, "field 'tvReportInfoReportData'", TextView.class);
    target.tvReportInfoInspectPosition = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_position, "field 'tvReportInfoInspectPosition'", TextView.class);
    target.tvReportInfoInspectMethod = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_method, "field 'tvReportInfoInspectMethod'", TextView.class);
    target.tvReportInfoImagingFindings = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Imaging_findings, "field 'tvReportInfoImagingFindings'", TextView.class);
    target.tvReportInfoImagingDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Imaging_diagnosis, "field 'tvReportInfoImagingDiagnosis'", TextView.class);
    // The open-image label is bound last; the activity attaches its click listener to this view,
    // so it must be present in the layout.
    target.tvOpenImage = Utils.findRequiredViewAsType(source, R.id.tv_open_image, "field 'tvOpenImage'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectReportInfoActivity target = this.target;
    // Unbinding twice is an error and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target before clearing fields keeps the guard above effective for repeat
    // calls.
    this.target = null;

    // Each of the twenty-one bound fields is set to null, matching one-for-one the lookups in the
    // constructor.
    target.commonTitleView = null;
    target.tvReportInfoHosName = null;
    target.tvReportInfoPatName = null;
    target.tvReportInfoPatSex = null;
    target.tvReportInfoPatAge = null;
    target.tvReportInfoInspectNum = null;
    target.tvReportInfoIdNum = null;
    target.tvReportInfoPatientSource = null;
    target.linReportInfoHospitalizationNum = null;
    target.tvReportInfoHospitalizationNum = null;
    target.tvReportInfoDeptName = null;
    target.linReportInfoBedNum = null;
    target.tvReportInfoBedNum = null;
    target.tvReportInfoInspectEquipment = null;
    target.tvReportInfoShotData = null;
    target.tvReportInfoReportData = null;
    target.tvReportInfoInspectPosition = null;
    target.tvReportInfoInspectMethod = null;
    target.tvReportInfoImagingFindings = null;
    target.tvReportInfoImagingDiagnosis = null;
    target.tvOpenImage = null;
  }
}
