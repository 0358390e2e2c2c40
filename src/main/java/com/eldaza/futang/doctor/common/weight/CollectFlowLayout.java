/*
 * Arranges child views in left-to-right rows that wrap when the available width runs out, and
 * keeps a list of selected item ids. onMeasure splits visible children into Line objects and sums
 * their heights. onLayout then positions those stored rows, so it relies on the most recent
 * measure pass. Four setup methods clear the children and selection, inflate one TextView per data
 * item and attach a click handler. Each handler flips the view's selected state, mirrors the id as
 * a string in mSelectedList and notifies the optional listener. Radio mode clears everything
 * before the flip.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zq.mobile.common.base.CommonContextUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;

import java.util.ArrayList;
import java.util.List;

public class CollectFlowLayout extends RelativeLayout {

    private int horizontalSpacing = dp2px(10);//水平间距
    private int verticalSpacing = dp2px(10);//垂直间距
    /**
     * Rebuilt on every onMeasure and only read by onLayout, so row positions always come from the
     * last measure pass.
     */
    private List<Line> lines = new ArrayList<>();//所有的Line
    private Line line;//一行
    /**
     * Running width in px of the row being filled. It counts each placed child plus one
     * horizontalSpacing after it, and resets to zero for each new row and each measure pass.
     */
    private int lineSize = 0;
    private int textSize = sp2px(11);//字体大小
    private int textColor = getResources().getColor(R.color.color_normal_text_black);//字体颜色
    private int backgroundResource = android.R.color.transparent;//背景
    private int textPaddingH = dp2px(8);
    private int textPaddingV = dp2px(2);
    //是否是单选
    private boolean isRadioChoice = false;
    //是否可点击
    private boolean isEnableChoice = true;
    //选中的数据集合
    private List<String> mSelectedList = new ArrayList<>();


    public CollectFlowLayout(Context context) {
        this(context, null);
    }

    public CollectFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes that actually carry a value are visited. Any field without a value keeps
        // the default from its initializer above.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int index = 0; index < indexCount; index++) {
            int attr = typedArray.getIndex(index);
            switch (attr) {
                case 1:
                    horizontalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 6:
                    verticalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 3:
                    textSize = typedArray.getDimensionPixelSize(attr, sp2px(15));
                    break;
                case 2:
                    textColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case 0:
                    backgroundResource = typedArray.getResourceId(attr, R.drawable.shape_flow_btn_bg);
                    break;
                case 4:
                    textPaddingV = typedArray.getDimensionPixelSize(attr, dp2px(7));
                    break;
                case 5:
                    verticalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(4));
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Available row width and height in px, with this view's own padding taken out.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Discards rows from earlier measure passes so that repeated measuring does not stack
        // duplicate rows.
        restoreLine();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);//测量每个子View
            if (childView.getVisibility() == GONE) {
                continue;
            }
            // An EXACTLY parent size is relaxed to AT_MOST, so wrap_content children keep their
            // natural size but never exceed the row width.
            childView.measure(MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeWidth), MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeHeight));
            //一行都没有，则定义第一行
            if (line == null) {
                line = new Line();
            }
            //当前行已经存在的宽度，大于当前行布局的宽度，则换行
            int measuredWidth = childView.getMeasuredWidth();
            // The child is counted before the fit test. For example, with sizeWidth 300, spacing
            // 10 and widths 100, 120, 90: 100 fits (lineSize 110), 230 fits (240), but 330 exceeds
            // 300, so the third child starts a new row.
            lineSize += measuredWidth;
            if (lineSize <= sizeWidth) {
                //添加到当前行
                line.addChild(childView);
                lineSize += horizontalSpacing;
            } else {
                //换行
                newLine();
                //添加到当前行
                line.addChild(childView);
                // The wrapped child opens the new row, so the running width restarts from that
                // child's width alone.
                lineSize = childView.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }
        }
        // The last row is only ever held in line, so it is appended here. The contains check stops
        // it being added twice.
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }
        int totalHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            totalHeight += lines.get(i).getHeight();
        }
        // Spacing only goes between rows. Two rows of height 40 with spacing 10 give 90 plus
        // padding. With no visible children, one empty row of height 0 is added, so only the
        // padding remains.
        totalHeight += verticalSpacing * (lines.size() - 1);
        totalHeight += getPaddingBottom() + getPaddingTop();
        // Width is taken straight from the spec size. Height is the content height, limited by the
        // parent's spec through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
    }

    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }

    private void newLine() {
        // An empty row is never stored. A first child wider than the whole row therefore gets a
        // row to itself, with no blank row before it.
        if (line != null && line.getChildCount() > 0) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout positions the children first. The loop below then overrides every
        // placement that came from stored rows.
        super.onLayout(changed, l, t, r, b);
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layout(curL, curT);
            // Each following row starts below the current row's tallest child plus the vertical
            // spacing.
            curT += line.getHeight() + verticalSpacing;
        }
    }

    //行布局
    class Line {
        private List<View> children = new ArrayList<>();
        int height;

        //添加到当前行
        public void addChild(View childView) {
            children.add(childView);
            // A row's height is the height of its tallest child. Shorter children are top-aligned
            // in layout.
            if (height < childView.getMeasuredHeight()) {
                height = childView.getMeasuredHeight();
            }
        }

        //布局每个子View
        public void layout(int curL, int curT) {
            int lineWidth = getMeasuredWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);
                // Children are placed left to right from the row start, using their measured sizes
                // and one horizontalSpacing between neighbours.
                child.layout(curL, curT, curL + child.getMeasuredWidth(), curT + child.getMeasuredHeight());
                curL += child.getMeasuredWidth();
                curL += horizontalSpacing;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return children.size();
        }
    }

    /**
     * Flowlayout 初始化
     *
     * @param viewLayoutResId
     * @param dataList
     * @param onItemClickListener
     */
    public void setFlowLayout(int viewLayoutResId, List<CollectKeyValueBean> dataList, final OnItemClickListener onItemClickListener) {
        //清除上次所有数据
        removeAllViews();
        // Selection is reset together with the views, so stale ids from the previous data never
        // remain.
        mSelectedList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            //自定义View
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(viewLayoutResId, null);
            final CollectKeyValueBean collectKeyValueBean = dataList.get(i);
            if (collectKeyValueBean.content.length() < 2) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.CENTER);
            }
            tv.setText(collectKeyValueBean.content);
            tv.setClickable(true);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(tv, params);

            //点击监听
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRadioChoice) {
                        // In radio mode all views are deselected before the flip. Tapping an
                        // already selected item therefore leaves it selected rather than clearing
                        // it.
                        selectNone();
                    }
                    boolean selected = tv.isSelected();
                    tv.setSelected(!selected);
                    boolean tvSelected = tv.isSelected();
                    if (tvSelected) {
                        mSelectedList.add(String.valueOf(collectKeyValueBean.id));
                    } else {
                        // Ids are stored as strings, so remove(Object) drops the first equal
                        // entry.
                        mSelectedList.remove(String.valueOf(collectKeyValueBean.id));
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(collectKeyValueBean.id, collectKeyValueBean.content, tvSelected);
                    }
                }
            });
        }
    }

    /**
     * Flowlayout 初始化
     *
     * @param viewLayoutResId
     * @param dataList
     * @param onItemClickListener
     */
    public void setReportFlowLayout(int viewLayoutResId, List<ReportInfotmationBean.TagsBean> dataList, final OnItemClickListener onItemClickListener, int isDiseaseFragment) {
        //清除上次所有数据
        mSelectedList.clear();
        // isDiseaseFragment 0 shows every tag with its stored selection. Any other value hides
        // unselected tags and does not fill mSelectedList.
        removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            //自定义View
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(viewLayoutResId, null);
            final ReportInfotmationBean.TagsBean collectKeyValueBean = dataList.get(i);
            tv.setClickable(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(tv, params);
            if (collectKeyValueBean.getName().length() < 2) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.CENTER);
            }
            //报道信息配置
            if (isDiseaseFragment == 0) {
                tv.setText(collectKeyValueBean.getName());
                if (collectKeyValueBean.getSelected() == 1) {
                    mSelectedList.add(String.valueOf(collectKeyValueBean.getId()));
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            } else {
                if (collectKeyValueBean.getSelected() == 1) {
                    tv.setVisibility(VISIBLE);
                    tv.setText(collectKeyValueBean.getName());
                } else {
                    tv.setVisibility(GONE);
                }
            }


            //点击监听
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isEnableChoice is only checked by this handler, so it affects only views
                    // built by setReportFlowLayout.
                    if (isEnableChoice) {
                        // With two or more ids selected, any tap toggles. With one or none
                        // selected, tapping an item whose id is already stored shows a toast and
                        // changes nothing. Tapping any other item toggles it as usual, so the last
                        // selected tag cannot be cleared.
                        if (mSelectedList.size() > 1) {
                            if (isRadioChoice) {
                                selectNone();
                            }
                            boolean selected = tv.isSelected();
                            tv.setSelected(!selected);
                            boolean tvSelected = tv.isSelected();
                            if (tvSelected) {
                                mSelectedList.add(String.valueOf(collectKeyValueBean.getId()));
                            } else {
                                mSelectedList.remove(String.valueOf(collectKeyValueBean.getId()));
                            }
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(collectKeyValueBean.getId(), collectKeyValueBean.getName(), tvSelected);
                            }
                        } else {
                            if (mSelectedList.contains(String.valueOf(collectKeyValueBean.getId()))) {
                                Toast.makeText(CommonContextUtils.getContext(), "请至少设置一个可报到疾病", Toast.LENGTH_LONG).show();
                            } else {
                                if (isRadioChoice) {
                                    selectNone();
                                }
                                boolean selected = tv.isSelected();
                                tv.setSelected(!selected);
                                boolean tvSelected = tv.isSelected();
                                if (tvSelected) {
                                    mSelectedList.add(String.valueOf(collectKeyValueBean.getId()));
                                } else {
                                    mSelectedList.remove(String.valueOf(collectKeyValueBean.getId()));
                                }
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(collectKeyValueBean.getId(), collectKeyValueBean.getName(), tvSelected);
                                }

                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * Flowlayout 初始化 自定义
     *
     * @param viewLayoutResId
     * @param dataList
     * @param onItemClickListener
     */
    public void setFlowLayoutOnCustom(int viewLayoutResId, List<CollectKeyValueBean> dataList, final OnCustomItemClickListener onItemClickListener) {
        //清除上次所有数据
        removeAllViews();
        mSelectedList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            //自定义View
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(viewLayoutResId, null);
            // The background is replaced with a selector drawable after inflation, so it follows
            // the selected state set below.
            tv.setBackgroundResource(R.drawable.selector_custom_label_item_bg);
            final CollectKeyValueBean collectKeyValueBean = dataList.get(i);

            if (collectKeyValueBean.content.length() < 2) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.CENTER);
            }
            tv.setText(collectKeyValueBean.content);
            tv.setClickable(true);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(tv, params);
            // The initial selection comes from each bean's flag. Removing an id that was never
            // added has no effect.
            if (dataList.get(i).isSelected) {
                tv.setSelected(true);
                mSelectedList.add(String.valueOf(collectKeyValueBean.id));
            } else {
                tv.setSelected(false);
                mSelectedList.remove(String.valueOf(collectKeyValueBean.id));
            }

            // The index in dataList is captured for the callback. It matches the child index
            // because the children were cleared first.
            final int position = i;
            //点击监听
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRadioChoice) {
                        selectNone();
                    }
                    boolean selected = tv.isSelected();
                    tv.setSelected(!selected);
                    boolean tvSelected = tv.isSelected();

                    if (tvSelected) {
                        mSelectedList.add(String.valueOf(collectKeyValueBean.id));
                    } else {
                        mSelectedList.remove(String.valueOf(collectKeyValueBean.id));
                    }



                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, collectKeyValueBean.id, collectKeyValueBean.content, tvSelected);
                    }
                }
            });
        }
    }

    /**
     * Flowlayout 初始化 自定义
     *
     * @param viewLayoutResId
     * @param dataList
     * @param onItemClickListener
     */
    public void setFlowLayoutOnLabel(int viewLayoutResId, List<CollectKeyValueBean> dataList, final OnCustomItemClickListener onItemClickListener) {
        //清除上次所有数据
        removeAllViews();
        mSelectedList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            //自定义View
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(viewLayoutResId, null);
            final CollectKeyValueBean collectKeyValueBean = dataList.get(i);
            tv.setText(collectKeyValueBean.content);
            tv.setClickable(true);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(tv, params);
            if (dataList.get(i).isSelected) {
                tv.setSelected(true);
                mSelectedList.add(String.valueOf(collectKeyValueBean.id));
            } else {
                tv.setSelected(false);
                mSelectedList.remove(String.valueOf(collectKeyValueBean.id));
            }

            final int position = i;
            //点击监听
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRadioChoice) {
                        selectNone();
                    }
                    boolean selected = tv.isSelected();
                    tv.setSelected(!selected);
                    boolean tvSelected = tv.isSelected();

                    if (tvSelected) {
                        mSelectedList.add(String.valueOf(collectKeyValueBean.id));
                    } else {
                        mSelectedList.remove(String.valueOf(collectKeyValueBean.id));
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, collectKeyValueBean.id, collectKeyValueBean.content, tvSelected);
                    }
                }
            });
        }
    }

    /**
     * This changes view state only. mSelectedList is not updated, and every child must be a
     * TextView.
     */
    public void selectAll() {
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setSelected(true);
        }
    }

    /**
     * Clears the view states and the id list together, which is what radio mode depends on.
     */
    public void selectNone() {
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setSelected(false);
        }
        //清空标记的数据
        mSelectedList.clear();
    }

    /**
     * 设置水平间距
     *
     * @param horizontalSpacing 单位:dp
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // Takes dp and stores px. The new value is used from the next measure and layout pass.
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    /**
     * 设置垂直间距
     *
     * @param verticalSpacing 单位:dp
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
        // The resource is stored and also applied as this layout's own background.
        super.setBackgroundResource(backgroundResource);
    }

    public boolean isRadioChoice() {
        return isRadioChoice;
    }

    public void setRadioChoice(boolean radioChoice) {
        isRadioChoice = radioChoice;
    }

    public boolean isEnableChoice() {
        return isEnableChoice;
    }

    public void setEnableChoice(boolean enableChoice) {
        isEnableChoice = enableChoice;
    }

    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = dp2px(textPaddingH);
    }

    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dp2px(textPaddingV);
    }

    /**
     * The float result is truncated. For example, 10 dp at density 2.75 gives 27.5, which becomes
     * 27 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    //每个子View点击的监听回调
    public interface OnItemClickListener {
        /**
         * Receives the bean id, its text and the selected state after the tap.
         */
        void onItemClick(int id, String content, boolean isSelect);
    }

    //每个子View点击的监听回调
    public interface OnCustomItemClickListener {
        /**
         * Same as OnItemClickListener, plus the item's index in the data list.
         */
        void onItemClick(int position, int id, String content, boolean isSelect);
    }

    public List<String> getSelectedList() {
        // Returns the internal list itself, so changes made by the caller alter this view's
        // selection record.
        return mSelectedList;
    }

    public List<Integer> getSelectedIdList() {
        List<Integer> ids = new ArrayList<>();
        for (String id : mSelectedList) {
            // Stored ids come from String.valueOf on ints, so parsing them back succeeds.
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }

    /**
     * 获取第一个选中的ID
     * @return
     */
    public String  getSelectedId() {
        // Returns the earliest stored id, or an empty string when nothing is selected.
        for (String id : mSelectedList) {
            return id;
        }
        return "";
    }


    /**
     * 获取第一个选中的ID
     * @return
     */
    public int getSelectedIntId() {
        for (String val : mSelectedList) {
            // Returns the earliest stored id as an int, or 0 when nothing is selected.
            return Integer.parseInt(val);
        }
        return 0;
    }

}
