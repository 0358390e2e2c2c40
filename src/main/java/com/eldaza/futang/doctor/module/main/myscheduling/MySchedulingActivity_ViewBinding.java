/*
 * Fills MySchedulingActivity's title and list view fields by looking up their ids in a root view,
 * and nulls them on unbind. The one-argument constructor uses the window's decor view as that
 * root. A missing or mistyped view makes the lookup throw instead of leaving a null field.
 */
package com.eldaza.futang.doctor.module.main.myscheduling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MySchedulingActivity_ViewBinding implements Unbinder {
  private MySchedulingActivity target;

  public MySchedulingActivity_ViewBinding(MySchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySchedulingActivity_ViewBinding(MySchedulingActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduling_recy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySchedulingActivity target = this.target;
    // unbind works only once. Clearing target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mRecyclerView = null;
  }
}
