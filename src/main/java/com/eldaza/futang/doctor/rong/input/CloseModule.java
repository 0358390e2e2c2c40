/*
 * Adds an end-inquiry button to the chat input panel. A click closes the panel and posts a click
 * event with code 6 on the default EventBus for a subscriber to act on.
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
 * 功能：结束问诊
 */
public class CloseModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // Two other end-session plugins use this same finish icon, so only the title and code 6
        // tell this one apart.
        return context.getResources().getDrawable(R.mipmap.ic_conversation_finish);
    }

    @Override
    public String obtainTitle(Context context) {
        return "结束问诊";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {

        rongExtension.collapseExtension();
        // Collapsing comes first, so the panel is already hidden when the end request is handed
        // off through the event.
        EventBus.getDefault().post(new RongOnClickTypeEvent(6));


    }

    /**
     * Empty, since this plugin launches nothing that returns a result.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

}
