/*
 * Binds the camera view in the activity's layout to the activity's mJCameraView field, and clears
 * it again on unbind. The one-argument constructor searches the window's decor view. Unbinding can
 * happen only once; a second call throws.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.cjt2325.cameralibrary.JCameraView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoActivity_ViewBinding(TakePhotoActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the layout has no cameraview id or that view is
    // not a JCameraView.
    target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.cameraview, "field 'mJCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    TakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCameraView = null;
  }
}
