/*
 * Binds four PatientFragment fields from its layout and sends clicks on seven views to the
 * fragment's single onClick, which tells them apart by view id. A missing id or a wrong view type
 * makes the constructor throw. Views with listeners are kept so that unbind can detach them.
 * unbind clears the fragment's fields and works once only.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PatientFragment_ViewBinding implements Unbinder {
  private PatientFragment target;

  /**
   * These references exist only so unbind can remove the listeners. lin_mzhz is also stored in the
   * fragment's mLinMzhz field.
   */
  private View linMzhzView;

  private View linZdgzView;

  private View tvManagerView;

  private View linZxhzView;

  private View linMassSfglView;

  private View ivInfoSearchView;

  private View relativeHistoryPatientView;

  public PatientFragment_ViewBinding(final PatientFragment target, View source) {
    this.target = target;

    View view;
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_RecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.mTvHistoryPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_history_patient_num, "field 'mTvHistoryPatientNum'", TextView.class);
    // lin_mzhz is both a field and a click target, so it is looked up once and then cast, and its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.lin_mzhz, "field 'mLinMzhz' and method 'onClick'");
    target.mLinMzhz = Utils.castView(view, R.id.lin_mzhz, "field 'mLinMzhz'", LinearLayout.class);
    linMzhzView = view;
    // All seven listeners call the same onClick. A new clickable id needs a case in the fragment's
    // switch, or clicks on it do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids bound for clicks only must still exist in the layout, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.lin_zdgz, "method 'onClick'");
    linZdgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onClick'");
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zxhz, "method 'onClick'");
    linZxhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mass_sfgl, "method 'onClick'");
    linMassSfglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_search, "method 'onClick'");
    ivInfoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_history_patient, "method 'onClick'");
    relativeHistoryPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a repeated unbind throws instead of touching references
    // that are already null.
    PatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupRecyclerView = null;
    target.tvGroupNum = null;
    target.mTvHistoryPatientNum = null;
    target.mLinMzhz = null;

    // Detaching each listener drops its reference to the fragment.
    linMzhzView.setOnClickListener(null);
    linMzhzView = null;
    linZdgzView.setOnClickListener(null);
    linZdgzView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    linZxhzView.setOnClickListener(null);
    linZxhzView = null;
    linMassSfglView.setOnClickListener(null);
    linMassSfglView = null;
    ivInfoSearchView.setOnClickListener(null);
    ivInfoSearchView = null;
    relativeHistoryPatientView.setOnClickListener(null);
    relativeHistoryPatientView = null;
  }
}
