/*
 * Wraps a PopupWindow that is configured once, through its builder. PopupWindowBuilder collects
 * settings with defaults and create() hands itself to the private constructor, which applies them.
 * After that only show, showAtLocation and dissmiss are available. By default the window wraps its
 * content, takes focus and closes on a touch outside.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with PopupWindowBuilder: its view, size, focus and whether a touch outside
 * closes it.
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mPopupWindow = new PopupWindow(builder.mContentView, builder.mWidth, builder.mHeight);
        mPopupWindow.setFocusable(builder.mFocusable);
        // This switch overrides mOutsideTouchable: while it is on, which is the default,
        // setOutsideTouchable(false) has no effect.
        if (builder.mOutsideTouchDismiss) {
            // A background is what lets a touch outside close the window.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        } else {
            // No background is set on this path, so whether a touch outside closes the window is
            // left to the platform's behaviour for the given flag.
            mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        }
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        }
    }

    /** Shows the window under the anchor, moved by x and y. */
    public CustomPopWindow show(View anchor, int x, int y) {
        // x and y are pixel offsets from the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(anchor, x, y);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // Dismisses only a showing window, so calling it before show or twice does nothing more.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * A focusable popup receives key events, such as back, which closes it.
         */
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private boolean mOutsideTouchDismiss = true;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        /** Whether a touch outside the window closes it. */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // With no view set, an empty View is used, so the PopupWindow never gets null content;
            // this is the only use of mContext.
            if (mContentView == null) {
                mContentView = new View(mContext);
            }
            return new CustomPopWindow(this);
        }
    }
}
