/*
 * Binds a fragment's views with ButterKnife: the constructor looks up each view in an inflated
 * layout by id, stores it in the fragment's fields, and routes clicks on four rows to the
 * fragment's onViewClicked. The binding keeps the fragment and those four row views. unbind must
 * then be called once, usually when the fragment's view goes away, to null every field and detach
 * the listeners.
 */
package com.eldaza.futang.doctor.module.phone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class PhoneMessageListFragment_ViewBinding implements Unbinder {
    private PhoneMessageListFragment target;

    /**
     * Kept only so unbind can remove the click listeners it set on these four rows; the fragment's
     * own fields are nulled separately.
     */
    private View linAllView;
    private View linDiseaseView;
    private View linTimeView;
    private View linBatchProcessingView;

    /**
     * Each required lookup throws an IllegalStateException if the id is not in source's hierarchy,
     * or if the found view is not of the requested type. The quoted description goes into that
     * message, so a layout change that drops or retypes an id fails here at bind time rather than
     * later as a null field.
     */
    public PhoneMessageListFragment_ViewBinding(final PhoneMessageListFragment target, View source) {
        this.target = target;

        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView
                .class);
        target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'",
                TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvBatchProcessing = Utils.findRequiredViewAsType(source, R.id
                .tv_Batch_Processing, "field 'mTvBatchProcessing'", TextView.class);
        View view;
        // Finding and casting are split for clickable rows, because the same untyped view is both
        // stored in a field and given a listener; the description names both users.
        view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method " +
                "'onViewClicked'");
        target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
        linAllView = view;
        // All four rows share one handler, so onViewClicked must tell them apart by the id of the
        // view it receives. DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_disease, "field 'mLinDisease' and method " +
                "'onViewClicked'");
        target.mLinDisease = Utils.castView(view, R.id.lin_disease, "field 'mLinDisease'", LinearLayout
                .class);
        linDiseaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
        target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
        linTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'" +
                " and method 'onViewClicked'");
        target.mLinBatchProcessing = Utils.castView(view, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'",
                LinearLayout.class);
        linBatchProcessingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container around the batch-processing row is bound as a field only and gets no
        // listener.
        target.mLinAllBatchProcessing = Utils.findRequiredViewAsType(source, R.id
                .lin_all_Batch_Processing, "field 'mLinAllBatchProcessing'", LinearLayout.class);
        target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'",
                ImageView.class);
        target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
        target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'",
                ImageView.class);
        target.mImageBatchProcessing = Utils.findRequiredViewAsType(source, R.id.image_Batch_Processing,
                "field 'mImageBatchProcessing'", ImageView.class);
        target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'",
                PullToRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        PhoneMessageListFragment target = this.target;
        // A second unbind, or an unbind after a failed clear, throws instead of silently passing,
        // so callers must unbind exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks this binding as spent before the fragment's fields are
            // nulled.
            this.target = null;
            target.mTvAll = null;
            target.mTvDisease = null;
            target.mTvTime = null;
            target.mTvBatchProcessing = null;
            target.mLinAll = null;
            target.mLinDisease = null;
            target.mLinTime = null;
            target.mLinBatchProcessing = null;
            target.mLinAllBatchProcessing = null;
            target.mImageTime = null;
            target.mImageAll = null;
            target.mImageDisease = null;
            target.mImageBatchProcessing = null;
            target.mContentPtrrv = null;
            // Each listener is an anonymous class that holds the fragment, so removing it stops
            // the views from keeping the fragment reachable after unbind.
            this.linAllView.setOnClickListener(null);
            this.linAllView = null;
            this.linDiseaseView.setOnClickListener(null);
            this.linDiseaseView = null;
            this.linTimeView.setOnClickListener(null);
            this.linTimeView = null;
            this.linBatchProcessingView.setOnClickListener(null);
            this.linBatchProcessingView = null;
        }
    }
}
