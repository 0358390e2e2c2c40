/*
 * Looks up the empty-list layout, the SmartRefreshLayout and the RecyclerView in the fragment's
 * inflated view and stores them in the fragment's fields. On unbind it clears those fields again.
 * The constructor needs a source view that already contains all three ids, and unbind may run only
 * once.
 */
package com.eldaza.futang.doctor.module.remote.fragment;

import android.view.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.remote.adapter.RemoterOrderApplyAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderListPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderListPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Finds the views RemoteApplyFragment binds by id and wires its clicks, as ButterKnife generates it. */
public class RemoteApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; null afterwards marks this binding as
   * spent.
   */
  private RemoteApplyFragment target;

  public RemoteApplyFragment_ViewBinding(final RemoteApplyFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // exception message names the field, so a layout missing any of these ids fails here.
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteApplyFragment target = this.target;
    // A second unbind throws rather than doing nothing, so double unbinding shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding stops
    // referring to the fragment even though the fragment object lives on.
    this.target = null;
    target.llOrderListNone = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
  }
}
