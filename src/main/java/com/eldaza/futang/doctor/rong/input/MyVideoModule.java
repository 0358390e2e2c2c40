/*
 * Adds a video-call entry to the chat extension panel, using the same flow as the audio entry. A
 * click saves the application context and target id, then either starts a one-to-one video call at
 * once or asks the extension to request the call permissions. The permission callback then starts
 * the call or shows a denial alert. Both start paths read the fields saved by onClick, so a click
 * must come first.
 */
package com.eldaza.futang.doctor.rong.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.R;

import io.rong.callkit.RongCallKit;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class MyVideoModule implements IPluginModule, IPluginRequestPermissionResultCallback {

    private static final String TAG = "AudioPlugin";

    /**
     * Application context saved on each click; the call start below uses it.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_video);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getActivity().getApplicationContext();
        conversationType = extension.getConversationType();
        // The target id is the callee of the video call and is reused by the permission callback.
        targetId = extension.getTargetId();
        Log.i(TAG, "---- targetId==" + targetId);
        String permission[] = CallKitUtils.getCallpermissions();
        // If every call permission is already granted, the call starts without a prompt.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permission)) {
            Log.i(TAG, "---- startAudioActivity ----");
            startAudioActivity();
        } else {
            Log.i(TAG, "---- requestPermissionForPluginResult ----");
            // Request code 101 is passed along, but the callback does not check it.
            extension.requestPermissionForPluginResult(permission, 101, this);
        }
    }

    private void startAudioActivity() {
        // Starts a video call despite the method name, and uses the context and target id from the
        // last click without a null check.
        RongCallKit.startSingleCall(this.context, this.targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    // 权限申请回调
    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the grant state against the activity; grantResults is used only for the denial
        // message.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            // 权限通过，具体处理逻辑
            startAudioActivity();
        } else {
            // 权限拒绝，弹框提示
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getContext(), permissions, grantResults));
        }
        return true;
    }

    /**
     * 在 PluginModule 中定义自己的标题。
     *
     * @param context
     * @return 显示标题。
     */
    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    /**
     * fragment onActivityResult 回调至此
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
