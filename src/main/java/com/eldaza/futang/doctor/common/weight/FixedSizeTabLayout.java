/*
 * Uses reflection to set the private TabLayout field named by the constant to the screen width
 * divided by the tab count, so each scrollable tab is at least that wide. For example, 1080 px and
 * 4 tabs give 270 px. Reflection errors are printed and ignored.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * @Desc 固定平均显示tab宽度
 */
public class FixedSizeTabLayout extends TabLayout {

    /**
     * tabView的个数
     */
    private float mTabViewNumber = 1;
    /**
     * 最小TabView的宽度
     */
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";

    public FixedSizeTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public FixedSizeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public FixedSizeTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTabMinWidth();
    }

    private void initTabMinWidth() {
        // Field initializers run before the constructor body, so the first call divides by 1. A
        // count of 0 gives float infinity, which the int cast turns into Integer.MAX_VALUE.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / mTabViewNumber);
        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, width);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setTabViewNumber(int mTabViewNumber) {
        setTabViewNumber((float) mTabViewNumber);
    }

    public void setTabViewNumber(float mTabViewNumber) {
        this.mTabViewNumber = mTabViewNumber;
        initTabMinWidth();
    }
}
