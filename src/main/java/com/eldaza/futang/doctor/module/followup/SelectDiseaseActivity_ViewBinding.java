/*
 * Connects the three view fields of SelectDiseaseActivity to views looked up by id and sets them
 * back to null on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any root the caller passes. unbind works once: it clears
 * target first, so a second call finds null and throws.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class SelectDiseaseActivity_ViewBinding implements Unbinder {
  private SelectDiseaseActivity target;

  public SelectDiseaseActivity_ViewBinding( SelectDiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDiseaseActivity_ViewBinding( SelectDiseaseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that carries the quoted field text when the id is absent
    // or the view has another type, so the layout and the field types must agree.
    target.mSelectDiseaseTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mSelectDiseaseTitle'", CommonTitleView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.adept_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.diseaseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.disease_list_RecyclerView, "field 'diseaseListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDiseaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectDiseaseTitle = null;
    target.mSearchView = null;
    target.diseaseListRecyclerView = null;
  }
}
