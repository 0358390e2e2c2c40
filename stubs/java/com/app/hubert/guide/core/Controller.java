// Stand-in for NewbieGuide 2.4.x (com.github.huburt-Hu:NewbieGuide, JitPack only): shows the pages of a
// guide one after another over the activity's window, at most showCounts times per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences sp;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the label has already been shown showCounts times or is showing. */
    public void show() {
        Activity activity = builder.activity;
        if (current != null || activity.isFinishing() || builder.guidePages.isEmpty()) {
            return;
        }
        int count = sp.getInt(builder.label, 0);
        if (count >= builder.showCounts) {
            return;
        }
        sp.edit().putInt(builder.label, count + 1).apply();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void showPage(int page) {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (current != null) {
            decor.removeView(current);
        }
        index = page;
        current = new GuideLayout(builder.activity, builder.guidePages.get(page), this);
        decor.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Goes to the next page, or removes the guide after the last. */
    void showNext() {
        if (index < builder.guidePages.size() - 1) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView()).removeView(current);
        current = null;
        index = -1;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
