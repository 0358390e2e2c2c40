/*
 * Flow layout that wraps child views into rows and grows its height to fit them. onMeasure
 * measures each child, packs the children left to right into Line rows kept in lines, and sums the
 * row heights. onLayout then places each stored row, so it depends on the measure pass before it.
 * setFlowLayout and setFlowLayoutSearch rebuild the children from a CollectKeyValueBean list kept
 * in mDataList, and the selection methods rely on child j matching data item j.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 * - 本静态流失布局会自适应高度;
 * - 其中可定制编辑水平间距,竖直间距,字体颜色,字号大小;
 */

public class CollectDetailFlowLayout extends RelativeLayout {
    /**
     * Horizontal gap in pixels between neighbouring children in a row; the setter takes dp.
     */
    private int horizontalSpacing = dp2px(10); //水平间距
    protected int verticalSpacing = dp2px(10); //竖直间距

    /**
     * Rows from the last onMeasure; line is the row being filled and lineSize is its used width in
     * pixels, including the trailing gap.
     */
    protected List<Line> lines = new ArrayList<>();
    private Line line;
    private int lineSize = 0; //行宽度

    private int textSize = sp2px(11);
    private int textColor = getResources().getColor(R.color.color_normal_text_black);
    private int backgroundResource = android.R.color.transparent; //子控件背景
    /**
     * Padding applied to each tag text view by both setFlowLayout methods; the setters take dp, so
     * setTextPaddingH(4) at density 2 gives 8px.
     */
    private int textPaddingH = dp2px(4);
    private int textPaddingV = dp2px(2);

    private boolean isRadioChoice; //是否为单选

    /**
     * Ids, as strings, of the selected tags, rebuilt by setSelectedListById.
     */
    private List<String> mSelectedList;

    /**
     * Data indexes of the selected tags; setSelectedListById appends to it.
     */
    private List<Integer> mSelectPositionList;
    private boolean canClick;

    /**
     * Data for the current children, in the same order as the children.
     */
    private List<CollectKeyValueBean> mDataList;

    public CollectDetailFlowLayout(Context context) {
        this(context, null);
    }

    public CollectDetailFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectDetailFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isRadioChoice = false;
        mSelectedList = new ArrayList<String>();
        mSelectPositionList = new ArrayList<Integer>();
        canClick = true;
        mDataList = new ArrayList<CollectKeyValueBean>();
        //这里可以定制属性
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        // getIndex returns only attributes that have a value, so each case runs only when a value
        // was given, and each getter's second argument is just a fallback.
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = obtainStyledAttributes.getIndex(i);
            switch (attr) {
                case 1:
                    horizontalSpacing = obtainStyledAttributes.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 5:
                    verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(attr, dp2px(3));
                    break;
                case 2:
                    textColor = obtainStyledAttributes.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    textSize = obtainStyledAttributes.getDimensionPixelSize(attr, sp2px(15));
                    break;
                case 4:
                    textPaddingV = obtainStyledAttributes.getDimensionPixelSize(attr, dp2px(7));
                    break;
                case 6:
                    verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 0:
                    backgroundResource = obtainStyledAttributes.getResourceId(attr, R.drawable.shape_flow_btn_bg);
                    break;
            }
        }
        // The TypedArray must be recycled once its values have been read.
        obtainStyledAttributes.recycle();
    }


    /**
     * RelativeLayout measures the children first; the loop below then measures each child again
     * and rebuilds the rows from scratch.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 系统测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 父容器建议本容器的宽度
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // This is the space for children inside the padding; each child is offered at most this
        // width and height.
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        /**
         * measure过程
         * 测量子类的宽高后，遍历所有子控件并为之分配在viewgroup中的位置
         */
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 清空lines中的所有对象(后面放入line)
        restoreLine();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 通知子控件根据约束(widthMode, maxWidth)获取自己的宽高
            int childWidthMode = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode;
            // An exact parent size is turned into AT_MOST so that a child can wrap its content up
            // to the available space instead of being forced to fill it.
            int childHeightMode = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode;
            //建议子控件最大宽高
            child.measure(MeasureSpec.makeMeasureSpec(measuredWidth, childWidthMode), MeasureSpec.makeMeasureSpec(measuredHeight, childHeightMode));

            if (line == null) { //第一行
                line = new Line();
            }
            // The width is tested before the gap is added. Example with 300px available, a 10px
            // gap and widths 120, 150 and 80: 120 fits (lineSize 130); 130+150=280 fits (lineSize
            // 290); 290+80=370 does not, so the 80px child starts a second row with lineSize 90.
            lineSize += child.getMeasuredWidth();
            if (lineSize <= measuredWidth) { // 在一行范围内
                line.addChild(child);
                lineSize += horizontalSpacing;
            } else { // 超出行，需要换行
                // An empty row is not stored, so a first child wider than the row starts the first
                // row by itself.
                newLine();
                //该子控件自成一行
                line.addChild(child);
                lineSize += child.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }
        }
        // newLine never closes the last row, so it is added here; with no children this adds one
        // empty row of height 0.
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }
        // Height is the sum of the row heights, plus one verticalSpacing between each pair of
        // rows, plus the vertical padding. For example, two 30px rows with 10px spacing and no
        // padding give 70px, and with no children the height is just the padding. The width always
        // takes the parent's size, while resolveSize holds the height to any limit the parent
        // sets.
        int measureHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            // 计算每一行的高度
            measureHeight += lines.get(i).getHeight();
        }
        measureHeight += verticalSpacing * (lines.size() - 1); // 总行距
        measureHeight += getPaddingBottom() + getPaddingTop(); // 总padding
        // 设置自己的宽高
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(measureHeight, heightMeasureSpec));
    }

    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }

    /**
     * Skips storing an empty row, which happens when the very first child is already wider than
     * the row.
     */
    private void newLine() {
        // 将当前行信息存入集合，重置line、lineSize
        if (line != null && line.getChildCount() > 0) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }

    /**
     * RelativeLayout's own placement runs first and is then overwritten for every child that is in
     * a row; each row starts at the left padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 确定子控件的位置，实现子控件的布局
        super.onLayout(changed, l, t, r, b);
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            // 指定每行子控件的布局
            line.layout(curL, curT);
            curT += line.getHeight() + verticalSpacing;
        }
    }

    /**
     * Replaces all children with one view per list item, inflated from layoutId, whose root must
     * be a TextView. The list and each item's content must not be null, and child i shows item i.
     */
    public void setFlowLayout(int layoutId, List<CollectKeyValueBean> list) {
        mDataList = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent; the WRAP_CONTENT params passed to addView below set its
            // size.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, null);
            view.setClickable(false);
            CollectKeyValueBean collectData = list.get(i);
            // The item id sets the background, text color and selected state for ids 2 to 5; id 1
            // only clears the selection, and any other id keeps the inflated layout's look.
            if (collectData.id == 1) {
                view.setSelected(false);
            } else if (collectData.id == 2) {
                view.setBackgroundResource(R.drawable.selector_collect_new_bg);
                view.setTextColor(Color.parseColor("#5F98EF"));
                view.setSelected(false);
            } else if (collectData.id == 3) {
                view.setBackgroundResource(R.drawable.selector_collect_new_bg);
                view.setTextColor(Color.parseColor("#7587EC"));
                view.setSelected(true);
            } else if (collectData.id == 4) {
                view.setBackgroundResource(R.drawable.selector_grouping_new_bg);
                view.setTextColor(Color.parseColor("#699D2F"));
                view.setSelected(false);
            } else if (collectData.id == 5) {
                view.setBackgroundResource(R.drawable.shape_praise_new_bg);
                view.setTextColor(Color.parseColor("#AAAAAA"));
                view.setSelected(false);
            }
            // Content shorter than two characters is centered; longer content is left aligned and
            // vertically centered.
            if (collectData.content.length() < 2) {
                view.setGravity(Gravity.CENTER);
            } else {
                view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
            view.setText(collectData.content);
            view.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            view.setClickable(canClick);
            this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Replaces all children with one inflated layoutId per item, which must contain a TextView
     * collect_key_tv and an ImageView image_delete; the child added is the whole inflated layout,
     * not the TextView. A tap reports isDel false. The delete icon, shown unless type is 1,
     * reports isDel true, and a long press goes to longListener with isDel true. Each call carries
     * the item's index, id and content.
     */
    public void setFlowLayoutSearch(int layoutId, List<CollectKeyValueBean> list, final OnItemClickListener listener, final OnItemLongClickListener longListener, int type) {
        mDataList = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View layout = LayoutInflater.from(getContext()).inflate(layoutId, null);
            final TextView view = (TextView) layout.findViewById(R.id.collect_key_tv);
            ImageView imageDelete = (ImageView) layout.findViewById(R.id.image_delete);
            view.setClickable(false);
            final CollectKeyValueBean collectData = list.get(i);
            if (collectData.content.length() < 2) {
                view.setGravity(Gravity.CENTER);
            } else {
                view.setGravity(Gravity.CENTER);
            }
            view.setText(collectData.content);
            view.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            view.setClickable(canClick);
            if (type == 1) {
                imageDelete.setVisibility(View.GONE);
            } else {
                imageDelete.setVisibility(View.VISIBLE);
                final int finalI = i;
                imageDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(finalI, collectData.id, collectData.content, true);
                        }
                    }
                });
            }

            final int finalI1 = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(finalI1, collectData.id, collectData.content, false);
                    }
                }
            });

            final int finalIl = i;
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longListener != null) {
                        longListener.onItemClick(finalIl, collectData.id, collectData.content, true);
                    }
                    // The long press is consumed when a long listener is set, so the tap listener
                    // does not also fire.
                    return longListener != null;
                }
            });
            this.addView(layout);
        }
    }

    /**
     * isDel tells a click on the delete icon (true) from a tap on the text (false).
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int id, String content_txt, boolean isDel);
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position, int id, String content_txt, boolean isDel);
    }

    /**
     * 选中所有的标签
     */
    public void selectAll() {
        // Casts every child to TextView, which holds for the children that setFlowLayout adds.
        if (getChildCount() == 0) {
            return;
        }
        for (int j = 0; j < getChildCount(); j++) {
            TextView textView = (TextView) getChildAt(j);
            textView.setSelected(true);
        }
    }

    /**
     * 一个都不选中
     */
    public void selectNone() {
        if (getChildCount() == 0) {
            return;
        }
        for (int j = 0; j < getChildCount(); j++) {
            TextView textView = (TextView) getChildAt(j);
            textView.setSelected(false);
        }
    }

    /**
     * The spacing, size and padding setters take dp or sp and convert it to pixels; for example,
     * setHorizontalSpacing(10) at density 3 gives 30px. None of them requests a new layout, so a
     * change shows on the next measure.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Stores the value for the children and does not call super, so this view's own background is
     * not changed by it.
     */
    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    /**
     * 是否为单选
     *
     * @return
     */
    public boolean isRadioChoice() {
        return isRadioChoice;
    }

    public void setRadioChoice(boolean radioChoice) {
        isRadioChoice = radioChoice;
    }

    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = dp2px(textPaddingH);
    }

    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dp2px(textPaddingV);
    }

    /**
     * The cast truncates: 4dp at density 2.625 is 10.5, which gives 10px.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    /**
     * Returns the live list, not a copy; after setSelectedListById with no children, it is the
     * caller's own list.
     */
    public List<String> getSelectedList() {
        return mSelectedList;
    }

    public void setSelectedListById(List<String> mSelectListById) {
        // With no children the caller's list is kept; otherwise mSelectedList is rebuilt from the
        // matched ids. mSelectPositionList is only appended to.
        this.mSelectedList = mSelectListById;
        if (getChildCount() == 0) {
            return;
        }
        for (int j = 0; j < this.getChildCount(); j++) {
            TextView chb = (TextView) this.getChildAt(j);
            chb.setSelected(false);
        }

        // 遍历副本，避免向mSelectedList追加时循环不断增长
        List<String> selectIds = new ArrayList<String>(mSelectListById);
        mSelectedList = new ArrayList<String>();
        for (int i = 0; i < selectIds.size(); i++) {
            String selectID = selectIds.get(i);
            // The data index j is also used as the child index, so the children must be in data
            // order. Example: data ids 3, 7, 9 with selection "9", "3" select children 2 and 0,
            // give mSelectedList "9", "3" and append positions 2 and 0.
            for (int j = 0; j < mDataList.size(); j++) {
                if (String.valueOf(mDataList.get(j).id).equals(selectID)) {
                    TextView chb = (TextView) this.getChildAt(j);
                    chb.setSelected(true);
                    mSelectedList.add(String.valueOf(mDataList.get(j).id));
                    mSelectPositionList.add(j);
                }
            }
        }
    }

    /**
     * 根据位置更新
     */
    public void setSelectedListByPosition(List<Integer> mSelectIndexList) {
        // Turns positions into ids and selects by id. Null, negative and out-of-range positions
        // are skipped: with three items, positions 1, -1 and 5 become just the id of item 1. The
        // given list becomes mSelectPositionList, and setSelectedListById then appends the matched
        // positions to that same list.
        List<String> list = new ArrayList<String>();
        mSelectPositionList = mSelectIndexList;

        for (int i = 0; i < mSelectIndexList.size(); i++) {
            Integer position = mSelectIndexList.get(i);
            if (position != null && position >= 0) {
                if (position <= mDataList.size() - 1) {
                    int id = mDataList.get(position).id;
                    list.add(String.valueOf(id));
                }
            }
        }
        setSelectedListById(list);
    }

    /**
     * One row: its children in left-to-right order and the height of its tallest child.
     */
    class Line {
        // 持有每一行的所有元素
        private List<View> children = new ArrayList<>();
        int height;


        /**
         * Reads the child's measured height, so it must be called after the child has been
         * measured.
         */
        public void addChild(View child) {
            children.add(child);
            if (height < child.getMeasuredHeight()) {
                height = child.getMeasuredHeight();
            }
        }

        /**
         * Places the children side by side from curL with horizontalSpacing between them, each
         * aligned to the top at curT and sized to its measured size.
         */
        public void layout(int curL, int curT) {
            int width = getMeasuredWidth();
            int left = getPaddingLeft();
            int right = getPaddingRight();
            for (int i = 0; i < children.size(); i++) {
                View view = children.get(i);
                view.layout(curL, curT, curL + view.getMeasuredWidth(), curT + view.getMeasuredHeight());
                curL += view.getMeasuredWidth() + horizontalSpacing;
            }
        }
        public int getHeight() {
            return height;
        }
        public int getChildCount() {
            return children.size();
        }

    }

}
