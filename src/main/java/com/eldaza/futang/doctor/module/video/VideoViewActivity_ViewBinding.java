/*
 * ButterKnife view binding for VideoViewActivity: the constructor fills its videoView field from
 * the R.id.player view under the given root, or under the window's decor view by default, and
 * throws if that view is missing or is not a VideoView. unbind nulls the field and the target, so
 * a second call throws.
 */
package com.eldaza.futang.doctor.module.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoViewActivity_ViewBinding implements Unbinder {
  private VideoViewActivity target;

  public VideoViewActivity_ViewBinding(VideoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
