/*
 * Binds PatientDetailActivity's left icon, title, invite text, group image, real-name tip text,
 * ViewPager and TabLayout by id, and sets them to null on unbind. A missing or wrongly typed view
 * fails the bind and names the field.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class PatientDetailActivity_ViewBinding implements Unbinder {
    private PatientDetailActivity target;

    public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
        // The one-argument form searches the activity's window decor view, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PatientDetailActivity_ViewBinding(PatientDetailActivity target, View source) {
        this.target = target;

        // Here the field names differ from the ids: mIcleft reads vct_left_iv and mTvTitle reads
        // vct_mid_tv. Search by id when changing the layout.
        target.mIcleft = Utils.findRequiredViewAsType(source, R.id.vct_left_iv, "field 'mIcleft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.vct_mid_tv, "field 'mTvTitle'", TextView.class);
        target.mTvDetailInvite = Utils.findRequiredViewAsType(source, R.id.tv_detail_invite, "field 'mTvDetailInvite'", TextView.class);
        target.imageGroup = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'imageGroup'", ImageView.class);
        target.tvPatRealNameTips = Utils.findRequiredViewAsType(source, R.id.tv_pat_real_name_tips, "field 'tvPatRealNameTips'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        PatientDetailActivity target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcleft = null;
        target.mTvTitle = null;
        target.mTvDetailInvite = null;
        target.imageGroup = null;
        target.tvPatRealNameTips = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
