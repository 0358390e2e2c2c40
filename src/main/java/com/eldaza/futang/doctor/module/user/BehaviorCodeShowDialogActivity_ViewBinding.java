/*
 * Looks up BehaviorCodeShowDialogActivity's single WebView field by id and clears it on unbind.
 * The one-argument constructor searches the activity's decor view, so setContentView must already
 * have run.
 */
package com.eldaza.futang.doctor.module.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class BehaviorCodeShowDialogActivity_ViewBinding implements Unbinder {
  private BehaviorCodeShowDialogActivity target;

  public BehaviorCodeShowDialogActivity_ViewBinding(BehaviorCodeShowDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BehaviorCodeShowDialogActivity_ViewBinding(BehaviorCodeShowDialogActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView.
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.web_content_wv, "field 'mContentWv'", WebView.class);
  }

  @Override
  public void unbind() {
    BehaviorCodeShowDialogActivity target = this.target;
    // Calling unbind again after the target reference is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWv = null;
  }
}
