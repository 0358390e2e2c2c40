/*
 * Wires the report activity's annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after setContentView has inflated the layout. Each lookup fails immediately
 * with a descriptive message if an id is missing or its view has a different type, so a layout
 * change surfaces at bind time instead of as a later null dereference. unbind may be called once
 * only.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ColorDopplerUltrasoundReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also marks the binding as
   * spent.
   */
  private ColorDopplerUltrasoundReportInfoActivity target;

  public ColorDopplerUltrasoundReportInfoActivity_ViewBinding(
      ColorDopplerUltrasoundReportInfoActivity target) {
    // Searching from the decor view covers everything in the activity's content, including the
    // title view.
    this(target, target.getWindow().getDecorView());
  }

  public ColorDopplerUltrasoundReportInfoActivity_ViewBinding(
      ColorDopplerUltrasoundReportInfoActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message; the class argument is the type the found
    // view is cast to, CommonTitleView here and TextView for the labels below.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.tvReportInfoHosName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_hos_name, "field 'tvReportInfoHosName'", TextView.class);
    target.tvReportInfoPatName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_name, "field 'tvReportInfoPatName'", TextView.class);
    target.tvReportInfoPatSex = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_sex, "field 'tvReportInfoPatSex'", TextView.class);
    target.tvReportInfoPatAge = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_age, "field 'tvReportInfoPatAge'", TextView.class);
    target.tvReportInfoInspectNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_num, "field 'tvReportInfoInspectNum'", TextView.class);
    target.tvReportInfoPatientSource = Utils.findRequiredViewAsType(source, R.id.tv_report_info_patient_source, "field 'tvReportInfoPatientSource'", TextView.class);
    target.linReportInfoHospitalizationNum = Utils.findRequiredViewAsType(source, R.id.lin_report_info_hospitalization_num, "field 'linReportInfoHospitalizationNum'", LinearLayout.class);
    target.tvReportInfoHospitalizationNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_hospitalization_num, "field 'tvReportInfoHospitalizationNum'", TextView.class);
    target.tvReportInfoDeptName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_dept_name, "field 'tvReportInfoDeptName'", TextView.class);
    // The bed row container is bound separately from its text so the activity can hide the label
    // and value together.
    target.linReportInfoBedNum = Utils.findRequiredViewAsType(source, R.id.lin_report_info_Bed_num, "field 'linReportInfoBedNum'", LinearLayout.class);
    target.tvReportInfoBedNum = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Bed_num, "field 'tvReportInfoBedNum'", TextView.class);
    target.tvReportInfoInspectEquipment = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_equipment, "field 'tvReportInfoInspectEquipment'", TextView.class);
    target.tvReportInfoReportData = Utils.findRequiredViewAsType(source, R.id.tv_report_info_report_data, "field 'tvReportInfoReportData'", TextView.class);
    target.tvReportInfoInspectPosition = Utils.findRequiredViewAsType(source, R.id.tv_report_info_inspect_position, "field 'tvReportInfoInspectPosition'", TextView.class);
    target.tvReportInfoImagingFindings = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Imaging_findings, "field 'tvReportInfoImagingFindings'", TextView.class);
    target.tvReportInfoImagingDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_report_info_Imaging_diagnosis, "field 'tvReportInfoImagingDiagnosis'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorDopplerUltrasoundReportInfoActivity target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the check above trips on any repeat call.
    this.target = null;

    // Nulling every field lets the activity stop holding references to the views after unbind.
    target.commonTitleView = null;
    target.tvReportInfoHosName = null;
    target.tvReportInfoPatName = null;
    target.tvReportInfoPatSex = null;
    target.tvReportInfoPatAge = null;
    target.tvReportInfoInspectNum = null;
    target.tvReportInfoPatientSource = null;
    target.linReportInfoHospitalizationNum = null;
    target.tvReportInfoHospitalizationNum = null;
    target.tvReportInfoDeptName = null;
    target.linReportInfoBedNum = null;
    target.tvReportInfoBedNum = null;
    target.tvReportInfoInspectEquipment = null;
    target.tvReportInfoReportData = null;
    target.tvReportInfoInspectPosition = null;
    target.tvReportInfoImagingFindings = null;
    target.tvReportInfoImagingDiagnosis = null;
  }
}
