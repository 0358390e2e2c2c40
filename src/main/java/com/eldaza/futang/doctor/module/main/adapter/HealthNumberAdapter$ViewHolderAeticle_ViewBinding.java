/*
 * Wires an article-row holder's view fields to the views of its inflated row and releases them
 * later. The constructor fills each field by id and required class from the row view. unbind
 * clears the same fields and may run only once after construction.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HealthNumberAdapter$ViewHolderAeticle_ViewBinding implements Unbinder {
  private HealthNumberAdapter.ViewHolderAeticle target;

  public HealthNumberAdapter$ViewHolderAeticle_ViewBinding(
      HealthNumberAdapter.ViewHolderAeticle target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with a view of the given class, or binding
    // fails; the quoted field name only labels that failure.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_Read, "field 'tvRead'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.imageAeticle = Utils.findRequiredViewAsType(source, R.id.image_Aeticle, "field 'imageAeticle'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_More, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthNumberAdapter.ViewHolderAeticle target = this.target;
    // The local copy plus the cleared field make a second unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.tvLikeNum = null;
    target.tvTop = null;
    target.tvRead = null;
    target.tvTitle = null;
    target.imageAeticle = null;
    target.tvMore = null;
  }
}
