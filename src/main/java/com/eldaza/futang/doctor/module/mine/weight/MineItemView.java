/*
 * Inflates a row layout into this LinearLayout, exposes the row's child views as public fields for
 * callers to fill, and applies the name, icon, text color, text size and visibility flags read
 * from the mine_single_item XML attributes once, at construction. After construction the setters
 * change only the icon and the bottom divider. The divider margin setters act only while the
 * divider is not GONE.
 */
package com.eldaza.futang.doctor.module.mine.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;

/**
 * 描述:我的模块左侧标题图标和中间名称
 */
public class MineItemView extends LinearLayout {


    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs once per instance; with a null AttributeSet,
     * every default used in initViews applies.
     */
    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    /**
     * These public views are found in initViews. Callers may style them directly, and any view
     * initViews leaves alone keeps the state the layout gives it.
     */
    public TextView mMineItemNameTv;

    public ImageView mineItemIconIv;

    public ImageView mMineItemRightIv;

    public View mMineBottomLine;

    public CircleImageView mMineItemCircleIv;

    public ImageView mMineItemRightImgIv;

    public TextView mMineItemRightTv;

    /**
     * initViews overwrites these attribute fields before they are used, so starting values such as
     * the -1 color and the 15 size never reach the views.
     */
    private String mItemName = "";

    private boolean mRightVisibility = true;

    private boolean mBottomLineVisibility;

    private boolean mIconVisibility;

    private Drawable mIcon;

    private int mTextColor = -1;

    private float mTextSize = 15;

    public ToggleButton mineSwitchBtn;


    private void initViews(Context context, AttributeSet set) {

        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so view.findViewById searches the same tree as findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_single_item, this);

        mMineItemNameTv = (TextView) view.findViewById(R.id.mine_item_name_tv);
        mMineItemRightIv = (ImageView) view.findViewById(R.id.mine_item_right_iv);
        mineItemIconIv = (ImageView) view.findViewById(R.id.mine_item_icon_iv);
        mineSwitchBtn = view.findViewById(R.id.mine_switch_btn);
        mMineBottomLine = view.findViewById(R.id.mine_bottom_line);
        mMineItemCircleIv = view.findViewById(R.id.mine_item_circle_iv);
        mMineItemRightImgIv = view.findViewById(R.id.mine_item_img_iv);
        mMineItemRightTv = view.findViewById(R.id.mine_item_right_tv);
        TypedArray ta = getContext().obtainStyledAttributes(set, R.styleable.mine_single_item);

        // 按 mine_single_item 属性下标读取
        mItemName = ta.getString(3);
        // getString above returns null when the name attribute is absent. The right arrow, the
        // divider and the icon each default to shown.
        mRightVisibility = ta.getBoolean(4, true);
        mBottomLineVisibility = ta.getBoolean(2, true);
        mIconVisibility = ta.getBoolean(1, true);
        // The color falls back to R.color.color_black, looked up through Resources without a
        // theme.
        mTextColor = ta.getColor(5, getResources().getColor(R.color.color_black));
        // The size falls back to 16sp converted to pixels, for example 32px at a scaled density of
        // 2.0. A given dimension also arrives in pixels, which is why the size is applied below as
        // COMPLEX_UNIT_PX rather than being scaled a second time.
        mTextSize = ta.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mIcon = ta.getDrawable(0);

        // Recycle only after every index has been read, because reading from a recycled TypedArray
        // throws.
        ta.recycle();

        mMineItemNameTv.setText(mItemName);
        mMineItemNameTv.setTextColor(mTextColor);
        mMineItemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Without an icon attribute, the image view keeps whatever drawable the layout gives it.
        if (mIcon != null) {
            mineItemIconIv.setImageDrawable(mIcon);
        }

        if (mIconVisibility) {
            mineItemIconIv.setVisibility(View.VISIBLE);
        } else {
            mineItemIconIv.setVisibility(View.GONE);
        }
        // This flag can only hide the right arrow; when it is true, the arrow keeps the layout's
        // own visibility.
        if (mRightVisibility == false){
            mMineItemRightIv.setVisibility(View.GONE);
        }
        if (mBottomLineVisibility) {
            mMineBottomLine.setVisibility(View.VISIBLE);
        } else {
            mMineBottomLine.setVisibility(View.GONE);
        }
    }


    /**
     * 设置底部分割线margin
     */
    public void setMineBottomLineMargin(int left, int top, int right, int bottom) {
        // Returns early while the divider is GONE, so margins requested while it is hidden are
        // dropped and must be set again after it is shown.
        if (mMineBottomLine == null || View.GONE == mMineBottomLine.getVisibility()) {
            return;
        }
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the divider must sit in a
        // LinearLayout or this cast throws ClassCastException.
        LayoutParams linearParams = (LayoutParams)
                mMineBottomLine.getLayoutParams();
        linearParams.leftMargin = left;
        linearParams.topMargin = top;
        linearParams.rightMargin = right;
        linearParams.bottomMargin = bottom;
        // Setting the params back requests a new layout, so the changed margins take effect.
        mMineBottomLine.setLayoutParams(linearParams);
    }


    /**
     * Uses the same guard and cast as setMineBottomLineMargin but changes only the left margin.
     */
    public void setMineBottomLineLeftMargin(int left) {
        if (mMineBottomLine == null || View.GONE == mMineBottomLine.getVisibility()) {
            return;
        }
        LayoutParams linearParams = (LayoutParams)
                mMineBottomLine.getLayoutParams();
        linearParams.leftMargin = left;
        mMineBottomLine.setLayoutParams(linearParams);
    }

    /**
     * 设置分割线可见性
     */
    public void setMineBottomLineVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE. After GONE, both margin setters do
        // nothing until the divider is shown again.
        mMineBottomLine.setVisibility(visibility);
    }

    /**
     * 设置icon是否可见
     */
    public void setIconVisibility(int visibility){
        if (mineItemIconIv == null){
            return;
        }
        mineItemIconIv.setVisibility(visibility);
    }

}
