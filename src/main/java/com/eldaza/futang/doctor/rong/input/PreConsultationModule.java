/*
 * Adds a panel entry for the pre-consultation form. Tapping it closes the extension panel and
 * posts a RongOnClickTypeEvent with code 23 on the default EventBus. A subscriber to that event
 * carries out the action, and code 23 sets this entry apart from the 21 and 22 used by the
 * neighbouring modules.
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
 * 预问诊
 */
public class PreConsultationModule implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_pre_consultation);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // The panel closes before the event is posted, so the subscriber acts with the panel
        // already closed.
        extension.collapseExtension();
        EventBus.getDefault().post(new RongOnClickTypeEvent(23));
    }

    @Override
    public String obtainTitle(Context context) {
        return "问诊表";
    }

    /**
     * Left empty because the click opens no activity here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
