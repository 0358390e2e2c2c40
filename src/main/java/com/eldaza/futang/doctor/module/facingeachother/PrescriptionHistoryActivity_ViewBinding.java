/*
 * Binds PrescriptionHistoryActivity's annotated fields and its date-row click handler to views
 * found under a root view, and undoes that in unbind. The one-argument constructor uses the
 * window's decor view as the root. The required-view lookups fail when an id is missing. Clicks on
 * the date row go through a DebouncingOnClickListener to target.onClick.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class PrescriptionHistoryActivity_ViewBinding implements Unbinder {
  private PrescriptionHistoryActivity target;

  /**
   * Kept after binding so that unbind can remove its click listener.
   */
  private View llPrescriptionHistoryDate;

  public PrescriptionHistoryActivity_ViewBinding(PrescriptionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionHistoryActivity_ViewBinding(final PrescriptionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.prescription_history_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.tvPrescriptionHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_prescription_history_date, "field 'tvPrescriptionHistoryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_prescription_history_date, "method 'onClick'");
    llPrescriptionHistoryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionHistoryActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.tvPrescriptionHistoryDate = null;

    // The listener is removed so the row no longer refers to the activity.
    llPrescriptionHistoryDate.setOnClickListener(null);
    llPrescriptionHistoryDate = null;
  }
}
