/*
 * Finds this activity's search view and result list in a view tree and stores them in its fields;
 * unbind sets them back to null.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class SearchAdeptAddActivity_ViewBinding implements Unbinder {
  private SearchAdeptAddActivity target;

  public SearchAdeptAddActivity_ViewBinding(SearchAdeptAddActivity target) {
    // Searches the window's decor view, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdeptAddActivity_ViewBinding(SearchAdeptAddActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.adept_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_layout_rv, "field 'mSearchRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAdeptAddActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mSearchRecyclerView = null;
  }
}
