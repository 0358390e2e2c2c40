/*
 * Formats a byte count using binary units.
 */
package cn.zq.mobile.common.otherutil;

import java.util.Locale;

/**
 * File sizes as text.
 */
public class FileUtil {

    /**
     * For example 512 gives "512B", 614400 gives "600.0KB", 1572864 gives "1.5MB".
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        // Units are tested from largest to smallest, each 1024 times the one below. The result has
        // one decimal in the default locale, so some locales print a comma, as in "1,5MB".
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1fGB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.1fMB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.1fKB", (float) size / kb);
        } else {
            return size + "B";
        }
    }
}
