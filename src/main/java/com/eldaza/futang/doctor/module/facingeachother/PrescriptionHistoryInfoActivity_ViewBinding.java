/*
 * Binds each annotated view field of PrescriptionHistoryInfoActivity to the view with the matching
 * id under a root view, and sets them all back to null in unbind. The one-argument constructor
 * uses the activity window's decor view as the root, so the activity's content view has to be set
 * before binding. Each lookup is a required lookup checked against the field's declared type, so a
 * missing id or a view of the wrong class makes the constructor fail, naming the field in the
 * error. No click listeners are installed here, so unbind only needs to clear fields.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PrescriptionHistoryInfoActivity_ViewBinding implements Unbinder {
  private PrescriptionHistoryInfoActivity target;

  public PrescriptionHistoryInfoActivity_ViewBinding(PrescriptionHistoryInfoActivity target) {
    // Uses the decor view, so the views are looked up in everything setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionHistoryInfoActivity_ViewBinding(PrescriptionHistoryInfoActivity target,
      View source) {
    this.target = target;

    // Order has no effect here, since each lookup is independent and only assigns one field.
    target.linDrugsInfo1 = Utils.findRequiredViewAsType(source, R.id.lin_drugs_info1, "field 'linDrugsInfo1'", LinearLayout.class);
    target.tvPrescInfoOrderId = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_orderId, "field 'tvPrescInfoOrderId'", TextView.class);
    target.tvPrescInfoData = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_data, "field 'tvPrescInfoData'", TextView.class);
    target.tvPrescInfoName = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_name, "field 'tvPrescInfoName'", TextView.class);
    target.tvPrescInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_sex, "field 'tvPrescInfoSex'", TextView.class);
    target.tvPrescInfoAge = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_age, "field 'tvPrescInfoAge'", TextView.class);
    target.tvPrescInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_phone, "field 'tvPrescInfoPhone'", TextView.class);
    target.tvPrescInfoDept = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_dept, "field 'tvPrescInfoDept'", TextView.class);
    target.tvPrescInfoDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_doctor_name, "field 'tvPrescInfoDoctorName'", TextView.class);
    target.linDrugsInfo2 = Utils.findRequiredViewAsType(source, R.id.lin_drugs_info2, "field 'linDrugsInfo2'", LinearLayout.class);
    target.tvPrescInfoDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_presc_info_diagnosis, "field 'tvPrescInfoDiagnosis'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.linDoctorDiagnosisSignature = Utils.findRequiredViewAsType(source, R.id.lin_doctor_diagnosisSignature, "field 'linDoctorDiagnosisSignature'", LinearLayout.class);
    // Although its name starts with tv, this field is bound as an ImageView, which matches its
    // declared type in the activity.
    target.tvDoctorDiagnosisSignature = Utils.findRequiredViewAsType(source, R.id.tv_doctor_diagnosisSignature, "field 'tvDoctorDiagnosisSignature'", ImageView.class);
    target.dragSignatureIv = Utils.findRequiredViewAsType(source, R.id.iv_doctor_drag_signature, "field 'dragSignatureIv'", ImageView.class);
    target.dragsInfoRv = Utils.findRequiredViewAsType(source, R.id.dragsInfoRv, "field 'dragsInfoRv'", RecyclerView.class);
    // priceLayout is checked only as a ViewGroup, so any container class in the layout is
    // accepted.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", ViewGroup.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionHistoryInfoActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity no longer holds
    // its views once it is unbound.
    target.linDrugsInfo1 = null;
    target.tvPrescInfoOrderId = null;
    target.tvPrescInfoData = null;
    target.tvPrescInfoName = null;
    target.tvPrescInfoSex = null;
    target.tvPrescInfoAge = null;
    target.tvPrescInfoPhone = null;
    target.tvPrescInfoDept = null;
    target.tvPrescInfoDoctorName = null;
    target.linDrugsInfo2 = null;
    target.tvPrescInfoDiagnosis = null;
    target.tvTypeName = null;
    target.linDoctorDiagnosisSignature = null;
    target.tvDoctorDiagnosisSignature = null;
    target.dragSignatureIv = null;
    target.dragsInfoRv = null;
    target.priceLayout = null;
    target.totalPriceTv = null;
  }
}
