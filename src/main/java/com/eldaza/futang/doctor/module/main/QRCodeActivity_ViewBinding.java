/*
 * Connects a QRCodeActivity to its layout. The constructor finds six views by id, stores them in
 * the activity's fields, and wires the tv_save_local view's click to onViewClicked. unbind undoes
 * both steps, and a second unbind throws.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

/**
 * Hand-written like the generated bindings beside it (no annotation processor runs): binds the
 * views of QRCodeActivity and its click methods, and clears them again on unbind.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private QRCodeActivity target;

  private View tvSaveLocalView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // The decor view is the window's root, so every view in the activity's layout sits below it.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_local, "method 'onViewClicked'");
    tvSaveLocalView = view;
    // The debouncing listener drops clicks that follow the first too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAvatarIv = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvPost = null;
    target.ivQrCode = null;
    target.scrollView = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    tvSaveLocalView.setOnClickListener(null);
    tvSaveLocalView = null;
  }
}
