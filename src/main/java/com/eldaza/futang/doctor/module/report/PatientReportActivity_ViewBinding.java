/*
 * Binds the activity's title view, view pager and tab layout from its view by id and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source. That
 * means the activity's content must be set before binding.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.google.android.material.tabs.TabLayout;

public class PatientReportActivity_ViewBinding implements Unbinder {
  private PatientReportActivity target;


  public PatientReportActivity_ViewBinding(PatientReportActivity target) {
    // getDecorView holds the content only after setContentView, so binding earlier makes the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PatientReportActivity_ViewBinding(final PatientReportActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A missing view or a view of another type throws, and the message names the field.
    target.mTwwzTablayout = Utils.findRequiredViewAsType(source, R.id.hzbd_tablayout, "field 'mTwwzTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PatientReportActivity target = this.target;
    // Unbinding a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.viewPager = null;
    target.mTwwzTablayout = null;
  }
}
