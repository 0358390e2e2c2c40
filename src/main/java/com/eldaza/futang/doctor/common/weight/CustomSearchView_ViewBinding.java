/*
 * Looks up the search view's edit text, container, cancel label and bottom line in the source view
 * by id, and each lookup fails if its view is missing. unbind clears the target and nulls those
 * four fields.
 */
package com.eldaza.futang.doctor.common.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class CustomSearchView_ViewBinding implements Unbinder {
  private CustomSearchView target;

  public CustomSearchView_ViewBinding(CustomSearchView target) {
    this(target, target);
  }

  public CustomSearchView_ViewBinding(CustomSearchView target, View source) {
    this.target = target;

    target.mSearViewEt = Utils.findRequiredViewAsType(source, R.id.sear_view_et, "field 'mSearViewEt'", EditText.class);
    target.mSearViewLl = Utils.findRequiredViewAsType(source, R.id.sear_view_ll, "field 'mSearViewLl'", LinearLayout.class);
    target.mSearViewCancelTv = Utils.findRequiredViewAsType(source, R.id.sear_view_cancel_tv, "field 'mSearViewCancelTv'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.sear_view_bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    CustomSearchView target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearViewEt = null;
    target.mSearViewLl = null;
    target.mSearViewCancelTv = null;
    target.bottomLine = null;
  }
}
