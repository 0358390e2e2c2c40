/*
 * Connects QLReportListActivity's header, date row, tab layout and pager fields to its layout, and
 * routes clicks on the date row to the activity's onClick. Every lookup is required, so a missing
 * id or wrong view type fails during binding. The clicked view is kept in view7f0903be so unbind
 * can remove the listener set on it. unbind clears the target once and throws if called again.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class QLReportListActivity_ViewBinding implements Unbinder {
    private QLReportListActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view7f0903be;

    public QLReportListActivity_ViewBinding(QLReportListActivity target) {
        // Uses the window's decor view as root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public QLReportListActivity_ViewBinding(final QLReportListActivity target, View source) {
        this.target = target;

        target.tvReportListCardHosName = Utils.findRequiredViewAsType(source, R.id.tv_report_list_card_hos_name, "field 'tvReportListCardHosName'", TextView.class);
        target.tvReportListCardNameAndNum = Utils.findRequiredViewAsType(source, R.id.tv_report_list_card_name_and_num, "field 'tvReportListCardNameAndNum'", TextView.class);
        View view;
        // One view serves both the llReportListChooseDate field and the onClick handler, hence the
        // combined description used in the error message.
        view = Utils.findRequiredView(source, R.id.ll_report_list_choose_date, "field 'llReportListChooseDate' and method 'onClick'");
        target.llReportListChooseDate = Utils.castView(view, R.id.ll_report_list_choose_date, "field 'llReportListChooseDate'", LinearLayout.class);
        view7f0903be = view;
        // The debouncing listener drops repeated taps until the previous one has been handled
        // before forwarding to the activity.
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
        QLReportListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvReportListCardHosName = null;
        target.tvReportListCardNameAndNum = null;
        target.llReportListChooseDate = null;
        target.tvReportListChooseDate = null;
        target.mTwwzTablayout = null;
        target.viewPager = null;

        // Removing the listener ends its hold on the activity, which the anonymous listener
        // captured as target.
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
    }
}
