/*
 * Binds five views of SelectCommonLanguageActivity's layout to its fields when constructed and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set when it runs. The view fields stay valid from
 * construction until the single allowed unbind call.
 */
package com.eldaza.futang.doctor.module.commonwords;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class SelectCommonLanguageActivity_ViewBinding implements Unbinder {
  private SelectCommonLanguageActivity target;

  public SelectCommonLanguageActivity_ViewBinding(SelectCommonLanguageActivity target) {
    // Looks the views up under the decor view, which covers the whole window, so a layout set with
    // setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommonLanguageActivity_ViewBinding(SelectCommonLanguageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view is not of the given
    // class. The quoted string names the field in that error.
    target.mCommonLanguageTitleView = Utils.findRequiredViewAsType(source, R.id.common_language_title_view, "field 'mCommonLanguageTitleView'", CommonTitleView.class);
    target.mImageClear = Utils.findRequiredViewAsType(source, R.id.image_common_Words_clear, "field 'mImageClear'", ImageView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.common_Words_, "field 'mTvCancel'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_common_Words_search, "field 'mEditSearch'", EditText.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.common_language_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    SelectCommonLanguageActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind fail fast instead
    // of clearing the fields twice.
    this.target = null;

    target.mCommonLanguageTitleView = null;
    target.mImageClear = null;
    target.mTvCancel = null;
    target.mEditSearch = null;
    target.mContentPtrrv = null;
  }
}
