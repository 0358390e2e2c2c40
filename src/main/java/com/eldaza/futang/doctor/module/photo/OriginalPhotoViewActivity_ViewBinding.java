/*
 * Connects OriginalPhotoViewActivity to its layout by looking up the title view and the pager by
 * id in a source view and assigning them to the activity's fields. The one-argument constructor
 * uses the window's decor view as the source. unbind nulls those fields and drops the activity,
 * and a second unbind throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.photo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.photoview.PhotoViewPager;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class OriginalPhotoViewActivity_ViewBinding implements Unbinder {
  private OriginalPhotoViewActivity target;

  @UiThread
  public OriginalPhotoViewActivity_ViewBinding(OriginalPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalPhotoViewActivity_ViewBinding(OriginalPhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.survey_title_view, "field 'commonTitleView'", CommonTitleView.class);
    target.mBchViewPager = Utils.findRequiredViewAsType(source, R.id.bch_view_pager, "field 'mBchViewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    OriginalPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.mBchViewPager = null;
  }
}
