package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;

import java.util.List;

/**
 * A CollectDetailFlowLayout that can show only its first rows (setMaxLine) while getLines() still
 * counts all of them, so a screen can show a "more" mark; and whose tags can be tapped.
 */
public class MyCollectDetailFlowLayout extends CollectDetailFlowLayout {

    private int mMaxLine = Integer.MAX_VALUE;
    private int mLineCount;
    /** Tags in the rows shown; the ones after them are hidden. */
    private int mShownChildCount = Integer.MAX_VALUE;

    public MyCollectDetailFlowLayout(Context context) {
        super(context);
    }

    public MyCollectDetailFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCollectDetailFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    /**
     * The number of rows the tags need, shown or not (as of the last measure).
     */
    public int getLines() {
        return mLineCount;
    }

    /**
     * Like setFlowLayout, with each tag tappable: a tap reports its position, id and text.
     */
    public void setFlowLayoutItemClick(int layoutId, final List<CollectKeyValueBean> list, final OnItemClickListener listener) {
        setFlowLayout(layoutId, list);
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            final CollectKeyValueBean bean = list.get(i);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, bean.id, bean.content, false);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mShownChildCount = Integer.MAX_VALUE;
        mLineCount = 0;
        for (Line line : lines) {
            if (line.getChildCount() > 0) {
                mLineCount++;
            }
        }
        if (lines.size() <= mMaxLine) {
            return;
        }
        while (lines.size() > mMaxLine) {
            lines.remove(lines.size() - 1);
        }
        mShownChildCount = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (Line line : lines) {
            height += line.getHeight();
            mShownChildCount += line.getChildCount();
        }
        height += verticalSpacing * Math.max(lines.size() - 1, 0);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tags past the last shown row take no room.
        for (int i = mShownChildCount; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
