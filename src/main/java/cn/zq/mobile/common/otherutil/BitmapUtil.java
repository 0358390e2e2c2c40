/*
 * Writes a bitmap to a path as PNG and returns whether compress succeeded. An IOException from
 * opening or flushing is printed and gives false. The stream is closed in finally, and a failure
 * to close is only printed.
 */
package cn.zq.mobile.common.otherutil;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG file.
 */
public class BitmapUtil {

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // The quality value 100 has no effect for the lossless PNG format.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
