/*
 * Connects the video selection screen's layout views to fields of VideoSelectActivity and later
 * releases them. The one-argument constructor takes the activity's window decor view and passes it
 * to the two-argument constructor. That constructor looks up seven views by resource id, checks
 * each against its expected class and stores it on the activity. unbind then nulls the same
 * fields. Binding must run after the activity's content view is set, because every lookup searches
 * the view tree, and unbind may run only once.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // The decor view is the root of the whole window, so every view placed by setContentView lies
    // beneath it and can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.video_select_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.video_select_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.mVideoSelectLabelLl = Utils.findRequiredViewAsType(source, R.id.video_select_label_ll, "field 'mVideoSelectLabelLl'", LinearLayout.class);
    target.mVideoSelectHsv = Utils.findRequiredViewAsType(source, R.id.video_select_hsv, "field 'mVideoSelectHsv'", HorizontalScrollView.class);
    target.mVideoSelectSendTv = Utils.findRequiredViewAsType(source, R.id.video_select_send_tv, "field 'mVideoSelectSendTv'", TextView.class);
    target.mVideoSelectSendLl = Utils.findRequiredViewAsType(source, R.id.video_select_send_ll, "field 'mVideoSelectSendLl'", LinearLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.video_select_content_rv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.mTitleView = null;
    target.mSearchView = null;
    target.mVideoSelectLabelLl = null;
    target.mVideoSelectHsv = null;
    target.mVideoSelectSendTv = null;
    target.mVideoSelectSendLl = null;
    target.mContentPtrrv = null;
  }
}
