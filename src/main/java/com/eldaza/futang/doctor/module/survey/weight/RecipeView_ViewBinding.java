/*
 * Binds three text fields of a RecipeView to the name, count and price views found by id in a
 * source view, and sets them back to null on unbind, so the view holds no stale references.
 */
package com.eldaza.futang.doctor.module.survey.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class RecipeView_ViewBinding implements Unbinder {
  private RecipeView target;

  @UiThread
  public RecipeView_ViewBinding(RecipeView target) {
    // With no separate source, the views are looked up inside the RecipeView itself.
    this(target, target);
  }

  @UiThread
  public RecipeView_ViewBinding(RecipeView target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountTv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeView target = this.target;
    // unbind works once; clearing target makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mCountTv = null;
    target.tvPrice = null;
  }
}
