package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A bottom-tab item: icon and label stacked; it dims while pressed, and its selected state passes
 * to the icon and label.
 */
public class PressedLayout extends LinearLayout {

    public PressedLayout(Context context) {
        this(context, null);
    }

    public PressedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
