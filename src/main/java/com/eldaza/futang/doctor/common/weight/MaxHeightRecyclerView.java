/*
 * A RecyclerView whose height is capped by measuring with an AT_MOST spec.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.adapter.ScreenSizeUtils;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;
    private Context mContext;

    public MaxHeightRecyclerView(Context context){
        super(context);
        mContext = context;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
        mContext = context;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
        mContext = context;
    }

    private void initialize(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The field is still 0 here, so 0 is the fallback when the attribute is absent.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        //查询屏幕高度，最大高度取屏幕的一半
        if(mContext!=null){
            // The context is stored by every constructor. Whenever it is non-null, each measure
            // replaces the attribute value with half the screen height. For example, a 1920 px
            // screen gives a 960 px cap.
            mMaxHeight = (ScreenSizeUtils.getInstance(mContext).getScreenHeight())/2;
        }
        if (mMaxHeight > 0) {
            // AT_MOST lets shorter content keep its own height, while taller content is limited to
            // the cap and scrolls.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
