/*
 * Relays every change of scroll position to one optional listener, after the ScrollView has
 * updated its own state.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to a listener.
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangeListener mListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null stops the reports.
     */
    public void setScrollViewListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * x and y are the new scroll offsets in pixels, oldx and oldy the previous ones.
         */
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
