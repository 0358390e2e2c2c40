/*
 * Assigns seven views of RegistrationHistoryActivity from a source view tree, checking that each
 * id exists and has the expected type, and clears them on unbind. The one-argument constructor
 * uses the activity's decor view as the source, so it must run after the content view is set.
 * unbind works once: it nulls target first, and a second call throws.
 */
package com.eldaza.futang.doctor.module.patient;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.patient.weight.StickyHeaderLayout;

/**
 * Binds RegistrationHistoryActivity's annotated views by id, as ButterKnife's generated bindings do.
 */
public class RegistrationHistoryActivity_ViewBinding implements Unbinder {
  private RegistrationHistoryActivity target;

  public RegistrationHistoryActivity_ViewBinding(RegistrationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationHistoryActivity_ViewBinding(final RegistrationHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.mRegHistoryTitleView = Utils.findRequiredViewAsType(source, R.id.reg_history_title_view, "field 'mRegHistoryTitleView'", CommonTitleView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.patient_ptrv, "field 'mContentPtrrv'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationHistoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mRegHistoryTitleView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
    target.stickyLayout = null;
    target.mContentPtrrv = null;
    target.linNoData = null;
  }
}
