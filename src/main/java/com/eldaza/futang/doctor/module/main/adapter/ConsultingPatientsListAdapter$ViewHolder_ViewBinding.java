/*
 * Binds the nine views of a consulting-patient row into the fields of
 * ConsultingPatientsListAdapter.ViewHolder and clears them again. The constructor looks up each
 * view by id in the inflated row and casts it to the field's type. unbind nulls the same fields
 * and drops the target, and the target reference is what marks a binding as still live.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;

public class ConsultingPatientsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means this binding has already been cleared.
   */
  private ConsultingPatientsListAdapter.ViewHolder target;

  @UiThread
  public ConsultingPatientsListAdapter$ViewHolder_ViewBinding(
      ConsultingPatientsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type, so the row layout must contain every id below. The quoted field name is used in that
    // error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvPatName = Utils.findRequiredViewAsType(source, R.id.tvPatName, "field 'tvPatName'", TextView.class);
    target.tvPatContent = Utils.findRequiredViewAsType(source, R.id.tv_patContent, "field 'tvPatContent'", TextView.class);
    target.icCollect = Utils.findRequiredViewAsType(source, R.id.ic_Collect, "field 'icCollect'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_Report, "field 'tvReport'", TextView.class);
    target.mCaseItemLabelFl = Utils.findRequiredViewAsType(source, R.id.case_item_label_fl, "field 'mCaseItemLabelFl'", MyCollectDetailFlowLayout.class);
    target.linTagsEllipsis = Utils.findRequiredViewAsType(source, R.id.lin_tags_ellipsis, "field 'linTagsEllipsis'", LinearLayout.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mLinFlow = Utils.findRequiredViewAsType(source, R.id.lin_Flow, "field 'mLinFlow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPatientsListAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvPatName = null;
    target.tvPatContent = null;
    target.icCollect = null;
    target.tvReport = null;
    target.mCaseItemLabelFl = null;
    target.linTagsEllipsis = null;
    target.mTvDegree = null;
    target.mLinFlow = null;
  }
}
