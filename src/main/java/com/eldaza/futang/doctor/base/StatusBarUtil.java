/*
 * Static helpers that change an activity's status bar through window flags and the decor view's
 * system UI flags. setStatusBarMode gives an opaque bar colour. setTranslucent lets content draw
 * beneath the bar and covers it with a black scrim. Both set the icon style or keep the existing
 * flags, through setStatusBarDarkTheme or by OR-ing.
 */
package com.eldaza.futang.doctor.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon style.
 */
public class StatusBarUtil {

    /**
     * Marks the single scrim view in the decor, so repeated calls find and reuse it instead of
     * stacking new ones.
     */
    private static final String TRANSLUCENT_VIEW_TAG = "status_bar_translucent_view";

    /**
     * Colours the status bar; dark=true gives dark icons for a light bar.
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        Window window = activity.getWindow();
        // While the translucent flag is set, the platform ignores setStatusBarColor, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a colour resource id, resolved here, not a colour value.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setStatusBarDarkTheme(activity, dark);
    }

    /**
     * Dark (true) or light (false) status bar icons.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // LIGHT_STATUS_BAR means a light bar with dark icons, so dark=true sets it and false
            // clears it; the other flags are kept by the OR and AND masks.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lets the content run under a transparent status bar.
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps insets
        // steady; flags already set, such as the light-icon one, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        addTranslucentViewStatusBar(activity, statusBarAlpha);
    }

    /**
     * Puts a black view of the given alpha (0-255) over the status bar area.
     */
    public static void addTranslucentViewStatusBar(Activity activity, int statusBarAlpha) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // An existing scrim is looked up first, so calling again with a new alpha only recolours
        // it.
        View view = decorView.findViewWithTag(TRANSLUCENT_VIEW_TAG);
        if (view == null) {
            view = new View(activity);
            view.setTag(TRANSLUCENT_VIEW_TAG);
            decorView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)));
        }
        // With alpha 0 the bar stays clear; with 128 it is about half-dark black.
        view.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimen is missing, the height is 0 and the scrim has no visible area; the
        // height is fixed when the view is first added.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
