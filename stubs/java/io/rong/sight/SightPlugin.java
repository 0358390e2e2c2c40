// Stands for the RongCloud Sight 4.x SDK (io.rong.sight.SightPlugin): "+" panel entry that records a short video
// with the camera app and sends it as a SightMessage.
package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SightPlugin implements IPluginModule {

    private static final int REQUEST_SIGHT = 1;
    private static final int MAX_SECONDS = 10;

    protected Context context;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        this.context = currentFragment.getContext();
        // This stub hands recording to the system camera app with a 10-second limit, whereas the
        // RongCloud plugin opens its own recorder screen.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        extension.startActivityForPluginResult(intent, REQUEST_SIGHT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SIGHT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && extension != null) {
            SightMessage sight = SightMessage.obtain(data.getData(), MAX_SECONDS);
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), sight),
                    null, null, null);
        }
    }
}
