/*
 * Looks up the selected-marker image, cover image and name text of a video item view and assigns
 * them to the holder, throwing if any required view is missing or of the wrong type. Unbind nulls
 * all three.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class VideoSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoSelectAdapter.ViewHolder target;

  public VideoSelectAdapter$ViewHolder_ViewBinding(VideoSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVideoItemSelectedIv = Utils.findRequiredViewAsType(source, R.id.video_item_selected_iv, "field 'mVideoItemSelectedIv'", ImageView.class);
    target.mVideoItemPicIv = Utils.findRequiredViewAsType(source, R.id.video_item_pic_iv, "field 'mVideoItemPicIv'", ImageView.class);
    target.mVideoItemNameTv = Utils.findRequiredViewAsType(source, R.id.video_item_name_tv, "field 'mVideoItemNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.mVideoItemSelectedIv = null;
    target.mVideoItemPicIv = null;
    target.mVideoItemNameTv = null;
  }
}
