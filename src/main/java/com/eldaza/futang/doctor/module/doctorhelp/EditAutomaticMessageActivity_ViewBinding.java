/*
 * Binds the views of EditAutomaticMessageActivity by finding each required view under a root view
 * and storing it in the activity's fields. A tap on the add-news view is sent to the activity's
 * no-argument onViewClicked() through a debouncing listener. unbind() later clears those fields
 * and that listener. The binding keeps the target until unbind runs; a second unbind call throws
 * instead of clearing twice.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class EditAutomaticMessageActivity_ViewBinding implements Unbinder {
  private EditAutomaticMessageActivity target;

  private View mTvAddNewsView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups will fail.
   */
  public EditAutomaticMessageActivity_ViewBinding(EditAutomaticMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAutomaticMessageActivity_ViewBinding(final EditAutomaticMessageActivity target,
      View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.edit_automatic_message_recycle, "field 'mContentPtrrv'", RecyclerView.class);
    // The same view object is kept in mTvAddNewsView so that unbind can detach its click listener
    // after the activity field has been nulled.
    View view = Utils.findRequiredView(source, R.id.tv_add_news, "field 'mTvAddNews' and method 'onViewClicked'");
    target.mTvAddNews = Utils.castView(view, R.id.tv_add_news, "field 'mTvAddNews'", TextView.class);
    mTvAddNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mlinMessage = Utils.findRequiredViewAsType(source, R.id.lin_add_message, "field 'mlinMessage'", LinearLayout.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditAutomaticMessageActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonTitleView = null;
    target.mContentPtrrv = null;
    target.mTvAddNews = null;
    target.mlinMessage = null;
    target.mLinNoData = null;

    mTvAddNewsView.setOnClickListener(null);
    mTvAddNewsView = null;
  }
}
