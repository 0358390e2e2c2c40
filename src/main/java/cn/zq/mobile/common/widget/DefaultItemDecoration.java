/*
 * Reserves room after each item in getItemOffsets and paints a filled rectangle into that room in
 * onDraw, which runs before the items themselves draw.
 */
package cn.zq.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given color and thickness (pixels) after every row; orientation 1 (VERTICAL)
 * puts it below the row, 0 (HORIZONTAL) to its right.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;

    private final int mDividerHeight;

    private final Paint mPaint;

    /**
     * Any orientation other than RecyclerView.VERTICAL is treated as horizontal; dividerHeight is
     * in pixels and the color resource is resolved once here.
     */
    public DefaultItemDecoration(Context context, int orientation, int colorResId, int dividerHeight) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorResId));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == RecyclerView.VERTICAL) {
            // Every item, the last included, gets the gap, e.g. a height of 2 adds 2 px under each
            // row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts below the child's bottom margin so the bar lands in the offset gap, and
                // spans the list's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // The horizontal case mirrors this: it starts after the right margin and spans the
                // height inside the padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
