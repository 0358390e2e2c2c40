/*
 * Extends the IM kit's conversation screen, keeps the input extension view found after the base
 * layout is inflated, and exposes it through getmRongExtension. The switch-toggle, plugin-toggle,
 * collapse, expand and plugin-click callbacks only log and never call super, so the base class's
 * handling of those events does not run. Edit-text clicks are passed straight to the base class.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.zq.mobile.common.log.CommonLog;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

public class BchConversationFragment extends ConversationFragment {

    private static final String TAG = "BchConversationFragment";

    /**
     * Null until onCreateView has run, so the getter returns null before then.
     */
    private RongExtension mRongExtension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first because it inflates the layout that contains rc_extension.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 获取RongExtension对象。
        mRongExtension = view.findViewById(R.id.rc_extension);

        return view;
    }

    /**
     * Without a super call, the base toggle handling is replaced by the log line.
     */
    @Override
    public void onSwitchToggleClick(View v, ViewGroup messageInputPanel) {
        CommonLog.i(TAG, "onSwitchToggleClick");
    }

    public RongExtension getmRongExtension() {
        return mRongExtension;
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup containerView) {
        CommonLog.i(TAG, "onPluginToggleClick");
    }

    @Override
    public void onExtensionCollapsed() {
        CommonLog.i(TAG, "onExtensionCollapsed");
    }

    @Override
    public void onExtensionExpanded(int i) {
        CommonLog.i(TAG, "onExtensionExpanded");
        CommonLog.i(TAG, "  i  " + i);
    }

    @Override
    public void onPluginClicked(IPluginModule iPluginModule, int i) {
        CommonLog.i(TAG, "onPluginClicked");
    }

    @Override
    public void onEditTextClick(EditText editText) {
        super.onEditTextClick(editText);
    }
}
