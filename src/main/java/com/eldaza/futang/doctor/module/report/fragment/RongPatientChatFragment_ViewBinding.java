/*
 * Binds the chat fragment's status bar, which is a countdown container, status, time and number
 * texts, and a status row, plus one clickable text that calls the fragment's no-argument
 * onViewClicked. Lookups run in the constructor and fail at once if an id is absent or of the
 * wrong type. unbind nulls every bound field and removes the one listener, and a second call
 * throws.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class RongPatientChatFragment_ViewBinding implements Unbinder {
  private RongPatientChatFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvGiftConsultationView;

  public RongPatientChatFragment_ViewBinding(final RongPatientChatFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException if the id is missing or the
    // view cannot be cast to the given class.
    target.mConversationCutDownRl = Utils.findRequiredViewAsType(source, R.id.conversation_cut_down_rl, "field 'mConversationCutDownRl'", RelativeLayout.class);
    target.mConversationStatusTv = Utils.findRequiredViewAsType(source, R.id.conversation_status_tv, "field 'mConversationStatusTv'", TextView.class);
    target.mConversationTimeTv = Utils.findRequiredViewAsType(source, R.id.conversation_time_tv, "field 'mConversationTimeTv'", TextView.class);
    target.mConversationNumberTv = Utils.findRequiredViewAsType(source, R.id.conversation_number_tv, "field 'mConversationNumberTv'", TextView.class);
    target.linPatientConsultationStatus = Utils.findRequiredViewAsType(source, R.id.lin_patient_consultation_status, "field 'linPatientConsultationStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gift_consultation, "field 'mTvGiftConsultation' and method 'onViewClicked'");
    target.mTvGiftConsultation = Utils.castView(view, R.id.tv_gift_consultation, "field 'mTvGiftConsultation'", TextView.class);
    tvGiftConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the report fragments, the handler takes no argument, because only one view is
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RongPatientChatFragment target = this.target;
    // Once target is nulled below, any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationCutDownRl = null;
    target.mConversationStatusTv = null;
    target.mConversationTimeTv = null;
    target.mConversationNumberTv = null;
    target.linPatientConsultationStatus = null;
    target.mTvGiftConsultation = null;

    // The listener captures the fragment, so clearing it stops the view from holding the fragment
    // after unbind.
    tvGiftConsultationView.setOnClickListener(null);
    tvGiftConsultationView = null;
  }
}
