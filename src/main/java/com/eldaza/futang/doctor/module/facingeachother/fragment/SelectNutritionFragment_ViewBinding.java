/*
 * Binds a SelectNutritionFragment's recycler view and add-nutrition row from its inflated view,
 * and routes taps on that row to the fragment's onViewClicked. unbind undoes both. The constructor
 * needs a view that already holds both ids. unbind may run only once, and a second call throws.
 */
package com.eldaza.futang.doctor.module.facingeachother.fragment;

import android.view.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.facingeachother.adapter.SelectNutritionAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.facingeachother.event.SelectListSizeEvent;
import com.eldaza.futang.doctor.module.facingeachother.persenter.ASelectFragmentTypePresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.SelectFragmentTypePresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.ISelectFragmentTypeView;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Finds the views SelectNutritionFragment binds by id and wires its clicks, as ButterKnife generates it. */
public class SelectNutritionFragment_ViewBinding implements Unbinder {
  private SelectNutritionFragment target;
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewlinaddnutrition;

  public SelectNutritionFragment_ViewBinding(final SelectNutritionFragment target, View source) {
    this.target = target;
    View view;
    // Throws if the id is missing or the view is not a RecyclerView, so a layout mismatch fails at
    // bind time instead of later.
    target.mSelectNutritionRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_nutrition_recyclerView, "field 'mSelectNutritionRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_add_nutrition, "method 'onViewClicked'");
    viewlinaddnutrition = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectNutritionFragment target = this.target;
    // Makes a repeated unbind fail loudly instead of quietly clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the fragment.
    this.target = null;
    target.mSelectNutritionRecyclerView = null;
    // Removing the listener drops its reference to the fragment, so a late tap cannot call back
    // into an unbound fragment.
    viewlinaddnutrition.setOnClickListener(null);
    viewlinaddnutrition = null;
  }
}
