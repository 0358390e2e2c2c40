/*
 * Binds the countdown bar and the remaining-time label that PrescribingSessionActivity uses, and
 * releases them again. The one-argument constructor searches the window's decor view, and each
 * lookup is required and type-checked. unbind nulls both fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.prescribing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PrescribingSessionActivity_ViewBinding implements Unbinder {
    private PrescribingSessionActivity target;

    public PrescribingSessionActivity_ViewBinding(PrescribingSessionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrescribingSessionActivity_ViewBinding(PrescribingSessionActivity target, View source) {
        this.target = target;

        target.conversationCutDownRl = Utils.findRequiredViewAsType(source, R.id.conversation_cut_down_rl, "field 'conversationCutDownRl'", RelativeLayout.class);
        target.mConversationTimeTv = Utils.findRequiredViewAsType(source, R.id.conversation_time_tv, "field 'mConversationTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PrescribingSessionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationCutDownRl = null;
        target.mConversationTimeTv = null;
    }
}
