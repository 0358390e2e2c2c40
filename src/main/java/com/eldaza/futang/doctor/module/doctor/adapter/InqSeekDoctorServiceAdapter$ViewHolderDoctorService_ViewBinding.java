/*
 * Fills the five view fields of a service tile holder from the tile's view, and clears them on
 * unbind. The constructor takes the tile's view as the lookup root. Each lookup is required, so a
 * layout missing any of these ids fails at bind time rather than leaving a null field. unbind
 * drops the holder reference first, so a repeated call throws instead of clearing twice.
 */
package com.eldaza.futang.doctor.module.doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class InqSeekDoctorServiceAdapter$ViewHolderDoctorService_ViewBinding implements Unbinder {
  private InqSeekDoctorServiceAdapter.ViewHolderDoctorService target;

  /**
   * The source is the holder's item view, and the quoted field names in the messages identify
   * which lookup failed.
   */
  public InqSeekDoctorServiceAdapter$ViewHolderDoctorService_ViewBinding(InqSeekDoctorServiceAdapter.ViewHolderDoctorService target,
      View source) {
    this.target = target;

    target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.image_doctor_service_zwt_left, "field 'imageViewLeft'", ImageView.class);
    target.mServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_doctor_content, "field 'mServiceContent'", TextView.class);
    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mServiceName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_service_bg, "field 'linearLayout'", LinearLayout.class);
    target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.image_doctor_service_zwt_right, "field 'imageViewRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    InqSeekDoctorServiceAdapter.ViewHolderDoctorService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLeft = null;
    target.mServiceContent = null;
    target.mServiceName = null;
    target.linearLayout = null;
    target.imageViewRight = null;
  }
}
