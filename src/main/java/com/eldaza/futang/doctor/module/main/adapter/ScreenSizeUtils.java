/*
 * Gathers screen and display helpers: a lazily created singleton that records the screen's pixel
 * width and height, dp and px conversions based on display density, soft keyboard show and hide
 * calls, and a scale factor that fits an image file's width to the screen width. The singleton
 * measures with the context of its first call only, and every later call returns those stored
 * values.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private int screenWidth;
    private int screenHeight;

    public static ScreenSizeUtils getInstance(Context mContext) {
        if (instance == null) {
            synchronized (ScreenSizeUtils.class) {
                if (instance == null) {
                    instance = new ScreenSizeUtils(mContext);
                }
            }
        }
        return instance;
    }

    private ScreenSizeUtils(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        android.view.WindowManager windowManager = (android.view.WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }


    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 3.0, 10 dp gives 30.5,
     * returned as 30.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imManager != null) {
            // The view takes focus first, since the input method shows the keyboard for the
            // focused view.
            view.requestFocus();
            imManager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imManager != null)
            imManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 获取图片相对屏幕宽度的缩放比例
     *
     * @param filePath 图片路径
     */
    public static float getImageScale(Context context, String filePath) {
        // An empty path and a failed decode, including running out of memory, both fall back to a
        // scale of 2.
        if (TextUtils.isEmpty(filePath)) return 2f;
        Bitmap image = null;
        try {
            image = BitmapFactory.decodeFile(filePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (image == null) return 2f;
        int width = image.getWidth();
        int height = image.getHeight();
        // The context must be an Activity here, or the cast throws.
        WindowManager wm = ((Activity) context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        float scale = 1.0f;
        // Each branch, and the 1.0 default kept when the width equals the screen width, comes to
        // screen width divided by image width: a 540-pixel-wide image on a 1080-pixel screen gives
        // 2.0.
        if (width > screenWidth && height > screenHeight) {
            scale = screenWidth * 1.0f / width;
        } else if (width < screenWidth && height <= screenHeight) {
            scale = screenWidth * 1.0f / width;
        } else if (width <= screenWidth && height > screenHeight) {
            scale = screenWidth * 1.0f / width;
        } else if (width > screenWidth && height <= screenHeight) {
            scale = screenWidth * 1.0f / width;
        }
        // The bitmap is only used to read its size, so it is recycled before returning.
        image.recycle();

       return scale;
    }

}
