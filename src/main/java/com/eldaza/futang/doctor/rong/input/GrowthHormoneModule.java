/*
 * Adds a growth-hormone button to the chat input panel. A click closes the panel and posts a click
 * event with code 27 on the default EventBus for the chat screen to handle.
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
 * 功能：生长激素
 */
public class GrowthHormoneModule implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_growth_hormone);
    }

    @Override
    public String obtainTitle(Context context) {
        return "生长激素";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        extension.collapseExtension();
        // The subscriber can recognise this button only by code 27, since the event carries
        // nothing else.
        EventBus.getDefault().post(new RongOnClickTypeEvent(27));

    }

    /**
     * Empty, as this plugin starts no activity and receives no result.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
