// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.RongExtension): the input bar under a conversation, built
// in code: a text field, a "+" toggle and a send button, and the "+" panel with the plugins that the registered
// extension modules give for the conversation type.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {

    private static final int COLUMNS = 4;

    private final EditText editText;
    private final LinearLayout pluginBoard;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private IExtensionClickListener clickListener;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEditTextClick(editText);
                }
            }
        });
        inputBar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPluginToggleClick(v, RongExtension.this);
                }
                if (pluginBoard.getVisibility() == VISIBLE) {
                    collapseExtension();
                } else {
                    showPluginBoard();
                }
            }
        });
        inputBar.addView(pluginToggle);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (text.trim().length() == 0) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onSendToggleClick(v, text);
                }
                editText.setText("");
            }
        });
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pluginBoard = new LinearLayout(context);
        pluginBoard.setOrientation(VERTICAL);
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        this.clickListener = listener;
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return editText;
    }

    public void collapseExtension() {
        if (pluginBoard.getVisibility() == VISIBLE) {
            pluginBoard.setVisibility(GONE);
            if (clickListener != null) {
                clickListener.onExtensionCollapsed();
            }
        }
    }

    private void showPluginBoard() {
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
        }
        pluginBoard.removeAllViews();
        LinearLayout row = null;
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < plugins.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                pluginBoard.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final IPluginModule plugin = plugins.get(i);
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(plugin.obtainDrawable(getContext()));
            item.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            item.addView(title);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPluginClicked(plugin, position);
                    }
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            row.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        pluginBoard.setVisibility(VISIBLE);
        if (clickListener != null) {
            clickListener.onExtensionExpanded(pluginBoard.getHeight());
        }
    }

    /** Starts an activity for a plugin; the result comes back to the plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        // The SDK throws IllegalArgumentException for a requestCode of 256 or more; this stub
        // keeps only its low eight bits, so 257 reaches the plugin as 1.
        fragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Asks for permissions for a plugin; the answer comes back to the plugin as an IPluginRequestPermissionResultCallback. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        // As above, the SDK rejects a requestCode above 255, which this stub silently masks.
        fragment.requestPermissions(permissions, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Called by ConversationFragment.onActivityResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** Called by ConversationFragment.onRequestPermissionsResult. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size() && plugins.get(index) instanceof IPluginRequestPermissionResultCallback) {
            return ((IPluginRequestPermissionResultCallback) plugins.get(index)).onRequestPermissionResult(fragment, this,
                    requestCode & 0xff, permissions, grantResults);
        }
        return false;
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext())
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
