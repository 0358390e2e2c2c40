// Stands for the RongCloud CallKit 4.x SDK (io.rong.callkit.RongCallKit). Calls need Rong's media servers,
// which can't be had here: no call can be placed, a start only tells the user so.
package io.rong.callkit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class RongCallKit {

    private static final String TAG = "RongCallKit";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO,
        CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Log.i(TAG, "startSingleCall " + mediaType + " to " + targetId + ": calls are not available");
        Toast.makeText(context, "通话不可用", Toast.LENGTH_SHORT).show();
    }

    public static void onViewCreated() {
        Log.i(TAG, "onViewCreated");
    }
}
