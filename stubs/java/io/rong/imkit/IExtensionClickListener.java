// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.IExtensionClickListener): what a RongExtension tells its
// conversation screen (ConversationFragment implements it).
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.plugin.IPluginModule;

public interface IExtensionClickListener {

    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);

    void onEditTextClick(EditText editText);

    void onExtensionCollapsed();

    void onExtensionExpanded(int h);

    void onPluginClicked(IPluginModule pluginModule, int position);
}
