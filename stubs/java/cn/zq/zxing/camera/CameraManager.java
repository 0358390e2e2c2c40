// Stand-in for the scanner's camera (a device this host doesn't have): a plain source of preview frames that
// hands out, in order, the pictures put into it; with none, the scanner keeps waiting as before an empty lens.
package cn.zq.zxing.camera;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CameraManager {

    private static final CameraManager sInstance = new CameraManager();

    private final ConcurrentLinkedQueue<Bitmap> mFrames = new ConcurrentLinkedQueue<>();

    public static CameraManager get() {
        return sInstance;
    }

    /**
     * A frame as the camera would deliver it.
     */
    public void putFrame(Bitmap frame) {
        mFrames.add(frame);
    }

    /**
     * The next frame, or null when none has arrived.
     */
    public Bitmap nextFrame() {
        return mFrames.poll();
    }
}
