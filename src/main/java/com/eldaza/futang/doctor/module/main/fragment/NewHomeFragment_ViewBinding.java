/*
 * Binds views from a NewHomeFragment layout into that fragment's fields and sends clicks on five
 * of those views to its onViewClicked method, which tells them apart by the clicked view. The
 * constructor looks up every id in the source view. ButterKnife's Utils throws if an id is missing
 * or a view has the wrong type, so binding fails at once instead of leaving a null field. The
 * clickable views are also kept in this object so unbind can detach their listeners. unbind clears
 * the fragment's fields and this object's references, and it can succeed only once.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * These fields hold the views that received click listeners, so unbind can remove those
   * listeners later. They are separate from the fragment's fields because iv_info_code,
   * iv_info_search and lin_praise are bound for clicks only and have no field in the fragment.
   */
  private View tvDoctorInfoView;

  private View ivPhoneView;

  private View ivInfoCodeView;

  private View ivInfoSearchView;

  private View linPraiseView;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // This is a scratch variable, reused for each view that needs both a lookup and a listener.
    View view;
    target.mRbInquiry = Utils.findRequiredViewAsType(source, R.id.rb_inquiry, "field 'mRbInquiry'", RadioButton.class);
    target.mRbFunction = Utils.findRequiredViewAsType(source, R.id.rb_function, "field 'mRbFunction'", RadioButton.class);
    target.mRbNoti = Utils.findRequiredViewAsType(source, R.id.rb_noti, "field 'mRbNoti'", RadioButton.class);
    target.mNotiNum = Utils.findRequiredView(source, R.id.noti_num, "field 'mNotiNum'");
    target.mFunctionNumView = Utils.findRequiredView(source, R.id.function_num_view, "field 'mFunctionNumView'");
    target.mViewNewHome = Utils.findRequiredView(source, R.id.view_new_home, "field 'mViewNewHome'");
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate, "field 'mTvFavorableRate'", TextView.class);
    target.mTvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'mTvPatientTime'", TextView.class);
    target.mTvPatientRate = Utils.findRequiredViewAsType(source, R.id.tv_patient_rate, "field 'mTvPatientRate'", TextView.class);
    // The description string names both the field and the method, so a missing-view error says
    // what depended on this id.
    view = Utils.findRequiredView(source, R.id.tv_doctor_info, "field 'mTvDoctorInfo' and method 'onViewClicked'");
    target.mTvDoctorInfo = Utils.castView(view, R.id.tv_doctor_info, "field 'mTvDoctorInfo'", TextView.class);
    tvDoctorInfoView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before the first one has been
    // handled, so onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", CircleImageView.class);
    target.mNewHomeTabs = Utils.findRequiredViewAsType(source, R.id.new_home_tabs, "field 'mNewHomeTabs'", RadioGroup.class);
    target.mNewHomeVp = Utils.findRequiredViewAsType(source, R.id.new_home_vp, "field 'mNewHomeVp'", ViewPager.class);
    // This view only forwards clicks. Nothing is stored in the fragment, so the local field is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_info_code, "method 'onViewClicked'");
    ivInfoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_search, "method 'onViewClicked'");
    ivInfoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_praise, "method 'onViewClicked'");
    linPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the work begins. A second
    // unbind therefore hits the null check and throws instead of running again on stale
    // references.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbInquiry = null;
    target.mRbFunction = null;
    target.mRbNoti = null;
    target.mNotiNum = null;
    target.mFunctionNumView = null;
    target.mViewNewHome = null;
    target.mTvDoctorName = null;
    target.mTvFavorableRate = null;
    target.mTvPatientTime = null;
    target.mTvPatientRate = null;
    target.mTvDoctorInfo = null;
    target.mIvPhone = null;
    target.mineAvatarIv = null;
    target.mNewHomeTabs = null;
    target.mNewHomeVp = null;

    // Removing each listener releases the anonymous listener's hold on the fragment, so the views
    // no longer keep the old fragment reachable.
    tvDoctorInfoView.setOnClickListener(null);
    tvDoctorInfoView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivInfoCodeView.setOnClickListener(null);
    ivInfoCodeView = null;
    ivInfoSearchView.setOnClickListener(null);
    ivInfoSearchView = null;
    linPraiseView.setOnClickListener(null);
    linPraiseView = null;
  }
}
