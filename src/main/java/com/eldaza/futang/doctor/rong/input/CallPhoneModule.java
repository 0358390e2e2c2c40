/*
 * Puts a phone-call button in the chat input panel. Its only action, after closing the panel, is
 * to post a click event with code 1 on the default EventBus.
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
 * @desc 拨打电话
 */
public class CallPhoneModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_call_phone);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拨打电话";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        extension.collapseExtension();
        // The event carries nothing but this integer, so subscribers can tell this button apart
        // only by it; each plugin shown here posts a different code.
        EventBus.getDefault().post(new RongOnClickTypeEvent(1));

    }

    /**
     * Left empty: no activity is started from this plugin, so no result arrives here.
     */
    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {

    }
}
