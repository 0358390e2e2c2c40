/*
 * Binds a MedicalRecordskFragment's fields to views found in a layout, and sends the clicks of a
 * fixed set of those views to the fragment's onViewClicked method. The constructor looks up each
 * view by id in the source view and casts it to the field's type. For each clickable view it
 * installs a DebouncingOnClickListener that passes the clicked view to target.onViewClicked, and
 * it keeps that view in a private field of this class. unbind runs once after binding: it nulls
 * the fragment's fields and detaches every listener, and a second call throws
 * IllegalStateException.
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
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;

public class MedicalRecordskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and a later unbind call
   * uses that null to detect it was already run.
   */
  private MedicalRecordskFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the last six (label, remarks,
   * invite report, close report, presentation, follow-up history) have no matching field on the
   * fragment, so these references are the only way to reach them.
   */
  private View linInfoView;
  private View parentPhoneView;
  private View linGroupingView;
  private View imageCloseTipsView;
  private View refuseView;
  private View acceptView;
  private View moreView;
  private View patVerificationView;
  private View imageLabelView;
  private View imageRemarksView;
  private View inviteReportView;
  private View closeReportView;
  private View linPresentationView;
  private View patFollowUpPlanHistoryView;

  /**
   * source is the root view that is searched; every lookup is required, so a layout missing any of
   * these ids fails here, and the description string passed with each lookup names the field or
   * method in that error.
   */
  public MedicalRecordskFragment_ViewBinding(final MedicalRecordskFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call, and is used for views that
    // need a field but no click handling.
    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    // A view that is both a field and a click source is looked up once and then cast separately,
    // so the field, the listener and the stored reference all point at the same View instance.
    View linInfo = Utils.findRequiredView(source, R.id.lin_info, "field 'mLinInfo' and method 'onViewClicked'");
    target.mLinInfo = Utils.castView(linInfo, R.id.lin_info, "field 'mLinInfo'", LinearLayout.class);
    linInfoView = linInfo;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a fast double
    // tap reaches onViewClicked once rather than twice.
    linInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; because every click source calls the same onViewClicked,
        // this view is what lets the fragment tell the controls apart.
        target.onViewClicked(p0);
      }
    });
    target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", CircleImageView.class);
    target.mTvPatContent = Utils.findRequiredViewAsType(source, R.id.tv_patContent, "field 'mTvPatContent'", TextView.class);
    target.mTvPatAdress = Utils.findRequiredViewAsType(source, R.id.tv_patAdress, "field 'mTvPatAdress'", TextView.class);
    // The parent phone text is both displayed and clickable, so it follows the same look-up, cast
    // and listener pattern as linInfo.
    View parentPhone = Utils.findRequiredView(source, R.id.tv_parentPhone, "field 'mTvParentPhone' and method 'onViewClicked'");
    target.mTvParentPhone = Utils.castView(parentPhone, R.id.tv_parentPhone, "field 'mTvParentPhone'", TextView.class);
    parentPhoneView = parentPhone;
    parentPhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View linGrouping = Utils.findRequiredView(source, R.id.lin_Grouping, "field 'mLinGrouping' and method 'onViewClicked'");
    target.mLinGrouping = Utils.castView(linGrouping, R.id.lin_Grouping, "field 'mLinGrouping'", LinearLayout.class);
    linGroupingView = linGrouping;
    linGrouping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPatName = Utils.findRequiredViewAsType(source, R.id.tv_patName, "field 'mTvPatName'", TextView.class);
    target.mTvPatRemark = Utils.findRequiredViewAsType(source, R.id.tv_patRemark, "field 'mTvPatRemark'", TextView.class);
    // The label and group containers are cast to the app's own flow layout class; if the layout
    // declares another type at these ids, the cast fails at bind time.
    target.mFlPatLabel = Utils.findRequiredViewAsType(source, R.id.Fl_patLabel, "field 'mFlPatLabel'", MyCollectDetailFlowLayout.class);
    target.mFlPatGroup = Utils.findRequiredViewAsType(source, R.id.Fl_patGroup, "field 'mFlPatGroup'", MyCollectDetailFlowLayout.class);
    target.mTvGroupEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_group_ellipsis, "field 'mTvGroupEllipsis'", TextView.class);
    target.mTvTagsEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_tags_ellipsis, "field 'mTvTagsEllipsis'", TextView.class);
    target.mTvNonePatLabel = Utils.findRequiredViewAsType(source, R.id.tv_none_patLabel, "field 'mTvNonePatLabel'", TextView.class);
    target.mTvNonePatGroup = Utils.findRequiredViewAsType(source, R.id.tv_none_patGroup, "field 'mTvNonePatGroup'", TextView.class);
    target.mTvNonePatRemark = Utils.findRequiredViewAsType(source, R.id.tv_none_patRemark, "field 'mTvNonePatRemark'", TextView.class);
    target.mLinTips = Utils.findRequiredViewAsType(source, R.id.lin_Tips, "field 'mLinTips'", LinearLayout.class);
    View closeTips = Utils.findRequiredView(source, R.id.image_close_Tips, "field 'mImageCloseTips' and method 'onViewClicked'");
    target.mImageCloseTips = Utils.castView(closeTips, R.id.image_close_Tips, "field 'mImageCloseTips'", ImageView.class);
    imageCloseTipsView = closeTips;
    closeTips.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvRefuse = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onViewClicked'");
    target.mTvRefuse = Utils.castView(tvRefuse, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    refuseView = tvRefuse;
    tvRefuse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvAccept = Utils.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
    target.mTvAccept = Utils.castView(tvAccept, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    acceptView = tvAccept;
    tvAccept.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLinPatientInvite is cast to RelativeLayout, while linNoData, mLinInfo, mLinGrouping,
    // mLinTips and mLinStatus are LinearLayouts, so changing its type in the layout also means
    // changing this cast.
    target.mLinPatientInvite = Utils.findRequiredViewAsType(source, R.id.lin_patient_invite, "field 'mLinPatientInvite'", RelativeLayout.class);
    // The field mLinStatus is bound to the id lin_patient_order_status, so its field name and id
    // name differ; search by the id when tracing this view.
    target.mLinStatus = Utils.findRequiredViewAsType(source, R.id.lin_patient_order_status, "field 'mLinStatus'", LinearLayout.class);
    View tvMore = Utils.findRequiredView(source, R.id.tv_More, "field 'tvMore' and method 'onViewClicked'");
    // tvMore is cast to ImageView despite its prefix, so the view with id tv_More in the layout
    // has to be an ImageView or binding fails.
    target.tvMore = Utils.castView(tvMore, R.id.tv_More, "field 'tvMore'", ImageView.class);
    moreView = tvMore;
    tvMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
    target.mGuideLinInfo = Utils.findRequiredViewAsType(source, R.id.guide_lin_info, "field 'mGuideLinInfo'", LinearLayout.class);
    View tvPatVerification = Utils.findRequiredView(source, R.id.tv_pat_verification, "field 'tvPatVerification' and method 'onViewClicked'");
    target.tvPatVerification = Utils.castView(tvPatVerification, R.id.tv_pat_verification, "field 'tvPatVerification'", TextView.class);
    patVerificationView = tvPatVerification;
    tvPatVerification.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatRealNameVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_pat_real_name_verifyStatus, "field 'tvPatRealNameVerifyStatus'", TextView.class);
    // From here on the clickable views have no fragment field; the local View is stored only in
    // this class so unbind can still reach it.
    View imageLabel = Utils.findRequiredView(source, R.id.image_Label, "method 'onViewClicked'");
    imageLabelView = imageLabel;
    imageLabel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imageRemarks = Utils.findRequiredView(source, R.id.image_Remarks, "method 'onViewClicked'");
    imageRemarksView = imageRemarks;
    imageRemarks.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View inviteReport = Utils.findRequiredView(source, R.id.tv_invite_report, "method 'onViewClicked'");
    inviteReportView = inviteReport;
    inviteReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View closeReport = Utils.findRequiredView(source, R.id.image_close_report, "method 'onViewClicked'");
    closeReportView = closeReport;
    closeReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View linPresentation = Utils.findRequiredView(source, R.id.lin_Presentation, "method 'onViewClicked'");
    linPresentationView = linPresentation;
    linPresentation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View patFollowUpPlanHistory = Utils.findRequiredView(source, R.id.lin_pat_follow_up_plan_history, "method 'onViewClicked'");
    patFollowUpPlanHistoryView = patFollowUpPlanHistory;
    patFollowUpPlanHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind has to be called after the constructor and at most once; it detaches exactly the views
   * bound above.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first; nulling this.target before any clearing makes a
    // repeated call throw at the check instead of touching the fragment again.
    MedicalRecordskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, so the fragment stops
    // holding views from its old layout; a new binding needs a matching line in this list.
    target.recordRecycler = null;
    target.linNoData = null;
    target.mLinInfo = null;
    target.mineAvatarIv = null;
    target.mTvPatContent = null;
    target.mTvPatAdress = null;
    target.mTvParentPhone = null;
    target.mLinGrouping = null;
    target.mTvPatName = null;
    target.mTvPatRemark = null;
    target.mFlPatLabel = null;
    target.mFlPatGroup = null;
    target.mTvGroupEllipsis = null;
    target.mTvTagsEllipsis = null;
    target.mTvNonePatLabel = null;
    target.mTvNonePatGroup = null;
    target.mTvNonePatRemark = null;
    target.mLinTips = null;
    target.mImageCloseTips = null;
    target.mTvRefuse = null;
    target.mTvAccept = null;
    target.mLinPatientInvite = null;
    target.mLinStatus = null;
    target.tvMore = null;
    target.mTvTest = null;
    target.mGuideLinInfo = null;
    target.tvPatVerification = null;
    target.tvPatRealNameVerifyStatus = null;

    // Each anonymous listener captures target, so it is removed from the view before the stored
    // reference is dropped; otherwise the views would keep the fragment reachable after unbind.
    linInfoView.setOnClickListener(null);
    linInfoView = null;
    parentPhoneView.setOnClickListener(null);
    parentPhoneView = null;
    linGroupingView.setOnClickListener(null);
    linGroupingView = null;
    imageCloseTipsView.setOnClickListener(null);
    imageCloseTipsView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    patVerificationView.setOnClickListener(null);
    patVerificationView = null;
    // The six views bound only for clicks are reached solely through these stored references,
    // since the fragment has no field for them.
    imageLabelView.setOnClickListener(null);
    imageLabelView = null;
    imageRemarksView.setOnClickListener(null);
    imageRemarksView = null;
    inviteReportView.setOnClickListener(null);
    inviteReportView = null;
    closeReportView.setOnClickListener(null);
    closeReportView = null;
    linPresentationView.setOnClickListener(null);
    linPresentationView = null;
    // This is the last listener removed; after this, neither this object nor the views refer to
    // the fragment.
    patFollowUpPlanHistoryView.setOnClickListener(null);
    patFollowUpPlanHistoryView = null;
  }
}
