/*
 * Binds four DynamicActivity fields to their views on construction and sets them all back to null
 * on unbind.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.utils.MyGridView;

/**
 * Dynamic Activity의 ViewBinding
 */
public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is absent or the view has a different type.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.dynamic_gridView, "field 'mGridView'", MyGridView.class);
    target.mEtDynamic = Utils.findRequiredViewAsType(source, R.id.et_dynamic, "field 'mEtDynamic'", EditText.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mGridView = null;
    target.mEtDynamic = null;
    target.tvNums = null;
  }
}
