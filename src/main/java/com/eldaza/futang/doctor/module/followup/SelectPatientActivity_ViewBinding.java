/*
 * Binds four required views from the activity's layout into SelectPatientActivity fields and
 * routes clicks on the confirm view, through a debouncing listener, to target.onViewClicked.
 * unbind() reverses this once: it nulls the fields and detaches the listener, and a second call
 * throws.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class SelectPatientActivity_ViewBinding implements Unbinder {
  private SelectPatientActivity target;

  private View tvSureSelectPatView;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(final SelectPatientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.adept_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure_select_pat, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    tvSureSelectPatView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    // Clearing target before the views makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mSearchView = null;
    target.mContentPtrrv = null;
    target.llOrderListNone = null;

    tvSureSelectPatView.setOnClickListener(null);
    tvSureSelectPatView = null;

  }
}
