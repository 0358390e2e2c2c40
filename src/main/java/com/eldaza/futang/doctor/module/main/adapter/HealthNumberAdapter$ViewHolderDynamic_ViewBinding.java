/*
 * Wires the holder used for text, image-text and full-picture rows to the views of its layout, and
 * releases them later. The constructor resolves eight fields by id and class from the row view.
 * unbind nulls those same eight fields, after which target is null and any further unbind fails.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.utils.NineGridTestLayout;

public class HealthNumberAdapter$ViewHolderDynamic_ViewBinding implements Unbinder {
  private HealthNumberAdapter.ViewHolderDynamic target;

  public HealthNumberAdapter$ViewHolderDynamic_ViewBinding(
      HealthNumberAdapter.ViewHolderDynamic target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The picture grid is looked up as its own layout class, so the view behind this id must be
    // that class or a subclass for binding to succeed.
    target.mNineGridlayout = Utils.findRequiredViewAsType(source, R.id.iv_ngrid_layout, "field 'mNineGridlayout'", NineGridTestLayout.class);
    target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.expandOrFold = Utils.findRequiredViewAsType(source, R.id.desc_op_tv, "field 'expandOrFold'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_More, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthNumberAdapter.ViewHolderDynamic target = this.target;
    // A second unbind finds target already cleared and throws rather than repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mNineGridlayout = null;
    target.mImageOne = null;
    target.tvContent = null;
    target.expandOrFold = null;
    target.tvLikeNum = null;
    target.tvTop = null;
    target.tvMore = null;
  }
}
