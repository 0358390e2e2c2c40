/*
 * Binds the activity's back icon, tab layout, pager and right-hand text view, taking them from the
 * window, and nulls all four on unbind.
 */
package com.eldaza.futang.doctor.module.survey.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class SurveyReportNewListActivity_ViewBinding implements Unbinder {
  private SurveyReportNewListActivity target;

  public SurveyReportNewListActivity_ViewBinding(SurveyReportNewListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SurveyReportNewListActivity_ViewBinding(SurveyReportNewListActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has a different type,
    // so a layout lacking any of these four views fails at bind time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vct_left_iv, "field 'imageView'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.surver_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.surver_viewpager, "field 'viewPager'", ViewPager.class);
    target.vctRightTv = Utils.findRequiredViewAsType(source, R.id.vct_right_tv, "field 'vctRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyReportNewListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.vctRightTv = null;
  }
}
