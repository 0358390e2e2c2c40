/*
 * Looks up every view that EditNoticeActivity binds by id, assigns each to its matching field, and
 * nulls those fields again on unbind. ButterKnife.bind(activity) goes through the one-argument
 * constructor, which uses the window's decor view as the search root. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the field description ends up in that
 * message.
 */
package com.eldaza.futang.doctor.module.main.editnotice;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class EditNoticeActivity_ViewBinding implements Unbinder {
  private EditNoticeActivity target;

  public EditNoticeActivity_ViewBinding(EditNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNoticeActivity_ViewBinding(EditNoticeActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCommonTitleView'", CommonTitleView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.editNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'editNotice'", EditText.class);
    target.tvEditDate = Utils.findRequiredViewAsType(source, R.id.tv_edit_date, "field 'tvEditDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_notice_recy, "field 'mRecyclerView'", RecyclerView.class);
    target.alreadyNoticeRe = Utils.findRequiredViewAsType(source, R.id.already_notice_re, "field 'alreadyNoticeRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditNoticeActivity target = this.target;
    // target is nulled after the first unbind, so a repeated call fails loudly instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.tvNoticeContent = null;
    target.editNotice = null;
    target.tvEditDate = null;
    target.mRecyclerView = null;
    target.alreadyNoticeRe = null;
  }
}
