/*
 * Finds the title bar, the two notification text views and the phone-inquiry button of
 * HomeNotiInfoActivity by id. unbind nulls them again.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class HomeNotiInfoActivity_ViewBinding implements Unbinder {
  private HomeNotiInfoActivity target;

  public HomeNotiInfoActivity_ViewBinding(HomeNotiInfoActivity target) {
    // Lookups start from the window's decor view, which spans the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeNotiInfoActivity_ViewBinding(HomeNotiInfoActivity target, View source) {
    this.target = target;

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.tvTitleNoti = Utils.findRequiredViewAsType(source, R.id.tv_title_noti, "field 'tvTitleNoti'", TextView.class);
    target.tvContentNoti = Utils.findRequiredViewAsType(source, R.id.tv_content_noti, "field 'tvContentNoti'", TextView.class);
    target.tvGoPhoneInq = Utils.findRequiredViewAsType(source, R.id.tv_go_phone_inq, "field 'tvGoPhoneInq'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNotiInfoActivity target = this.target;
    // unbind can run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.tvTitleNoti = null;
    target.tvContentNoti = null;
    target.tvGoPhoneInq = null;
  }
}
