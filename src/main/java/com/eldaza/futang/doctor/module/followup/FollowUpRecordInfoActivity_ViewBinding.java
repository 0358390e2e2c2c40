/*
 * Connects a follow-up record screen's views to fields on its FollowUpRecordInfoActivity and sends
 * taps on six record containers to the activity's single onViewClicked handler. The constructor
 * looks up every view by id, fills the activity's fields and attaches the click listeners. unbind
 * reverses this: it clears the fields, detaches the listeners and releases the activity. A binding
 * can be unbound only once, and its lifetime is expected to match the activity's views.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class FollowUpRecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so it doubles as the marker that the binding has already been cleared.
   */
  private FollowUpRecordInfoActivity target;

  /**
   * The six container views are kept here, not on the activity, only so that unbind can detach
   * their click listeners later.
   */
  private View linRecordAll;

  private View linRecordAccepted;

  private View linRecordExecution;

  private View linRecordNotAccepted;

  private View linRecordNotCompleted;

  private View linRecordNotClosed;

  public FollowUpRecordInfoActivity_ViewBinding(FollowUpRecordInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpRecordInfoActivity_ViewBinding(final FollowUpRecordInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up as soon as the activity binds rather than as a
    // later null.
    target.mFollowUpPlanTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mFollowUpPlanTitle'", CommonTitleView.class);
    target.tvRecordAll = Utils.findRequiredViewAsType(source, R.id.tv_record_all, "field 'tvRecordAll'", TextView.class);
    target.tvRecordAccepted = Utils.findRequiredViewAsType(source, R.id.tv_record_accepted, "field 'tvRecordAccepted'", TextView.class);
    target.tvRecordExecution = Utils.findRequiredViewAsType(source, R.id.tv_record_execution, "field 'tvRecordExecution'", TextView.class);
    target.tvRecordNotAccepted = Utils.findRequiredViewAsType(source, R.id.tv_record_not_accepted, "field 'tvRecordNotAccepted'", TextView.class);
    target.tvRecordNotCompleted = Utils.findRequiredViewAsType(source, R.id.tv_record_not_completed, "field 'tvRecordNotCompleted'", TextView.class);
    target.tvRecordNotClosed = Utils.findRequiredViewAsType(source, R.id.tv_record_not_closed, "field 'tvRecordNotClosed'", TextView.class);
    target.recyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_record, "field 'recyclerViewRecord'", RecyclerView.class);
    View view;
    // Each container gets its own debounced listener, but all six call the same onViewClicked with
    // the tapped view, so the activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_record_all, "method 'onViewClicked'");
    linRecordAll = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record_accepted, "method 'onViewClicked'");
    linRecordAccepted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record_execution, "method 'onViewClicked'");
    linRecordExecution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record_not_accepted, "method 'onViewClicked'");
    linRecordNotAccepted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record_not_completed, "method 'onViewClicked'");
    linRecordNotCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record_not_closed, "method 'onViewClicked'");
    linRecordNotClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpRecordInfoActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowUpPlanTitle = null;
    target.tvRecordAll = null;
    target.tvRecordAccepted = null;
    target.tvRecordExecution = null;
    target.tvRecordNotAccepted = null;
    target.tvRecordNotCompleted = null;
    target.tvRecordNotClosed = null;
    target.recyclerViewRecord = null;

    // The anonymous listeners capture the activity, so removing them from the views keeps the
    // views from holding on to it after unbind.
    linRecordAll.setOnClickListener(null);
    linRecordAll = null;
    linRecordAccepted.setOnClickListener(null);
    linRecordAccepted = null;
    linRecordExecution.setOnClickListener(null);
    linRecordExecution = null;
    linRecordNotAccepted.setOnClickListener(null);
    linRecordNotAccepted = null;
    linRecordNotCompleted.setOnClickListener(null);
    linRecordNotCompleted = null;
    linRecordNotClosed.setOnClickListener(null);
    linRecordNotClosed = null;
  }
}
