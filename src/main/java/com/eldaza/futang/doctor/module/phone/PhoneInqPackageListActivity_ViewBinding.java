/*
 * Sets the package RecyclerView field and routes clicks on the create button to onViewClicked.
 * unbind nulls the field and removes the listener through the view kept here. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

/**
 * Binds PhoneInqPackageListActivity's annotated views and click handlers by id, as ButterKnife's generated bindings do.
 */
public class PhoneInqPackageListActivity_ViewBinding implements Unbinder {
  private PhoneInqPackageListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view_create_package;

  public PhoneInqPackageListActivity_ViewBinding(PhoneInqPackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneInqPackageListActivity_ViewBinding(final PhoneInqPackageListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewPhonePackage = Utils.findRequiredViewAsType(source, R.id.recyclerView_phone_package, "field 'mRecyclerViewPhonePackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_package, "method 'onViewClicked'");
    view_create_package = view;
    // ButterKnife's debouncing listener ignores a second click in the same main-thread pass, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneInqPackageListActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPhonePackage = null;

    view_create_package.setOnClickListener(null);
    view_create_package = null;
  }
}
