/*
 * Connects SelectDrugsActivity's title, search view and recycler fields to views found by id, and
 * nulls them again on unbind. Without a root view it searches the activity's window decor view.
 * The target is cleared before the fields are, so calling unbind twice throws
 * IllegalStateException instead of failing silently.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class SelectDrugsActivity_ViewBinding implements Unbinder {
  private SelectDrugsActivity target;

  public SelectDrugsActivity_ViewBinding( SelectDrugsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field must be present in the given root with the stated class; otherwise the lookup
   * throws, and the quoted field name appears in the message.
   */
  public SelectDrugsActivity_ViewBinding( SelectDrugsActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.product_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.drugsRecyclerView = Utils.findRequiredViewAsType(source, R.id.drugs_RecyclerView, "field 'drugsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDrugsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mSearchView = null;
    target.drugsRecyclerView = null;
  }
}
