/*
 * Connects RemoteOrderApplyInfoActivity's fields and clicks to its layout. The constructor looks
 * up each bound view by id in the source view and assigns it to the activity's field. It then
 * gives the four action views one kind of listener, which calls onViewClicked; that method tells
 * the views apart by id. The four click views are kept so unbind can remove their listeners.
 * unbind then clears every field, and it may be called only once.
 */
package com.eldaza.futang.doctor.module.remote;

import android.view.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.remote.adapter.RemoteOrderInfoMessageListAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderInfoPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderInfoPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderInfoView;
import com.eldaza.futang.doctor.utils.GlideUtils;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Finds the views RemoteOrderApplyInfoActivity binds by id and wires its clicks, as ButterKnife generates it. */
public class RemoteOrderApplyInfoActivity_ViewBinding implements Unbinder {
  private RemoteOrderApplyInfoActivity target;
  /**
   * Kept only so unbind can detach this view's listener; the next three fields do the same for
   * refuse, delay and send.
   */
  private View viewremoteapplyaccepttv;
  private View viewremoteapplyrefusetv;
  private View viewremoteapplydelaytv;
  private View viewremoteapplysendtv;

  public RemoteOrderApplyInfoActivity_ViewBinding(RemoteOrderApplyInfoActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteOrderApplyInfoActivity_ViewBinding(final RemoteOrderApplyInfoActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.remote_apply_title_view, "field 'mTitleCtv'", CommonTitleView.class);
    target.mDoctorAvatarIv = Utils.findRequiredViewAsType(source, R.id.remote_apply_doctor_avatar_iv, "field 'mDoctorAvatarIv'", CircleImageView.class);
    target.mDoctorNameTv = Utils.findRequiredViewAsType(source, R.id.remote_apply_doctor_name_tv, "field 'mDoctorNameTv'", TextView.class);
    target.mDoctorHospTv = Utils.findRequiredViewAsType(source, R.id.remote_apply_doctor_hosp_tv, "field 'mDoctorHospTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.remote_apply_status_tv, "field 'mStatusTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.remote_apply_time_tv, "field 'mTimeTv'", TextView.class);
    target.mAdditionalTv = Utils.findRequiredViewAsType(source, R.id.remote_apply_additional_tv, "field 'mAdditionalTv'", TextView.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.remote_apply_message_rv, "field 'mMessageRv'", RecyclerView.class);
    target.mMessageEt = Utils.findRequiredViewAsType(source, R.id.remote_apply_message_et, "field 'mMessageEt'", EditText.class);
    // Click views are found without a type check, since only setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.remote_apply_accept_tv, "method 'onViewClicked'");
    viewremoteapplyaccepttv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_apply_refuse_tv, "method 'onViewClicked'");
    viewremoteapplyrefusetv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_apply_delay_tv, "method 'onViewClicked'");
    viewremoteapplydelaytv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_apply_send_tv, "method 'onViewClicked'");
    viewremoteapplysendtv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteOrderApplyInfoActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any repeat call.
    this.target = null;
    target.mTitleCtv = null;
    target.mDoctorAvatarIv = null;
    target.mDoctorNameTv = null;
    target.mDoctorHospTv = null;
    target.mStatusTv = null;
    target.mTimeTv = null;
    target.mAdditionalTv = null;
    target.mMessageRv = null;
    target.mMessageEt = null;
    // Listeners are removed before the stored views are dropped, so those views stop calling into
    // the activity.
    viewremoteapplyaccepttv.setOnClickListener(null);
    viewremoteapplyaccepttv = null;
    viewremoteapplyrefusetv.setOnClickListener(null);
    viewremoteapplyrefusetv = null;
    viewremoteapplydelaytv.setOnClickListener(null);
    viewremoteapplydelaytv = null;
    viewremoteapplysendtv.setOnClickListener(null);
    viewremoteapplysendtv = null;
  }
}
