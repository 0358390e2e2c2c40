/*
 * Sets the activity's RecyclerView and its empty-state text and layout fields from the layout, and
 * nulls them in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind clears the target first, so a second call throws.
 */
package com.eldaza.futang.doctor.module.prescribing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PrescribingListActivity_ViewBinding implements Unbinder {
  private PrescribingListActivity target;


  public PrescribingListActivity_ViewBinding(PrescribingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescribingListActivity_ViewBinding(final PrescribingListActivity target, View source) {
    this.target = target;

    // These lookups throw when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvOrderListNoTip'", TextView.class);
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrescribingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOrderListNoTip = null;
    target.llOrderListNone = null;
  }
}
