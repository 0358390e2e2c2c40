/*
 * Built either from the activity alone, which searches its window's decor view, or from an
 * explicit root view; unbind may run only once per binding.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

/**
 * Hand-written like the generated bindings beside it (no annotation processor runs): binds the
 * views of BeiErSelectPatActivity and its click methods, and clears them again on unbind.
 */
public class BeiErSelectPatActivity_ViewBinding implements Unbinder {
  private BeiErSelectPatActivity target;

  public BeiErSelectPatActivity_ViewBinding(BeiErSelectPatActivity target) {
    // Searches the whole window, so the activity must already have called setContentView when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeiErSelectPatActivity_ViewBinding(final BeiErSelectPatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.editSelectPhone = Utils.findRequiredViewAsType(source, R.id.edit_select_phone, "field 'editSelectPhone'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.patRecyclerView = Utils.findRequiredViewAsType(source, R.id.pat_RecyclerView, "field 'patRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BeiErSelectPatActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    target.editSelectPhone = null;
    target.tvSearch = null;
    target.patRecyclerView = null;
  }
}
