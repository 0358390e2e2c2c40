/*
 * Connects each view field of the article row holder to its child view by id when constructed, and
 * clears those fields again in unbind. The constructor fills every field of the given holder from
 * the row view, and unbind sets every field back to null. Unbind may run only once per binding: a
 * second call throws, because the stored holder is already null.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HealthAeticleAdapter$ViewHolderAeticle_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled, so unbind can clear them; null afterwards marks
   * this binding as already cleared.
   */
  private HealthAeticleAdapter.ViewHolderAeticle target;

  @UiThread
  public HealthAeticleAdapter$ViewHolderAeticle_ViewBinding(
      HealthAeticleAdapter.ViewHolderAeticle target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row or the view has another type, so layout and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The publish status field is an ImageView despite its tv prefix, so the layout view with this
    // id must be an image.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_Publish, "field 'tvPublish'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_Read, "field 'tvRead'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.linReadAndLike = Utils.findRequiredViewAsType(source, R.id.lin_read_and_like, "field 'linReadAndLike'", LinearLayout.class);
    target.linAeticle = Utils.findRequiredViewAsType(source, R.id.lin_aeticle, "field 'linAeticle'", LinearLayout.class);
    target.linAeticleExplain = Utils.findRequiredViewAsType(source, R.id.lin_aeticle_explain, "field 'linAeticleExplain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAeticleAdapter.ViewHolderAeticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped before its fields are cleared, so any later unbind call hits
    // the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvPublish = null;
    target.tvRead = null;
    target.tvLikeNum = null;
    target.linReadAndLike = null;
    target.linAeticle = null;
    target.linAeticleExplain = null;
  }
}
