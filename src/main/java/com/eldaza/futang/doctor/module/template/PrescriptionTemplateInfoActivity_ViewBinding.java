/*
 * Binds the detail screen's title view, template name and drug list by id, with no click handlers;
 * unbind nulls them once and throws on a second call.
 */
package com.eldaza.futang.doctor.module.template;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PrescriptionTemplateInfoActivity_ViewBinding implements Unbinder {
  private PrescriptionTemplateInfoActivity target;


  public PrescriptionTemplateInfoActivity_ViewBinding(PrescriptionTemplateInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionTemplateInfoActivity_ViewBinding(final PrescriptionTemplateInfoActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mTvPresTempName = Utils.findRequiredViewAsType(source, R.id.tv_pres_temp_name, "field 'mTvPresTempName'", TextView.class);
    // The drug list id here is pres_temp_drugs_recycler, not the editor's
    // pres_temp_drugs_recyclerView, and it must match this screen's own layout.
    target.mPresTempDrugsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pres_temp_drugs_recycler, "field 'mPresTempDrugsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrescriptionTemplateInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mTvPresTempName = null;
    target.mPresTempDrugsRecyclerView = null;
  }
}
