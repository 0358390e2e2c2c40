/*
 * Binds the activity's title bar, patient line, tabs, pager and confirm button to their layout
 * views, and routes taps on the confirm and give-up buttons to onViewClicked. unbind clears those
 * fields and listeners, and it can run only once per binding.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.google.android.material.tabs.TabLayout;

public class SelectPharmacyTypeActivity_ViewBinding implements Unbinder {
    private SelectPharmacyTypeActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090a45;
    private View view7f0908b9;

    public SelectPharmacyTypeActivity_ViewBinding(SelectPharmacyTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPharmacyTypeActivity_ViewBinding(final SelectPharmacyTypeActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.mTvUserInfoPatientName = Utils.findRequiredViewAsType(source, R.id.tv_select_user_info_patient_name, "field 'mTvUserInfoPatientName'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.select_pharmacy_type_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.select_pharmacy_type_viewPager, "field 'mViewPager'", ViewPager.class);
        // The confirm button is both bound to a field and wired for clicks, so it is looked up
        // once and cast separately.
        view = Utils.findRequiredView(source, R.id.tv_select_pharmacy_confirm, "field 'mTvSelectPharmacyConfirm' and method 'onViewClicked'");
        target.mTvSelectPharmacyConfirm = Utils.castView(view, R.id.tv_select_pharmacy_confirm, "field 'mTvSelectPharmacyConfirm'", TextView.class);
        view7f090a45 = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The give-up button has a click handler only and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.tv_give_up_prescribing, "method 'onViewClicked'");
        view7f0908b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPharmacyTypeActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleView = null;
        target.mTvUserInfoPatientName = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvSelectPharmacyConfirm = null;

        view7f090a45.setOnClickListener(null);
        view7f090a45 = null;
        view7f0908b9.setOnClickListener(null);
        view7f0908b9 = null;
    }
}
