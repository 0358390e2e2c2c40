/*
 * Connects RemoteOrderEndInfoActivity's nine view fields to its layout. The constructor finds each
 * one by id in the source view, checking its type, and unbind clears them again. No click
 * listeners are set, since the activity declares no click handler. unbind may be called only once.
 */
package com.eldaza.futang.doctor.module.remote;

import android.view.View;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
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

/** Finds the views RemoteOrderEndInfoActivity binds by id and wires its clicks, as ButterKnife generates it. */
public class RemoteOrderEndInfoActivity_ViewBinding implements Unbinder {
  private RemoteOrderEndInfoActivity target;

  public RemoteOrderEndInfoActivity_ViewBinding(RemoteOrderEndInfoActivity target) {
    // Searches from the window's decor view, which holds the whole content layout that the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteOrderEndInfoActivity_ViewBinding(final RemoteOrderEndInfoActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.mTitleCtv = Utils.findRequiredViewAsType(source, R.id.remote_end_title_view, "field 'mTitleCtv'", CommonTitleView.class);
    target.mDoctorAvatarIv = Utils.findRequiredViewAsType(source, R.id.remote_end_doctor_avatar_iv, "field 'mDoctorAvatarIv'", CircleImageView.class);
    target.mDoctorNameTv = Utils.findRequiredViewAsType(source, R.id.remote_end_doctor_name_tv, "field 'mDoctorNameTv'", TextView.class);
    target.mDoctorHospTv = Utils.findRequiredViewAsType(source, R.id.remote_end_doctor_hosp_tv, "field 'mDoctorHospTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.remote_end_status_tv, "field 'mStatusTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.remote_end_time_tv, "field 'mTimeTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.remote_end_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.remote_end_reason_tv, "field 'mReasonTv'", TextView.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.remote_end_message_rv, "field 'mMessageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteOrderEndInfoActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields.
    this.target = null;
    target.mTitleCtv = null;
    target.mDoctorAvatarIv = null;
    target.mDoctorNameTv = null;
    target.mDoctorHospTv = null;
    target.mStatusTv = null;
    target.mTimeTv = null;
    target.mAmountTv = null;
    target.mReasonTv = null;
    target.mMessageRv = null;
  }
}
