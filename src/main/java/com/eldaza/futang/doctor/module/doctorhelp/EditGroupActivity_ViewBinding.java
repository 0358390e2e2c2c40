/*
 * Binds EditGroupActivity's views by looking up each required view under a root and storing it in
 * the activity's fields. Taps on the delete text, the follow-up-plan row and image_edit_group each
 * go, through a debouncing listener, to onViewClicked(View) with the tapped view, and the activity
 * branches on its id. image_edit_group gets only a listener and no field. unbind() nulls the
 * fields and removes all three listeners, and throws if called a second time.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;

public class EditGroupActivity_ViewBinding implements Unbinder {
  private EditGroupActivity target;

  private View mTvDeleteGroupView;

  private View relativeIssueFollowUpPlanView;

  private View imageEditGroupView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set first or
   * the required lookups fail.
   */
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mGroupEditText = Utils.findRequiredViewAsType(source, R.id.group_editText, "field 'mGroupEditText'", EditText.class);
    target.mEditGroupSwitch = Utils.findRequiredViewAsType(source, R.id.edit_group_switch, "field 'mEditGroupSwitch'", ToggleButton.class);
    // Each clickable view is also kept in this binding so that unbind can remove its listener even
    // though the activity's fields are nulled first.
    View view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'mTvDeleteGroup' and method 'onViewClicked'");
    target.mTvDeleteGroup = Utils.castView(view, R.id.tv_delete_group, "field 'mTvDeleteGroup'", TextView.class);
    mTvDeleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewsRecycle = Utils.findRequiredViewAsType(source, R.id.news_recycle, "field 'mNewsRecycle'", RecyclerView.class);
    target.mNewsLin = Utils.findRequiredViewAsType(source, R.id.news_lin, "field 'mNewsLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_issue_follow_up_plan, "field 'relativeIssueFollowUpPlan' and method 'onViewClicked'");
    target.relativeIssueFollowUpPlan = Utils.castView(view, R.id.relative_issue_follow_up_plan, "field 'relativeIssueFollowUpPlan'", RelativeLayout.class);
    relativeIssueFollowUpPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only wired for clicks, which is why it is not cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.image_edit_group, "method 'onViewClicked'");
    imageEditGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonTitleView = null;
    target.mGroupEditText = null;
    target.mEditGroupSwitch = null;
    target.mTvDeleteGroup = null;
    target.mNewsRecycle = null;
    target.mNewsLin = null;
    target.relativeIssueFollowUpPlan = null;

    // The listeners are removed through the saved references, since image_edit_group has no field
    // on the activity and the others have just been nulled there.
    mTvDeleteGroupView.setOnClickListener(null);
    mTvDeleteGroupView = null;
    relativeIssueFollowUpPlanView.setOnClickListener(null);
    relativeIssueFollowUpPlanView = null;
    imageEditGroupView.setOnClickListener(null);
    imageEditGroupView = null;
  }
}
