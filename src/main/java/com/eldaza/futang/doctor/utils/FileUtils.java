package com.eldaza.futang.doctor.utils;

import cn.zq.mobile.common.otherutil.PathUtils;

/**
 * The app's folders.
 */
public class FileUtils {

    /**
     * The folder compressed pictures are written to before upload.
     */
    public static String getPath() {
        return PathUtils.getInstance().getImagePath().getAbsolutePath();
    }
}
