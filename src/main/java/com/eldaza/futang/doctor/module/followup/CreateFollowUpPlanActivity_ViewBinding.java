/*
 * Binds the views of a follow-up plan creation activity. The constructor finds each view by id
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked. Click-bound views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears the
 * activity's fields and those listeners, and it may run only once.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.utils.LockableNestedScrollView;

public class CreateFollowUpPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the binding has already been
   * cleared.
   */
  private CreateFollowUpPlanActivity target;

  /**
   * Every click-bound view is kept here because three of them have no activity field, and unbind
   * needs all of them to remove listeners.
   */
  private View tvCurrencyView;
  private View tvGiveDeletePlanView;
  private View linAddDiseaseView;
  private View linExecutionTimeView;
  private View linFollowUpTaskView;
  private View tvGiveCreatePlanView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public CreateFollowUpPlanActivity_ViewBinding(CreateFollowUpPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateFollowUpPlanActivity_ViewBinding(final CreateFollowUpPlanActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mFollowUpPlanTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mFollowUpPlanTitle'", CommonTitleView.class);
    target.etCreateFollowName = Utils.findRequiredViewAsType(source, R.id.et_create_follow_name, "field 'etCreateFollowName'", EditText.class);
    // Reused for each clickable view, so one lookup serves both the field cast and the listener
    // attachment.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency' and method 'onViewClicked'");
    target.tvCurrency = Utils.castView(view, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    tvCurrencyView = view;
    // The debouncing listener drops further clicks on any debounced view until a posted re-enable
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity has to tell the views apart by
        // the clicked view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.diseaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.disease_RecyclerView, "field 'diseaseRecyclerView'", RecyclerView.class);
    target.tvExecutionTime = Utils.findRequiredViewAsType(source, R.id.tv_execution_time, "field 'tvExecutionTime'", TextView.class);
    target.mCreateFollowUpTaskRecy = Utils.findRequiredViewAsType(source, R.id.create_follow_up_task_recy, "field 'mCreateFollowUpTaskRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_give_delete_plan, "field 'tvGiveDeletePlan' and method 'onViewClicked'");
    target.tvGiveDeletePlan = Utils.castView(view, R.id.tv_give_delete_plan, "field 'tvGiveDeletePlan'", TextView.class);
    tvGiveDeletePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", LockableNestedScrollView.class);
    // lin_add_disease, lin_execution_time and lin_follow_up_task are bound for clicks only, and
    // the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.lin_add_disease, "method 'onViewClicked'");
    linAddDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_execution_time, "method 'onViewClicked'");
    linExecutionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow_up_task, "method 'onViewClicked'");
    linFollowUpTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_create_plan, "method 'onViewClicked'");
    tvGiveCreatePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateFollowUpPlanActivity target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mFollowUpPlanTitle = null;
    target.etCreateFollowName = null;
    target.tvCurrency = null;
    target.diseaseRecyclerView = null;
    target.tvExecutionTime = null;
    target.mCreateFollowUpTaskRecy = null;
    target.tvGiveDeletePlan = null;
    target.mNestedScrollView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    tvCurrencyView.setOnClickListener(null);
    tvCurrencyView = null;
    tvGiveDeletePlanView.setOnClickListener(null);
    tvGiveDeletePlanView = null;
    linAddDiseaseView.setOnClickListener(null);
    linAddDiseaseView = null;
    linExecutionTimeView.setOnClickListener(null);
    linExecutionTimeView = null;
    linFollowUpTaskView.setOnClickListener(null);
    linFollowUpTaskView = null;
    tvGiveCreatePlanView.setOnClickListener(null);
    tvGiveCreatePlanView = null;
  }
}
