/*
 * Adds a panel entry for articles. Tapping it closes the extension panel and posts a
 * RongOnClickTypeEvent with code 9 on the default EventBus. Whatever subscribes to that event
 * performs the action, and code 9 tells this entry apart from the other modules, which post codes
 * such as 0, 2 or 7.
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
 * 新增患教
 */
public class NewArticleModule implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_article);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The panel closes before the event is posted, so the subscriber's reaction is not covered
        // by the open panel.
        extension.collapseExtension();
        EventBus.getDefault().post(new RongOnClickTypeEvent(9));
    }

    @Override
    public String obtainTitle(Context context) {
        return "患教文章";
    }

    /**
     * Left empty because the click starts no activity whose result would come back here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
