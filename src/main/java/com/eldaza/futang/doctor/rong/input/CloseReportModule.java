/*
 * Adds an end-follow-up button to the chat input panel. A click closes the panel and posts a click
 * event with code 11 on the default EventBus for the chat screen's subscriber.
 */
package com.eldaza.futang.doctor.rong.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：结束回访
 */
public class CloseReportModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // The same finish icon is used by the end-inquiry and end-consultation plugins, so the
        // title and code 11 are what set this one apart.
        return context.getResources().getDrawable(R.mipmap.ic_conversation_finish);
    }

    @Override
    public String obtainTitle(Context context) {
        return "结束回访";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {

        rongExtension.collapseExtension();
        // The event carries only the integer 11, so a subscriber must match on that value to react
        // to this button.
        EventBus.getDefault().post(new RongOnClickTypeEvent(11));
    }

    /**
     * Empty, as nothing launched from this plugin returns a result.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

}
