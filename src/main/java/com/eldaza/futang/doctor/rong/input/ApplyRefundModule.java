/*
 * Adds a refund-request button to the chat input panel. Clicking it closes the panel and posts a
 * click event with code 15 on the default EventBus, and whatever subscribes does the actual work.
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
 * 申请退费
 */
public class ApplyRefundModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_apply_refund);
    }

    @Override
    public String obtainTitle(Context context) {
        return "申请退费";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The panel is collapsed before posting, so the plugin grid is hidden whatever the
        // subscriber then shows.
        rongExtension.collapseExtension();
        EventBus.getDefault().post(new RongOnClickTypeEvent(15));
    }

    /**
     * Empty, because this plugin starts no activity of its own and so gets no result back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
