/*
 * Connects SettingActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For clickable views it also installs a DebouncingOnClickListener that calls the matching handler
 * on the activity. unbind clears the fields and listeners and may succeed only once per instance.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared, so a second unbind throws.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View mSettingModifyPwdMivView;

  private View mSettingUpdateMivView;

  private View mLogoutBtnView;

  private View mSettingAccountMivView;

  private View mSettingSettlePwdMivView;

  private View settingSettleWithholdView;

  /**
   * The logout row has no field on the activity and is looked up only to attach its click handler.
   */
  private View mRelativeLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted description
    // names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.setting_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.version_num_tv, "field 'mVersionNumTv'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.setting_modify_pwd_miv, "field 'mSettingModifyPwdMiv' and method 'onMSettingModifyPwdMivClicked'");
    target.mSettingModifyPwdMiv = Utils.castView(view, R.id.setting_modify_pwd_miv, "field 'mSettingModifyPwdMiv'", MineItemView.class);
    mSettingModifyPwdMivView = view;
    // The debouncing listener ignores a click that comes in quick succession after another, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSettingModifyPwdMivClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update_miv, "field 'mSettingUpdateMiv' and method 'onMSettingUpdateMivClicked'");
    target.mSettingUpdateMiv = Utils.castView(view, R.id.setting_update_miv, "field 'mSettingUpdateMiv'", MineItemView.class);
    mSettingUpdateMivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSettingUpdateMivClicked();
      }
    });
    // button2 is routed to onViewClicked, which schedules the login screen and finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.button2, "field 'mLogoutBtn' and method 'onViewClicked'");
    target.mLogoutBtn = Utils.castView(view, R.id.button2, "field 'mLogoutBtn'", TextView.class);
    mLogoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_miv, "field 'mSettingAccountMiv' and method 'onMSettingAccountMivClicked'");
    target.mSettingAccountMiv = Utils.castView(view, R.id.setting_account_miv, "field 'mSettingAccountMiv'", MineItemView.class);
    mSettingAccountMivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSettingAccountMivClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_settle_pwd_miv, "field 'mSettingSettlePwdMiv' and method 'onMSettingSettlePwdMivClicked'");
    target.mSettingSettlePwdMiv = Utils.castView(view, R.id.setting_settle_pwd_miv, "field 'mSettingSettlePwdMiv'", MineItemView.class);
    mSettingSettlePwdMivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSettingSettlePwdMivClicked();
      }
    });
    target.mSettingPushMiv = Utils.findRequiredViewAsType(source, R.id.setting_push_miv, "field 'mSettingPushMiv'", MineItemView.class);
    target.mMineGuideUseMiv = Utils.findRequiredViewAsType(source, R.id.mine_guide_use_miv, "field 'mMineGuideUseMiv'", MineItemView.class);
    target.mMineServiceMiv = Utils.findRequiredViewAsType(source, R.id.mine_service_miv, "field 'mMineServiceMiv'", MineItemView.class);
    target.mMinePerivacyPolicyMiv = Utils.findRequiredViewAsType(source, R.id.mine_privacy_policy_miv, "field 'mMinePerivacyPolicyMiv'", MineItemView.class);
    target.tvSettingWhitholdStatus = Utils.findRequiredViewAsType(source, R.id.tv_setting_whithold_status, "field 'tvSettingWhitholdStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_settle_withhold, "field 'settingSettleWithhold' and method 'onMSettingWithholdClicked'");
    target.settingSettleWithhold = Utils.castView(view, R.id.setting_settle_withhold, "field 'settingSettleWithhold'", LinearLayout.class);
    settingSettleWithholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSettingWithholdClicked();
      }
    });
    // Bound only for its method, so no cast and no field assignment happen here.
    view = Utils.findRequiredView(source, R.id.Relative_logout, "method 'onLogoutClicked'");
    mRelativeLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second call, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mVersionNumTv = null;
    target.mSettingModifyPwdMiv = null;
    target.mSettingUpdateMiv = null;
    target.mLogoutBtn = null;
    target.mSettingAccountMiv = null;
    target.mSettingSettlePwdMiv = null;
    target.mSettingPushMiv = null;
    target.mMineGuideUseMiv = null;
    target.mMineServiceMiv = null;
    target.mMinePerivacyPolicyMiv = null;
    target.tvSettingWhitholdStatus = null;
    target.settingSettleWithhold = null;

    // Removes each listener so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    mSettingModifyPwdMivView.setOnClickListener(null);
    mSettingModifyPwdMivView = null;
    mSettingUpdateMivView.setOnClickListener(null);
    mSettingUpdateMivView = null;
    mLogoutBtnView.setOnClickListener(null);
    mLogoutBtnView = null;
    mSettingAccountMivView.setOnClickListener(null);
    mSettingAccountMivView = null;
    mSettingSettlePwdMivView.setOnClickListener(null);
    mSettingSettlePwdMivView = null;
    settingSettleWithholdView.setOnClickListener(null);
    settingSettleWithholdView = null;
    mRelativeLogoutView.setOnClickListener(null);
    mRelativeLogoutView = null;
  }
}
