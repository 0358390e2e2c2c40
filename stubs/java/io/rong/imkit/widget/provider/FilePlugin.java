// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.widget.provider.FilePlugin): "+" panel entry that picks a
// file and sends it as a FileMessage.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

/**
 * On a tap it opens the system file picker, and a picked file is sent to the extension's
 * conversation as a file message.
 */
public class FilePlugin implements IPluginModule {

    private static final int REQUEST_FILE = 1;

    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        // The icon here is a fixed light-gray color, unlike the SDK's plugin, which shows its file
        // icon.
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(intent, REQUEST_FILE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && extension != null) {
            FileMessage file = FileMessage.obtain(data.getData());
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), file),
                    null, null, null);
        }
    }
}
