/*
 * Binds a settings fragment's views. The constructor finds each view by id in the inflated layout,
 * casts it to the field's type and stores it on the fragment. It also routes clicks on two layouts
 * to the fragment's onViewClicked through a debouncing listener. The two clickable views are also
 * kept here so that unbind, called once when the views go away, can null every bound field and
 * detach the listeners; a second unbind throws.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class ServiceSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    private ServiceSettingsFragment target;

    /**
     * Clickable views are kept only so unbind can remove their click listeners.
     */
    private View view7f0902bf;
    private View view7f0906ad;

    public ServiceSettingsFragment_ViewBinding(final ServiceSettingsFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time, naming the quoted field in the error, if the id
        // is missing or the view has another type.
        target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", CircleImageView.class);
        target.mImageGender = Utils.findRequiredViewAsType(source, R.id.image_Gender, "field 'mImageGender'", ImageView.class);
        target.mTvPatName = Utils.findRequiredViewAsType(source, R.id.tv_patName, "field 'mTvPatName'", TextView.class);
        target.mTvPatAge = Utils.findRequiredViewAsType(source, R.id.tv_patAge, "field 'mTvPatAge'", TextView.class);
        target.mTvPatArea = Utils.findRequiredViewAsType(source, R.id.tv_patArea, "field 'mTvPatArea'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.tvInviteStatus = Utils.findRequiredViewAsType(source, R.id.tv_invite_status, "field 'tvInviteStatus'", TextView.class);
        // Found and cast in two steps so the same view object can be stored on the fragment and
        // also given a click listener.
        view = Utils.findRequiredView(source, R.id.invitation_report_lin, "field 'invitationReportLin' and method 'onViewClicked'");
        target.invitationReportLin = Utils.castView(view, R.id.invitation_report_lin, "field 'invitationReportLin'", LinearLayout.class);
        view7f0902bf = view;
        // Both clickable views call the same onViewClicked, which receives the clicked view and
        // can tell them apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_status, "field 'mRelativeStatus' and method 'onViewClicked'");
        target.mRelativeStatus = Utils.castView(view, R.id.relative_status, "field 'mRelativeStatus'", RelativeLayout.class);
        view7f0906ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerPriceChange = Utils.findRequiredViewAsType(source, R.id.recycler_Price_Change, "field 'mRecyclerPriceChange'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceSettingsFragment target = this.target;
        // The target is read and cleared first so that any later unbind hits this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineAvatarIv = null;
        target.mImageGender = null;
        target.mTvPatName = null;
        target.mTvPatAge = null;
        target.mTvPatArea = null;
        target.mTvStatus = null;
        target.tvInviteStatus = null;
        target.invitationReportLin = null;
        target.mRelativeStatus = null;
        target.mRecyclerPriceChange = null;

        // Detaching the listeners drops the references to the fragment that the views held through
        // them.
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0906ad.setOnClickListener(null);
        view7f0906ad = null;
    }
}
