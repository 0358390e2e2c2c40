/*
 * A RelativeLayout that, in every constructor, inflates a fixed line layout into itself and binds
 * it with ButterKnife.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;

/**
 * @Desc 自定义模块线条
 */
public class DefaultLineView extends RelativeLayout {


    private View mBaseView;


    public DefaultLineView(Context context) {
        this(context, null);
    }

    public DefaultLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {
        // Because a root is given, the layout's views become children of this view, and the
        // returned value is this view itself.
        mBaseView = LayoutInflater.from(getContext()).inflate(R.layout.view_default_view_line, this);
        ButterKnife.bind(this, mBaseView);

    }


}
