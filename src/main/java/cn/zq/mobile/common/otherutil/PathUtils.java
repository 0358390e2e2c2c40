package cn.zq.mobile.common.otherutil;

import android.content.Context;

import cn.zq.mobile.common.base.CommonContextUtils;

import java.io.File;

/**
 * The app's folders for downloaded APKs and saved images (its external files folder, or its
 * internal one when there is no external storage).
 */
public class PathUtils {

    private static final PathUtils sInstance = new PathUtils();

    private PathUtils() {
    }

    public static PathUtils getInstance() {
        return sInstance;
    }

    public File getApkPath() {
        return getDir("apk");
    }

    public File getImagePath() {
        return getDir("image");
    }

    private File getDir(String name) {
        Context context = CommonContextUtils.getContext();
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
