/*
 * ButterKnife binding for PatientInformationActivity. The constructors look up the tab layout and
 * pager by id in the given view, or in the window's decor view, and assign them to the activity;
 * unbind clears both fields.
 */
package com.eldaza.futang.doctor.module.patient.info;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class PatientInformationActivity_ViewBinding implements Unbinder {
    private PatientInformationActivity target;

    public PatientInformationActivity_ViewBinding(PatientInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatientInformationActivity_ViewBinding(PatientInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.surver_tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.surver_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PatientInformationActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
