/*
 * Lays out up to nine picture thumbnails, or every picture when show-all is set, as a grid of
 * square cells at most three wide, and hands image loading and tap handling to subclasses through
 * the abstract methods. setUrlList copies the items and schedules a rebuild through
 * notifyDataSetChanged. A rebuild before the first layout pass is deferred: onLayout, which
 * supplies the width that cell sizes come from, triggers the first one. refresh then removes all
 * children and sizes the grid, sets the view's own height, and places each ImageView with explicit
 * layout() calls instead of through onLayout.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.PicsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridlayout extends ViewGroup {

    /**
     * Cell limit when show-all is off; if the list is longer, the ninth cell carries a "+N"
     * overlay for the rest.
     */
    private static final int MAX_COUNT = 9;
    protected Context mContext;
    /**
     * Gap between cells in pixels, also used as the fallback when the XML attribute is absent.
     */
    private static final float DEFUALT_SPACING = 3f;
    private float mSpacing = DEFUALT_SPACING;

    /**
     * mRows and mColumns are recomputed by generateChildrenLayout on each refresh, and
     * findPosition and layoutParams read them afterwards.
     */
    private int mColumns;
    private int mRows;

    private int mTotalWidth;
    /**
     * Cell side length, written in onLayout as (width - 2 * spacing) / 3 whatever the column
     * count.
     */
    private int mSingleWidth;
    private boolean mIsShowAll = false;
    /**
     * Stays true until the first onLayout, so that no rebuild runs before a width is known.
     */
    private boolean mIsFirst = true;

    /**
     * setUrlList copies entries into this list, so the caller's list can change without affecting
     * the grid.
     */
    private List<PicsBean> mUrlList = new ArrayList<>();

    /**
     * Receives the tapped index, that item's thumbnail URL and this layout's own mUrlList, which a
     * later setUrlList clears and refills.
     */
    protected abstract void onClickImage(int i, String url, List<PicsBean> list);

    protected abstract boolean displayOneImage(ImageView imageView, String url, int parentWidth);

    /**
     * Called once per cell, after the ImageView has been positioned and added.
     */
    protected abstract void displayImage(ImageView imageView, String url);

    public NineGridlayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of the NineGridLayout styleable as a pixel dimension for the
        // spacing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = ta.getDimension(0, DEFUALT_SPACING);
        ta.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The list is always empty at construction, so the view starts hidden until setUrlList
        // supplies items.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: a width of 303 and spacing of 3 give cells of (303 - 6) / 3 = 99 pixels.
        mTotalWidth = r - l;
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        // Performs the refresh that setUrlList skipped while mIsFirst was true; later layout
        // passes leave the children alone.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.mIsShowAll = isShowAll;
    }

    /**
     * A null or empty list hides the view and clears the items without a refresh.
     */
    public void setUrlList(List<PicsBean> urlList) {
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            mUrlList.clear();
            return;
        } else {
            setVisibility(VISIBLE);
        }
        mUrlList.clear();
        mUrlList.addAll(urlList);
        // Before the first layout only the data is stored, and onLayout will refresh.
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }


    public void notifyDataSetChanged() {
        // The TimerTask is only used as a Runnable here: post queues it on the view's message
        // queue, so refresh runs on the UI thread after the current pass.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Children are rebuilt from scratch on every refresh.
        removeAllViews();
        String url = "";
        int length = getListSize(mUrlList);
        if (length > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // Rows and columns must be set before layoutParams and findPosition read them.
        generateChildrenLayout(length);
        layoutParams();

        for (int i = 0; i < length; i++) {
            url = mUrlList.get(i).getThuUrl();
            // With show-all off and 12 items, indices 0 to 7 are plain cells, index 8 gets the
            // "+3" overlay and the loop stops; with exactly 9 items, index 8 is a plain cell.
            if (!mIsShowAll) {
                if (i < 8) {
                    ImageView iv = createImageView(i, url);
                    layoutImageView(iv, i, url, false);
                } else {
                    if (length > MAX_COUNT) {
                        ImageView iv = createImageView(i, url);
                        layoutImageView(iv, i, url, true);
                        break;
                    } else {
                        ImageView iv = createImageView(i, url);
                        layoutImageView(iv, i, url, false);
                    }
                }
            } else {
                ImageView iv = createImageView(i, url);
                layoutImageView(iv, i, url, false);
            }
        }
    }

    private void layoutParams() {
        int singleWidth = mSingleWidth;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: 3 rows of 99-pixel cells with spacing 3 give 99 * 3 + 3 * 2 = 303.
        params.height = (int) (singleWidth * mRows + mSpacing * (mRows - 1));
        setLayoutParams(params);

    }

    private ImageView createImageView(final int i, final String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this cell's index and URL at creation time.
                onClickImage(i, url, mUrlList);
            }
        });
        return imageView;
    }

    private void layoutImageView(ImageView imageView, int position, String url, boolean showNumFlag) {

        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);

        int[] position1 = findPosition(position);
        // Example: column 2 with 99-pixel cells and spacing 3 starts at (99 + 3) * 2 = 204 and
        // ends at 303.
        int left = (int) ((singleWidth + mSpacing) * position1[1]);
        int top = (int) ((singleWidth + mSpacing) * position1[0]);


        int right = left + singleWidth;
        int bottom = top + singleWidth;
        imageView.layout(left, top, right, bottom);

        addView(imageView);

        // The overlay is added after the image, so it draws on top of the same bounds.
        if (showNumFlag) {
            int MoreNum = getListSize(mUrlList) - MAX_COUNT;
            if (MoreNum > 0) {
                TextView view = new TextView(mContext);
                view.setText("+" + String.valueOf(MoreNum));
                view.setTextColor(Color.WHITE);
                // The top padding of half a cell minus the height of a 30sp font pushes the text
                // roughly to the vertical middle.
                view.setPadding(0, (int) (singleWidth / 2 - getFontHeight(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 30f, getResources().getDisplayMetrics()))), 0, 0);
                view.setTextSize(30f);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.BLACK);
                // Alpha 120 out of 255 darkens the image beneath the count without hiding it.
                view.getBackground().setAlpha(120);
                view.layout(left, top, right, bottom);
                addView(view);
            }
        }
        displayImage(imageView, url);

    }

    /**
     * Returns {row, column} for a child index. For example, with 2 columns, child 3 gives row 1,
     * column 1. An index outside the grid returns {0, 0}.
     */
    private int[] findPosition(int childNum) {

        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }

        return position;
    }

    private void generateChildrenLayout(int length) {

        // Up to 3 items sit in one row with one column per item, 4 use a 2x2 grid, and 5 or 6 use
        // 2 rows of 3. Larger counts use 3 columns and either 3 rows or as many as show-all needs.
        // A length of 0 gives 1 row and 0 columns.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            if (mIsShowAll) {
                // Rounds up: 10 items give 10 / 3 = 3, plus 1 for the remainder, so 4 rows.
                mRows = length / 3;
                if (length % 3 > 0) {
                    mRows++;
                }
            } else {
                mRows = 3;
            }
        }


    }


    private int getListSize(List<PicsBean> list) {
        // A null list counts as size 0.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is the distance from ascent to descent of a Paint at the given pixel size,
        // rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
