/*
 * Binds the history activity's three annotated fields by id from a root view, and sets all three
 * back to null on unbind. unbind may be called only once.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class RegPlusHistoryListActivity_ViewBinding implements Unbinder {
  private RegPlusHistoryListActivity target;

  public RegPlusHistoryListActivity_ViewBinding(RegPlusHistoryListActivity target) {
    // Lookups start from the window's decor view, so this constructor needs the content view set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RegPlusHistoryListActivity_ViewBinding(RegPlusHistoryListActivity target, View source) {
    this.target = target;

    target.regHistoryListRecyclerView = Utils.findRequiredViewAsType(source, R.id.reg_history_list_RecyclerView, "field 'regHistoryListRecyclerView'", RecyclerView.class);
    target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
    target.tvRegSourceNoTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_no_tip, "field 'tvRegSourceNoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RegPlusHistoryListActivity target = this.target;
    if (target == null) {
      // Calling unbind again throws, because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.regHistoryListRecyclerView = null;
    target.llRegSourceNone = null;
    target.tvRegSourceNoTip = null;
  }
}
