/*
 * Binds the seven view fields of SearchInqSurfaceActivity to views by resource id and releases
 * them again. The constructor finds each view under a root and assigns it to the activity.
 * unbind() clears its activity reference first and then nulls each bound field, so a second call
 * throws instead of running again.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CollectDetailFlowLayout;

public class SearchInqSurfaceActivity_ViewBinding implements Unbinder {
  private SearchInqSurfaceActivity target;

  public SearchInqSurfaceActivity_ViewBinding(SearchInqSurfaceActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so this runs only
    // after setContentView, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SearchInqSurfaceActivity_ViewBinding(SearchInqSurfaceActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so the layout and these fields must match.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.label_recyclerView, "field 'mContentPtrrv'", RecyclerView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mSearchFlow = Utils.findRequiredViewAsType(source, R.id.search_flow, "field 'mSearchFlow'", CollectDetailFlowLayout.class);
    target.mImageDeleteHistory = Utils.findRequiredViewAsType(source, R.id.image_delete_history, "field 'mImageDeleteHistory'", ImageView.class);
    target.mImageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'mImageClear'", ImageView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInqSurfaceActivity target = this.target;
    // The cleared reference acts as a guard, so bindings are released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.linHistory = null;
    target.mEditSearch = null;
    target.mSearchFlow = null;
    target.mImageDeleteHistory = null;
    target.mImageClear = null;
    target.mTvCancel = null;
  }
}
