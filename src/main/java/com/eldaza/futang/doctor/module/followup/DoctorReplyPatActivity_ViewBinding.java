/*
 * Assigns the activity's annotated view fields from views found by id under a root view, and
 * routes clicks on three views to onViewClicked. unbind nulls those fields and detaches the
 * listeners; it may run only once.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class DoctorReplyPatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private DoctorReplyPatActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View audioImageDeleteView;
  private View tvDoctorReplySendView;
  private View linStartAudioPlayView;

  public DoctorReplyPatActivity_ViewBinding(DoctorReplyPatActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorReplyPatActivity_ViewBinding(final DoctorReplyPatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has the wrong type, naming the field
    // in the message.
    target.editDoctorReplyContent = Utils.findRequiredViewAsType(source, R.id.edit_doctor_reply_content, "field 'editDoctorReplyContent'", EditText.class);
    target.tvDoctorReplyContentLength = Utils.findRequiredViewAsType(source, R.id.tv_doctor_reply_content_length, "field 'tvDoctorReplyContentLength'", TextView.class);
    target.linHoldToDoctorReply = Utils.findRequiredViewAsType(source, R.id.lin_hold_to_doctor_reply, "field 'linHoldToDoctorReply'", LinearLayout.class);
    target.linHaveAudio = Utils.findRequiredViewAsType(source, R.id.lin_have_audio, "field 'linHaveAudio'", LinearLayout.class);
    target.imagePlaying = Utils.findRequiredViewAsType(source, R.id.image_Playing, "field 'imagePlaying'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.audioProgressBar = Utils.findRequiredViewAsType(source, R.id.audio_ProgressBar, "field 'audioProgressBar'", ProgressBar.class);
    target.audioRefresh = Utils.findRequiredViewAsType(source, R.id.audio_refresh, "field 'audioRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_image_delete, "field 'audioImageDelete' and method 'onViewClicked'");
    target.audioImageDelete = Utils.castView(view, R.id.audio_image_delete, "field 'audioImageDelete'", ImageView.class);
    audioImageDeleteView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linUploadError = Utils.findRequiredViewAsType(source, R.id.lin_upload_error, "field 'linUploadError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_reply_send, "field 'tvDoctorReplySend' and method 'onViewClicked'");
    target.tvDoctorReplySend = Utils.castView(view, R.id.tv_doctor_reply_send, "field 'tvDoctorReplySend'", TextView.class);
    tvDoctorReplySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play area has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.lin_start_audio_play, "method 'onViewClicked'");
    linStartAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorReplyPatActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what make the activity's upload callbacks find a null progress bar and
    // return.
    target.editDoctorReplyContent = null;
    target.tvDoctorReplyContentLength = null;
    target.linHoldToDoctorReply = null;
    target.linHaveAudio = null;
    target.imagePlaying = null;
    target.tvAudioDuration = null;
    target.audioProgressBar = null;
    target.audioRefresh = null;
    target.audioImageDelete = null;
    target.linUploadError = null;
    target.tvDoctorReplySend = null;

    // Listeners are detached so the views no longer reference the activity.
    audioImageDeleteView.setOnClickListener(null);
    audioImageDeleteView = null;
    tvDoctorReplySendView.setOnClickListener(null);
    tvDoctorReplySendView = null;
    linStartAudioPlayView.setOnClickListener(null);
    linStartAudioPlayView = null;
  }
}
