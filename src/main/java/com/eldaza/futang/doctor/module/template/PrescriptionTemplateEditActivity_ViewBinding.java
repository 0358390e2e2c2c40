/*
 * Binds the template editor's title view, name text, drug list and add-drugs row. Clicks on the
 * add-drugs row and on the name text go to the activity's onClick through debounced listeners.
 * unbind clears the fields and listeners and throws if called twice.
 */
package com.eldaza.futang.doctor.module.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PrescriptionTemplateEditActivity_ViewBinding implements Unbinder {
  private PrescriptionTemplateEditActivity target;

  /**
   * Held only so unbind can remove these listeners.
   */
  private View viewlin_add_drugs;
  private View viewtv_pres_temp_name;

  public PrescriptionTemplateEditActivity_ViewBinding(PrescriptionTemplateEditActivity target) {
    // The single-argument form searches the whole window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionTemplateEditActivity_ViewBinding(final PrescriptionTemplateEditActivity target, View source) {
    this.target = target;

    target.mTemplateListTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mTemplateListTitleView'", CommonTitleView.class);
    target.mTvPresTempName = Utils.findRequiredViewAsType(source, R.id.tv_pres_temp_name, "field 'mTvPresTempName'", TextView.class);
    target.mPresTempDrugsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pres_temp_drugs_recyclerView, "field 'mPresTempDrugsRecyclerView'", RecyclerView.class);
    target.mLinAddDrugs = Utils.findRequiredViewAsType(source, R.id.lin_add_drugs, "field 'mLinAddDrugs'", LinearLayout.class);
    View view;
    // lin_add_drugs is both a bound field and a click view, so the same view is found twice.
    view = Utils.findRequiredView(source, R.id.lin_add_drugs, "method 'onClick'");
    viewlin_add_drugs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share onClick, which receives the view to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pres_temp_name, "method 'onClick'");
    viewtv_pres_temp_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionTemplateEditActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateListTitleView = null;
    target.mTvPresTempName = null;
    target.mPresTempDrugsRecyclerView = null;
    target.mLinAddDrugs = null;
    // Detaching listeners stops a pending click from calling into the activity after its fields
    // are nulled.
    viewlin_add_drugs.setOnClickListener(null);
    viewlin_add_drugs = null;
    viewtv_pres_temp_name.setOnClickListener(null);
    viewtv_pres_temp_name = null;
  }
}
