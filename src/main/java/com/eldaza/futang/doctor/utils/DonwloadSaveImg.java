/*
 * Writes a bitmap as a PNG file into the app's image folder, then asks the media scanner to index
 * it, showing a toast with the outcome either way.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.zq.mobile.common.otherutil.PathUtils;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture (a QR code card) to the phone's picture folder and tells the gallery.
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.show("图片保存失败");
            return;
        }
        // The name comes from the current millisecond, so two saves in the same millisecond would
        // write to the same file.
        File file = new File(PathUtils.getInstance().getImagePath(), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
            return;
        }
        // This is reached only after the stream closed without error, so the scanner is told about
        // a complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.show("图片已保存至" + file.getAbsolutePath());
    }
}
