/*
 * Connects the four widget fields of NewHomeNotiAdapter.ViewHolder to views found by id in a
 * notification row, and clears them again on unbind. Each lookup checks the view's type and throws
 * when the id is absent, naming the field in the message. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class NewHomeNotiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHomeNotiAdapter.ViewHolder target;

  public NewHomeNotiAdapter$ViewHolder_ViewBinding(NewHomeNotiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'content'", TextView.class);
    // mineItemRightIv is bound here although the adapter only ever hides it, so the id must still
    // exist in the row layout.
    target.mineItemRightIv = Utils.findRequiredViewAsType(source, R.id.mine_item_right_iv, "field 'mineItemRightIv'", ImageView.class);
    target.mImageHotIcon = Utils.findRequiredViewAsType(source, R.id.image_hot_icon, "field 'mImageHotIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewHomeNotiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
    target.mineItemRightIv = null;
    target.mImageHotIcon = null;
  }
}
