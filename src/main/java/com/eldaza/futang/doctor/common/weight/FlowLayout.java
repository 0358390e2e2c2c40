/*
 * Turns a list of strings into tappable text tags inside the CollectFlowLayout parent. The class
 * keeps its own copies of the text size and colour because setFlowLayout styles each new TextView
 * from them. Only tags built after a setter call pick up these copies. Each setFlowLayout call
 * replaces all earlier tags.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldaza.futang.doctor.R;

import java.util.List;

/**
 * A CollectFlowLayout of plain text tags (a patient's help requests), made from a list of strings
 * with the text size and colour set on it.
 */
public class FlowLayout extends CollectFlowLayout {

    /**
     * In sp; tags use 11sp until setTextSize is called.
     */
    private int mTextSizeSp = 11;
    private int mTextColor;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default colour is read from resources, since a colour resource needs a Context.
        mTextColor = ContextCompat.getColor(context, R.color.color_normal_text_black);
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        mTextSizeSp = textSize;
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        mTextColor = textColor;
    }

    /**
     * One tag per string; a tap reports its position as id and its text.
     */
    public void setFlowLayout(List<String> list, final OnItemClickListener listener) {
        // Clearing first makes each call replace the tags rather than append to them. A null list
        // leaves the layout empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        int paddingH = dp2px(8);
        int paddingV = dp2px(2);
        for (int i = 0; i < list.size(); i++) {
            // These final copies are what the click listener captures, so each tag reports its own
            // index and text.
            final int position = i;
            final String text = list.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            tv.setTextColor(mTextColor);
            tv.setBackgroundResource(R.drawable.shape_flow_btn_bg);
            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            // With a null listener the tags get no click handler at all.
            if (listener != null) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third argument is the tag's current selected state; nothing in this
                        // class changes it.
                        listener.onItemClick(position, text, v.isSelected());
                    }
                });
            }
            addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
