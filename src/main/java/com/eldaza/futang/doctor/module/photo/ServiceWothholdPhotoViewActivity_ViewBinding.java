/*
 * Binds the two views that ServiceWothholdPhotoViewActivity uses and releases them again. The
 * one-argument constructor searches the window's decor view. Each lookup is required and checked
 * against the expected view type. unbind nulls both fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.photoview.PhotoViewPager;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ServiceWothholdPhotoViewActivity_ViewBinding implements Unbinder {
    private ServiceWothholdPhotoViewActivity target;

    public ServiceWothholdPhotoViewActivity_ViewBinding(ServiceWothholdPhotoViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceWothholdPhotoViewActivity_ViewBinding(ServiceWothholdPhotoViewActivity target, View source) {
        this.target = target;

        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.survey_title_view, "field 'commonTitleView'", CommonTitleView.class);
        target.mBchViewPager = Utils.findRequiredViewAsType(source, R.id.bch_view_pager, "field 'mBchViewPager'", PhotoViewPager.class);
    }

    @Override
    public void unbind() {
        ServiceWothholdPhotoViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleView = null;
        target.mBchViewPager = null;
    }
}
