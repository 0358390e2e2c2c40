/*
 * Binds the views of an inquiry-application detail screen into fields of InqApplyDetailActivity
 * using Butter Knife, and routes clicks on four views to the activity's single onViewClicked
 * method. Construction looks up every view under one root view, fills the activity's fields and
 * attaches the click listeners. The four clickable views are also kept in this object's own
 * fields, because unbind needs them later to remove those listeners. unbind must run at most once;
 * it clears the activity's fields and releases the listeners, and a second call throws.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.FlowLayout;

public class InqApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind has run; unbind uses that null as its "already cleared" check.
     */
    private InqApplyDetailActivity target;

    /**
     * These four views are the click targets; they are held here rather than looked up again so
     * unbind can reach them when it detaches their listeners.
     */
    private View view7f090349;
    private View view7f0909c9;
    private View view7f090826;
    private View view7f090271;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity layout;
     * the window must already have its content view set when this runs.
     */
    public InqApplyDetailActivity_ViewBinding(InqApplyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing from source or has the wrong type, so one
     * layout mismatch fails the whole binding instead of leaving a field null.
     */
    public InqApplyDetailActivity_ViewBinding(final InqApplyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'mIvHeader'", CircleImageView.class);
        target.mTvPatName = Utils.findRequiredViewAsType(source, R.id.tvPatName, "field 'mTvPatName'", TextView.class);
        target.mTvPatIdentify = Utils.findRequiredViewAsType(source, R.id.tv_patIdentify, "field 'mTvPatIdentify'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.mTvServicePackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_Service_packageTitle, "field 'mTvServicePackageTitle'", TextView.class);
        target.mTvApplyDetailSickDuration = Utils.findRequiredViewAsType(source, R.id.apply_detail_sick_duration_tv, "field 'mTvApplyDetailSickDuration'", TextView.class);
        target.mTvApplyDetailHospVisited = Utils.findRequiredViewAsType(source, R.id.apply_detail_hospVisited_tv, "field 'mTvApplyDetailHospVisited'", TextView.class);
        target.mTvApplyDetailConfirmed = Utils.findRequiredViewAsType(source, R.id.apply_detail_confirmed_tv, "field 'mTvApplyDetailConfirmed'", TextView.class);
        target.mTvApplyDetailDiseaseName = Utils.findRequiredViewAsType(source, R.id.apply_detail_disease_name_tv, "field 'mTvApplyDetailDiseaseName'", TextView.class);
        target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_Service_type, "field 'mTvServiceType'", TextView.class);
        target.mTvApplyDetailDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.apply_detail_disease_description_tv, "field 'mTvApplyDetailDiseaseDescription'", TextView.class);
        target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
        target.detailDiseaseImgLl = Utils.findRequiredViewAsType(source, R.id.detail_disease_img_ll, "field 'detailDiseaseImgLl'", LinearLayout.class);
        target.mFlApplyDetailHelpsF = Utils.findRequiredViewAsType(source, R.id.apply_detail_helps_fl, "field 'mFlApplyDetailHelpsF'", FlowLayout.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLinApplyDetailBottom = Utils.findRequiredViewAsType(source, R.id.lin_applyDetailBottom, "field 'mLinApplyDetailBottom'", LinearLayout.class);
        // lin_info is the only view that is both stored in a target field and given a click
        // listener, so it is looked up once as a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.lin_info, "field 'mLinGuideInfo' and method 'onViewClicked'");
        target.mLinGuideInfo = Utils.castView(view, R.id.lin_info, "field 'mLinGuideInfo'", LinearLayout.class);
        view7f090349 = view;
        // The debouncing listener drops a second click that arrives while one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked must tell the sources apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });

        target.linWaitTime = Utils.findRequiredViewAsType(source, R.id.lin_wait_time, "field 'linWaitTime'", LinearLayout.class);
        target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
        target.linApplyDetailRemarks = Utils.findRequiredViewAsType(source, R.id.lin_apply_detail_remarks, "field 'linApplyDetailRemarks'", LinearLayout.class);
        target.applyDetailRemarksTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_remarks_tv, "field 'applyDetailRemarksTv'", TextView.class);

        // tv_refuse, tv_accept and image_info only receive click listeners and have no target
        // field; the activity reaches them solely through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
        view7f0909c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
        view7f090826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_info, "method 'onViewClicked'");
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so this.target can be nulled right away while the local is
        // still used to clear the activity's fields.
        InqApplyDetailActivity target = this.target;
        // A second unbind call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once the screen is
        // torn down; if the activity reads these fields after unbind, it gets null.
        target.mIvHeader = null;
        target.mTvPatName = null;
        target.mTvPatIdentify = null;
        target.tvContent = null;
        target.mTvServicePackageTitle = null;
        target.mTvApplyDetailSickDuration = null;
        target.mTvApplyDetailHospVisited = null;
        target.mTvApplyDetailConfirmed = null;
        target.mTvApplyDetailDiseaseName = null;
        target.mTvServiceType = null;
        target.mTvApplyDetailDiseaseDescription = null;
        target.mImagesLl = null;
        target.detailDiseaseImgLl = null;
        target.mFlApplyDetailHelpsF = null;
        target.mTvStatus = null;
        target.mTvPrice = null;
        target.mTvTime = null;
        target.mLinApplyDetailBottom = null;
        target.mLinGuideInfo = null;
        target.linWaitTime = null;
        target.tvWaitTime = null;
        target.linApplyDetailRemarks = null;
        target.applyDetailRemarksTv = null;

        // Removing each listener matters because each anonymous listener captures target, so a
        // view that outlives the screen would otherwise keep the activity reachable.
        view7f090349.setOnClickListener(null);
        view7f090349 = null;
        view7f0909c9.setOnClickListener(null);
        view7f0909c9 = null;
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
    }
}
