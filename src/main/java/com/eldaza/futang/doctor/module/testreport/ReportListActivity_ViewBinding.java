/*
 * Binds ReportListActivity's six view fields by id under a root view and attaches a click listener
 * to the date-picking row. The listener forwards every click to the activity's onClick. The row is
 * found as a plain View, cast into its typed field and kept in llReportListChooseDateView. unbind
 * can then null the activity's fields and also detach the listener, which holds a reference to the
 * activity.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  /**
   * This is kept separately from the activity's typed field because unbind clears that field
   * before it needs this view to remove the listener.
   */
  private View llReportListChooseDateView;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    target.tvReportListCardHosName = Utils.findRequiredViewAsType(source, R.id.tv_report_list_card_hos_name, "field 'tvReportListCardHosName'", TextView.class);
    target.tvReportListCardNameAndNum = Utils.findRequiredViewAsType(source, R.id.tv_report_list_card_name_and_num, "field 'tvReportListCardNameAndNum'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because the same view is needed both as a
    // LinearLayout field and as a plain View that gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_report_list_choose_date, "field 'llReportListChooseDate' and method 'onClick'");
    target.llReportListChooseDate = Utils.castView(view, R.id.ll_report_list_choose_date, "field 'llReportListChooseDate'", LinearLayout.class);
    llReportListChooseDateView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportListChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_report_list_choose_date, "field 'tvReportListChooseDate'", TextView.class);
    target.mTwwzTablayout = Utils.findRequiredViewAsType(source, R.id.report_tablayout, "field 'mTwwzTablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportListCardHosName = null;
    target.tvReportListCardNameAndNum = null;
    target.llReportListChooseDate = null;
    target.tvReportListChooseDate = null;
    target.mTwwzTablayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view.
    llReportListChooseDateView.setOnClickListener(null);
    llReportListChooseDateView = null;
  }
}
