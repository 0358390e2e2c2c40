/*
 * Connects SendFollowUpPlanActivity's layout to its fields and routes three clicks to
 * onViewClicked. The constructor stores nine views in the activity's fields. It attaches debounced
 * listeners to the patient row, whose view is also stored, and to the two buttons, which get
 * listeners only. unbind clears the fields and the three listeners once, and a second call throws.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SendFollowUpPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks that the bindings are already cleared.
   */
  private SendFollowUpPlanActivity target;

  /**
   * Each of these three fields holds a view only so unbind can remove its listener.
   */
  private View view2131297680;

  private View view2131296707;

  private View view2131297139;

  public SendFollowUpPlanActivity_ViewBinding(SendFollowUpPlanActivity target) {
    // Using the decor view as the root searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public SendFollowUpPlanActivity_ViewBinding(final SendFollowUpPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // The row view fills the linSelectPat field and is also the click source, so both refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.lin_select_pat, "field 'linSelectPat' and method 'onViewClicked'");
    target.linSelectPat = Utils.castView(view, R.id.lin_select_pat, "field 'linSelectPat'", LinearLayout.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a wrong view type throws here, failing at bind time and not on first use.
    target.tvSelectPat = Utils.findRequiredViewAsType(source, R.id.tv_select_pat, "field 'tvSelectPat'", TextView.class);
    target.imageSelectPat = Utils.findRequiredViewAsType(source, R.id.image_select_pat, "field 'imageSelectPat'", ImageView.class);
    target.noteEtFollowUpPlan = Utils.findRequiredViewAsType(source, R.id.noteEt_follow_up_plan, "field 'noteEtFollowUpPlan'", EditText.class);
    target.counterTvFollowUpPlan = Utils.findRequiredViewAsType(source, R.id.counterTv_follow_up_plan, "field 'counterTvFollowUpPlan'", TextView.class);
    target.tvFollowUpPlanName = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_plan_name, "field 'tvFollowUpPlanName'", TextView.class);
    target.tvFollowUpPlanDisease = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_plan_disease, "field 'tvFollowUpPlanDisease'", TextView.class);
    target.tvFollowUpPlanBaseTimeTypeCn = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_plan_baseTimeTypeCn, "field 'tvFollowUpPlanBaseTimeTypeCn'", TextView.class);
    target.mSendFollowUpTaskRecy = Utils.findRequiredViewAsType(source, R.id.send_follow_up_task_recy, "field 'mSendFollowUpTaskRecy'", RecyclerView.class);
    // The send and edit buttons have no activity field; their only wiring is the listener, and the
    // same onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.sure_send_plan_Btn, "method 'onViewClicked'");
    view2131296707 = view;
    // The debounced listener lets a double tap on send reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_plan_Btn, "method 'onViewClicked'");
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all nine fields so the activity stops holding views after teardown.
   */
  @Override
  public void unbind() {
    SendFollowUpPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linSelectPat = null;
    target.tvSelectPat = null;
    target.imageSelectPat = null;
    target.noteEtFollowUpPlan = null;
    target.counterTvFollowUpPlan = null;
    target.tvFollowUpPlanName = null;
    target.tvFollowUpPlanDisease = null;
    target.tvFollowUpPlanBaseTimeTypeCn = null;
    target.mSendFollowUpTaskRecy = null;

    // The listeners capture target, so removing them cuts the views' reference back to the
    // activity.
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
