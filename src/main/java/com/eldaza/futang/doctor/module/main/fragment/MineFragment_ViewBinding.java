/*
 * Connects MineFragment's view fields to views in the inflated layout and sends taps on eleven
 * views to the fragment's onViewClicked handlers. The constructor looks up each view by id and
 * stores it in a fragment field. Clickable views are also kept in this class's own fields, so that
 * unbind can remove their listeners after the fragment fields are gone. unbind may run only once:
 * it sets every bound fragment field to null, then detaches and forgets each stored clickable
 * view.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.utils.ObservableScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private MineFragment target;

  /**
   * Each of these holds a clicked view independently of the fragment's fields. The last three have
   * no matching fragment field at all, so this class holds the only reference through which their
   * listeners can be removed.
   */
  private View twzxSettingView;
  private View phoneSettingView;
  private View spzxSettingView;
  private View hzbdSettingView;
  private View remoteSettingView;
  private View continuePrescriptionSettingView;
  private View relativeEditNoticeView;
  private View qrCodeView;
  private View prescriptionHistoryView;
  private View schedulingSettingView;
  private View recipelTemplateView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted description names the field in the error message.
    target.mMineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mMineAvatarIv'", CircleImageView.class);
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mMineNameTv'", TextView.class);
    target.mNewHomeRecy = Utils.findRequiredViewAsType(source, R.id.new_home_recy, "field 'mNewHomeRecy'", RecyclerView.class);
    target.mLinWeek = Utils.findRequiredViewAsType(source, R.id.lin_week, "field 'mLinWeek'", LinearLayout.class);
    target.mHomeYearTv = Utils.findRequiredViewAsType(source, R.id.home_year_tv, "field 'mHomeYearTv'", TextView.class);
    target.mHomeMonthTv = Utils.findRequiredViewAsType(source, R.id.home_month_tv, "field 'mHomeMonthTv'", TextView.class);
    target.mMyServiceToggleButton = Utils.findRequiredViewAsType(source, R.id.my_service_ToggleButton, "field 'mMyServiceToggleButton'", ToggleButton.class);
    // Clickable fields take two steps, findRequiredView and then castView, so the same View object
    // is stored in the fragment, kept here and given a listener.
    View viewX = Utils.findRequiredView(source, R.id.mine_twzx_setting_miv, "field 'mTwzxSetting' and method 'onViewClicked'");
    target.mTwzxSetting = Utils.castView(viewX, R.id.mine_twzx_setting_miv, "field 'mTwzxSetting'", MineItemView.class);
    twzxSettingView = viewX;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. The handler passes the tapped view to onViewClicked so the fragment receives which
    // item was pressed.
    viewX.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewX1 = Utils.findRequiredView(source, R.id.mine_phone_setting_miv, "field 'mPhoneSetting' and method 'onViewClicked'");
    target.mPhoneSetting = Utils.castView(viewX1, R.id.mine_phone_setting_miv, "field 'mPhoneSetting'", MineItemView.class);
    phoneSettingView = viewX1;
    viewX1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewX2 = Utils.findRequiredView(source, R.id.mine_spzx_setting_miv, "field 'mSpzxSetting' and method 'onViewClicked'");
    target.mSpzxSetting = Utils.castView(viewX2, R.id.mine_spzx_setting_miv, "field 'mSpzxSetting'", MineItemView.class);
    spzxSettingView = viewX2;
    viewX2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewX3 = Utils.findRequiredView(source, R.id.mine_hzbd_setting_miv, "field 'mHzbdSetting' and method 'onViewClicked'");
    target.mHzbdSetting = Utils.castView(viewX3, R.id.mine_hzbd_setting_miv, "field 'mHzbdSetting'", MineItemView.class);
    hzbdSettingView = viewX3;
    viewX3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewX4 = Utils.findRequiredView(source, R.id.mine_remote_setting_miv, "field 'mRemoteSetting' and method 'onViewClicked'");
    target.mRemoteSetting = Utils.castView(viewX4, R.id.mine_remote_setting_miv, "field 'mRemoteSetting'", MineItemView.class);
    remoteSettingView = viewX4;
    viewX4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewX5 = Utils.findRequiredView(source, R.id.mine_continue_prescription_setting_miv, "field 'mineContinuePrescriptionSetting' and method 'onViewClicked'");
    target.mineContinuePrescriptionSetting = Utils.castView(viewX5, R.id.mine_continue_prescription_setting_miv, "field 'mineContinuePrescriptionSetting'", MineItemView.class);
    continuePrescriptionSettingView = viewX5;
    viewX5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both scheduling lists are bound without any click handling.
    target.mSchedulingRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.scheduling_recy_data, "field 'mSchedulingRecyclerViewData'", RecyclerView.class);
    target.mSchedulingRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.scheduling_recy_content, "field 'mSchedulingRecyclerViewContent'", RecyclerView.class);
    View viewX6 = Utils.findRequiredView(source, R.id.relative_edit_notice, "field 'mRelativeEdit_Notice' and method 'onViewClicked'");
    target.mRelativeEdit_Notice = Utils.castView(viewX6, R.id.relative_edit_notice, "field 'mRelativeEdit_Notice'", MineItemView.class);
    relativeEditNoticeView = viewX6;
    viewX6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four items and the settings ImageView get fields only; this class attaches no listener
    // to them.
    target.mMineInfoMaintain = Utils.findRequiredViewAsType(source, R.id.mine_info_Maintain, "field 'mMineInfoMaintain'", MineItemView.class);
    target.mMineVisitInformation = Utils.findRequiredViewAsType(source, R.id.mine_visit_information, "field 'mMineVisitInformation'", MineItemView.class);
    target.mMinePayMiv = Utils.findRequiredViewAsType(source, R.id.mine_pay_miv, "field 'mMinePayMiv'", MineItemView.class);
    target.mMinePayIntegral = Utils.findRequiredViewAsType(source, R.id.mine_pay_integral, "field 'mMinePayIntegral'", MineItemView.class);
    target.mMineSettingMiv = Utils.findRequiredViewAsType(source, R.id.mine_setting_miv, "field 'mMineSettingMiv'", ImageView.class);
    // The QR code view is bound like the others but is treated differently when clicked.
    View viewX7 = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(viewX7, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    qrCodeView = viewX7;
    viewX7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, so the fragment is not given the tapped
        // view here.
        target.onViewClicked();
      }
    });
    target.mMineScrollView = Utils.findRequiredViewAsType(source, R.id.mine_scrollView, "field 'mMineScrollView'", ObservableScrollView.class);
    // viewX is reused. Its earlier value was already saved in twzxSettingView, so reassigning it
    // loses nothing. These last three views are bound for clicks only and have no fragment field.
    viewX = Utils.findRequiredView(source, R.id.relative_prescription_history, "method 'onViewClicked'");
    prescriptionHistoryView = viewX;
    viewX.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern: the lookup description names only the method, because there is no field to
    // report.
    viewX = Utils.findRequiredView(source, R.id.mine_scheduling_setting_miv, "method 'onViewClicked'");
    schedulingSettingView = viewX;
    viewX.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; unbind relies on recipelTemplateView being set here.
    viewX = Utils.findRequiredView(source, R.id.mine_recipel_template, "method 'onViewClicked'");
    recipelTemplateView = viewX;
    viewX.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise find every stored view already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this block the fragment's view fields are null, so any fragment code that runs later
    // must allow for null views.
    target.mMineAvatarIv = null;
    target.mMineNameTv = null;
    target.mNewHomeRecy = null;
    target.mLinWeek = null;
    target.mHomeYearTv = null;
    target.mHomeMonthTv = null;
    target.mMyServiceToggleButton = null;
    target.mTwzxSetting = null;
    target.mPhoneSetting = null;
    target.mSpzxSetting = null;
    target.mHzbdSetting = null;
    target.mRemoteSetting = null;
    target.mineContinuePrescriptionSetting = null;
    target.mSchedulingRecyclerViewData = null;
    target.mSchedulingRecyclerViewContent = null;
    target.mRelativeEdit_Notice = null;
    target.mMineInfoMaintain = null;
    target.mMineVisitInformation = null;
    target.mMinePayMiv = null;
    target.mMinePayIntegral = null;
    target.mMineSettingMiv = null;
    target.ivQrCode = null;
    target.mMineScrollView = null;

    // Listeners are removed through the references kept in this class, not the fragment fields
    // cleared above, so the order of the two blocks does not matter. Each reference is then
    // dropped so this object keeps no view alive.
    twzxSettingView.setOnClickListener(null);
    twzxSettingView = null;
    phoneSettingView.setOnClickListener(null);
    phoneSettingView = null;
    spzxSettingView.setOnClickListener(null);
    spzxSettingView = null;
    hzbdSettingView.setOnClickListener(null);
    hzbdSettingView = null;
    remoteSettingView.setOnClickListener(null);
    remoteSettingView = null;
    continuePrescriptionSettingView.setOnClickListener(null);
    continuePrescriptionSettingView = null;
    relativeEditNoticeView.setOnClickListener(null);
    relativeEditNoticeView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    prescriptionHistoryView.setOnClickListener(null);
    prescriptionHistoryView = null;
    schedulingSettingView.setOnClickListener(null);
    schedulingSettingView = null;
    recipelTemplateView.setOnClickListener(null);
    recipelTemplateView = null;
  }
}
