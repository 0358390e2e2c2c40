/*
 * Adds a common-phrases button to the chat input panel. Clicking it closes the panel and posts a
 * click event with code 4 on the default EventBus, leaving the phrase handling to the subscriber.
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

public class CommonModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_commons);
    }

    @Override
    public String obtainTitle(Context context) {
        return "常用语";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {

        // The panel is closed before the event goes out, so whatever the subscriber shows is not
        // covered by the plugin grid.
        rongExtension.collapseExtension();
        EventBus.getDefault().post(new RongOnClickTypeEvent(4));

    }

    /**
     * Left empty, because this plugin starts no activity for a result.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
