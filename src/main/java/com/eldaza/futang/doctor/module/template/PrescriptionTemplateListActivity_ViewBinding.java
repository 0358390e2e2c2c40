/*
 * Binds the prescription-template list screen's views and click handlers from a view hierarchy,
 * and releases them in unbind. The constructor looks up four required views and assigns them
 * straight into the activity's fields. It also finds two clickable views, keeps references to them
 * and routes both clicks to the activity's single onClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.eldaza.futang.doctor.module.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PrescriptionTemplateListActivity_ViewBinding implements Unbinder {
  private PrescriptionTemplateListActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for
   * newAddPresTempView.
   */
  private View createPresTempView;

  private View newAddPresTempView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the required lookups fail.
   */
  public PrescriptionTemplateListActivity_ViewBinding(PrescriptionTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionTemplateListActivity_ViewBinding(final PrescriptionTemplateListActivity target,
      View source) {
    this.target = target;

    target.mTemplateListTitleView = Utils.findRequiredViewAsType(source, R.id.template_list_title_view, "field 'mTemplateListTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.mRelativeHaveData = Utils.findRequiredViewAsType(source, R.id.relative_have_data, "field 'mRelativeHaveData'", RelativeLayout.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_pres_temp, "method 'onClick'");
    createPresTempView = view;
    // Both clickable views share target.onClick, so the activity has to tell them apart by the
    // clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_add_pres_temp, "method 'onClick'");
    newAddPresTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionTemplateListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // re-running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateListTitleView = null;
    target.mContentPtrrv = null;
    target.mRelativeHaveData = null;
    target.mLinNoData = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    createPresTempView.setOnClickListener(null);
    createPresTempView = null;
    newAddPresTempView.setOnClickListener(null);
    newAddPresTempView = null;
  }
}
