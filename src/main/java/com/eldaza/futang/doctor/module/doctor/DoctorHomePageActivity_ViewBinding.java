/*
 * Wires the views of DoctorHomePageActivity's layout into the activity's fields, routes clicks on
 * three views to its onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * view by resource id under a source view. A missing view, or one of the wrong class, makes the
 * ButterKnife Utils call throw with the quoted field or method description. The three clickable
 * views are also kept in fields of this binding so that unbind can remove their listeners after it
 * nulls the activity's fields. Binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;

public class DoctorHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DoctorHomePageActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other two View fields below serve the
   * same purpose.
   */
  private View seeInfoView;

  private View imageBackView;

  private View doctorInfoView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view has to be
   * set before this runs or every required lookup fails.
   */
  public DoctorHomePageActivity_ViewBinding(DoctorHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorHomePageActivity_ViewBinding(final DoctorHomePageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: the description names both the field and the method, and the
    // same view is cast into mTvSeeInfo and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_see_info, "field 'mTvSeeInfo' and method 'onViewClicked'");
    target.mTvSeeInfo = Utils.castView(view, R.id.tv_see_info, "field 'mTvSeeInfo'", TextView.class);
    seeInfoView = view;
    // DebouncingOnClickListener drops rapid repeated clicks and forwards the rest through doClick.
    // It passes the clicked view so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with a type check, and none of them gets a listener.
    target.mHomePageScrollView = Utils.findRequiredViewAsType(source, R.id.home_page_ScrollView, "field 'mHomePageScrollView'", NestedScrollView.class);
    target.mImageDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.image_doctor_avatar, "field 'mImageDoctorAvatar'", CircleImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorProfTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_ProfTitle, "field 'mTvDoctorProfTitle'", TextView.class);
    target.mTvDoctorDept = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dept, "field 'mTvDoctorDept'", TextView.class);
    target.mTvDoctorHospName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospName, "field 'mTvDoctorHospName'", TextView.class);
    target.mTvServiceDoctorScore = Utils.findRequiredViewAsType(source, R.id.tv_service_doctor_score, "field 'mTvServiceDoctorScore'", TextView.class);
    target.mTvRecentDoctorAmount = Utils.findRequiredViewAsType(source, R.id.tv_recent_doctor_amount, "field 'mTvRecentDoctorAmount'", TextView.class);
    target.mTvServiceDoctorEfficiency = Utils.findRequiredViewAsType(source, R.id.tv_service_doctor_efficiency, "field 'mTvServiceDoctorEfficiency'", TextView.class);
    target.mTvServiceDoctorWait = Utils.findRequiredViewAsType(source, R.id.tv_service_doctor_wait, "field 'mTvServiceDoctorWait'", TextView.class);
    target.mDoctorTagFl = Utils.findRequiredViewAsType(source, R.id.doctor_tag_fl, "field 'mDoctorTagFl'", MyCollectDetailFlowLayout.class);
    target.llServiceDoctorScore = Utils.findRequiredViewAsType(source, R.id.ll_service_doctor_score, "field 'llServiceDoctorScore'", LinearLayout.class);
    target.mTvServiceDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_doctor_desc, "field 'mTvServiceDoctorDesc'", TextView.class);
    target.mRcvDoctorService = Utils.findRequiredViewAsType(source, R.id.rcv_doctor_service, "field 'mRcvDoctorService'", RecyclerView.class);
    target.mLinDoctorNoti = Utils.findRequiredViewAsType(source, R.id.lin_doctor_noti, "field 'mLinDoctorNoti'", LinearLayout.class);
    target.mTvNotiTitle = Utils.findRequiredViewAsType(source, R.id.tv_noti_title, "field 'mTvNotiTitle'", TextView.class);
    target.mIvDoctorBreakLine = Utils.findRequiredViewAsType(source, R.id.iv_doctor_break_line, "field 'mIvDoctorBreakLine'", ImageView.class);
    target.mTvDoctorOutCall = Utils.findRequiredViewAsType(source, R.id.tv_doctor_out_call, "field 'mTvDoctorOutCall'", TextView.class);
    target.mWvDoctorOutCall = Utils.findRequiredViewAsType(source, R.id.wv_doctor_out_call, "field 'mWvDoctorOutCall'", WebView.class);
    target.mLinDoctorPraise = Utils.findRequiredViewAsType(source, R.id.lin_doctor_praise, "field 'mLinDoctorPraise'", LinearLayout.class);
    target.mDoctorPraiseRecycler = Utils.findRequiredViewAsType(source, R.id.doctor_praise_recycler, "field 'mDoctorPraiseRecycler'", RecyclerView.class);
    target.mLinNoDoctorPraise = Utils.findRequiredViewAsType(source, R.id.lin_no_doctor_praise, "field 'mLinNoDoctorPraise'", LinearLayout.class);
    target.mLinDoctorSay = Utils.findRequiredViewAsType(source, R.id.lin_doctor_say, "field 'mLinDoctorSay'", LinearLayout.class);
    target.mDoctorSayRecycler = Utils.findRequiredViewAsType(source, R.id.doctor_say_recycler, "field 'mDoctorSayRecycler'", RecyclerView.class);
    target.mLinNoDoctorSay = Utils.findRequiredViewAsType(source, R.id.lin_no_doctor_say, "field 'mLinNoDoctorSay'", LinearLayout.class);
    // The back image and the doctor-info text have no field in the activity, only the click
    // handler, so the view is held here alone.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_info, "method 'onViewClicked'");
    doctorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHomePageActivity target = this.target;
    // Because this.target is cleared before the work below, any later call finds null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object is still referenced.
    target.mTvSeeInfo = null;
    target.mHomePageScrollView = null;
    target.mImageDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorProfTitle = null;
    target.mTvDoctorDept = null;
    target.mTvDoctorHospName = null;
    target.mTvServiceDoctorScore = null;
    target.mTvRecentDoctorAmount = null;
    target.mTvServiceDoctorEfficiency = null;
    target.mTvServiceDoctorWait = null;
    target.mDoctorTagFl = null;
    target.llServiceDoctorScore = null;
    target.mTvServiceDoctorDesc = null;
    target.mRcvDoctorService = null;
    target.mLinDoctorNoti = null;
    target.mTvNotiTitle = null;
    target.mIvDoctorBreakLine = null;
    target.mTvDoctorOutCall = null;
    target.mWvDoctorOutCall = null;
    target.mLinDoctorPraise = null;
    target.mDoctorPraiseRecycler = null;
    target.mLinNoDoctorPraise = null;
    target.mLinDoctorSay = null;
    target.mDoctorSayRecycler = null;
    target.mLinNoDoctorSay = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would keep the activity reachable from the views.
    seeInfoView.setOnClickListener(null);
    seeInfoView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    doctorInfoView.setOnClickListener(null);
    doctorInfoView = null;
  }
}
