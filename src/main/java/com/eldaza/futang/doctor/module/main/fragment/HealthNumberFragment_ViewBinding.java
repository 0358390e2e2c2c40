/*
 * Copies views from an inflated layout into the fragment's fields and later clears them. The
 * constructor looks up each view by id and checks its type; unbind drops the target and sets every
 * field to null, and can run only once.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HealthNumberFragment_ViewBinding implements Unbinder {
  private HealthNumberFragment target;

  @UiThread
  public HealthNumberFragment_ViewBinding(HealthNumberFragment target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLinHealthTop = Utils.findRequiredViewAsType(source, R.id.lin_health_top, "field 'mLinHealthTop'", LinearLayout.class);
    target.mCivMineAvatar = Utils.findRequiredViewAsType(source, R.id.health_avatar_iv, "field 'mCivMineAvatar'", CircleImageView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_Fans, "field 'mTvFans'", TextView.class);
    target.mTvMyContent = Utils.findRequiredViewAsType(source, R.id.tv_My_content, "field 'mTvMyContent'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.health_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.health_viewpager, "field 'mViewPager'", ViewPager.class);
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthNumberFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once, as onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so code that can run later, such as
    // getHeaderSuccess, has to check them.
    target.mTvName = null;
    target.mAppBarLayout = null;
    target.mLinHealthTop = null;
    target.mCivMineAvatar = null;
    target.mTvFans = null;
    target.mTvMyContent = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.sendContent = null;
  }
}
