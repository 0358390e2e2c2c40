/*
 * Adds a report button to the chat input panel. Unlike the event-posting plugins, it opens a fixed
 * web page directly through the app's activity-jump helper.
 */
package com.eldaza.futang.doctor.rong.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class ComplaintModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_complaint);
    }

    @Override
    public String obtainTitle(Context context) {
        return "举报";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {

        rongExtension.collapseExtension();
        // fragment.getActivity() is null once the fragment is detached, and that value is passed
        // on unchecked. The call therefore depends on the click arriving while the chat fragment
        // is attached.
        ActivityJumpUtils.openHomeWebActivity(fragment.getActivity(),
                "https://web.example/pubweb/index.html#/report");

    }

    /**
     * Empty, so anything the web page returns is ignored.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
