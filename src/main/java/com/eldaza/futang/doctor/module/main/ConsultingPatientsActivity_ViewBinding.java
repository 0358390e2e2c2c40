/*
 * The one-argument constructor binds against the window's decor view, so it must run after the
 * activity's layout is set. It fills four view fields on the activity and sends taps on the search
 * row, with the tapped view, to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may be called only once.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * Hand-written like the generated bindings beside it (no annotation processor runs): binds the
 * views of ConsultingPatientsActivity and its click methods, and clears them again on unbind.
 */
public class ConsultingPatientsActivity_ViewBinding implements Unbinder {
  private ConsultingPatientsActivity target;

  private View linSearchView;

  public ConsultingPatientsActivity_ViewBinding(ConsultingPatientsActivity target) {
    // The decor view is the window's root, so every required id from the content layout is
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingPatientsActivity_ViewBinding(final ConsultingPatientsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.case_collect_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.consulting_patients_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // One lookup serves both the linSearch field and the click handler.
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    // Throws if the row is not a LinearLayout, and names the field in the message.
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    // Debounced, so rapid repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultingPatientsActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentPtrrv = null;
    target.tvNum = null;
    target.linSearch = null;

    // Detaching the listener means a late tap cannot reach the unbound activity.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
