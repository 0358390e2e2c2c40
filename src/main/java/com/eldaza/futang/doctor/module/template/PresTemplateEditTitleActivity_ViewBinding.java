/*
 * ButterKnife binder for the title activity. The constructor looks up the three annotated views
 * and the confirm button under a source view and writes them into the activity's fields. It also
 * wires the confirm button to the activity's onClick through a debouncing listener. unbind clears
 * all of it and may run only once.
 */
package com.eldaza.futang.doctor.module.template;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PresTemplateEditTitleActivity_ViewBinding implements Unbinder {
  private PresTemplateEditTitleActivity target;

  private View tvConfirmView;

  public PresTemplateEditTitleActivity_ViewBinding(PresTemplateEditTitleActivity target) {
    // Uses the window's decor view as the source, so it must run after setContentView, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PresTemplateEditTitleActivity_ViewBinding(final PresTemplateEditTitleActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted description appears in
    // the error message.
    target.mTemplateListTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mTemplateListTitleView'", CommonTitleView.class);
    target.mEditPresTempName = Utils.findRequiredViewAsType(source, R.id.edit_pres_temp_name, "field 'mEditPresTempName'", EditText.class);
    target.mPresTempDisRecyclerView = Utils.findRequiredViewAsType(source, R.id.pres_temp_dis_recyclerView, "field 'mPresTempDisRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresTemplateEditTitleActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateListTitleView = null;
    target.mEditPresTempName = null;
    target.mPresTempDisRecyclerView = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
