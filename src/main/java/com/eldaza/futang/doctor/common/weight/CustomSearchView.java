/*
 * Builds a white search bar entirely in code, with no layout file. The bar stacks a horizontal row
 * above a 1-pixel grey divider. The row holds a rounded box, containing a search icon and a
 * single-line EditText, followed by the "取消" text. The box, EditText, cancel text and divider each
 * get an id before ButterKnife.bind runs. setEditHint and setBottomLineVisibility then act on
 * mSearViewEt and bottomLine.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;

/**
 * A search bar: a search box with its icon, a "取消" text on the right and a line under it.
 */
public class CustomSearchView extends LinearLayout {

    public EditText mSearViewEt;
    LinearLayout mSearViewLl;
    public TextView mSearViewCancelTv;
    View bottomLine;

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp2px(10);
        // Sides get 15dp and top and bottom 10dp. For example, at density 2.0 that is 30px at the
        // sides and 20px above and below.
        row.setPadding(dp2px(15), padding, dp2px(15), padding);

        LinearLayout box = new LinearLayout(context);
        box.setId(R.id.sear_view_ll);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundResource(R.drawable.shape_corner16_f8f9fb);
        box.setPadding(dp2px(10), 0, dp2px(10), 0);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_search);
        box.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        EditText editText = new EditText(context);
        editText.setId(R.id.sear_view_et);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 lets the EditText take whatever box width the icon leaves. Its
        // height is a fixed 36dp, which also sets the box's height.
        box.addView(editText, new LayoutParams(0, dp2px(36), 1));
        // The box takes all the row width left after the cancel text, so the cancel text always
        // keeps its natural width at the right.
        row.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView cancel = new TextView(context);
        cancel.setId(R.id.sear_view_cancel_tv);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setTextColor(Color.BLACK);
        cancel.setPadding(dp2px(12), 0, 0, 0);
        row.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setId(R.id.sear_view_bottom_line);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 here is one pixel, not 1dp, so the divider stays a hairline on every density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // Binding looks views up by id at the moment of the call, so it has to come after every
        // addView above.
        ButterKnife.bind(this);
    }

    public void setEditHint(String hint) {
        mSearViewEt.setHint(hint);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    private int dp2px(float dp) {
        // Scales by display density and truncates toward zero. For example, 15dp at density 1.5 is
        // 22.5, which becomes 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
