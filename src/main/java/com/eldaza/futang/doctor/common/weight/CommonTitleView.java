/*
 * Builds the title bar in code inside a RelativeLayout and exposes its child views as public
 * fields, so screens set texts, icons and listeners directly. Placement depends on generated ids:
 * the left text sits right of the back arrow and the right text left of the right icon. The title
 * is centred in the bar on its own. The constructor finds the host activity by unwrapping the
 * context and installs the default back listener.
 */
package com.eldaza.futang.doctor.common.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: back arrow and an optional text on the left, the title in the middle,
 * a text and an icon on the right. The back arrow finishes the screen unless a screen sets its own
 * listener.
 */
public class CommonTitleView extends RelativeLayout {

    /**
     * The right icon starts with no image, so it takes no space until a screen gives it one.
     */
    public ImageView mBackIv;
    public TextView mLeftTextTv;
    public TextView mMiddleTextTv;
    public TextView mRightTextTv;
    public ImageView mRightIv;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp serves as both the bar's minimum height and the side of the back arrow's square
        // touch area; at density 3 that is 144 px.
        int barHeight = dp2px(48);
        setMinimumHeight(barHeight);
        setBackgroundColor(Color.WHITE);

        mBackIv = new ImageView(context);
        // A generated id is needed because the left text's RIGHT_OF rule refers to it.
        mBackIv.setId(View.generateViewId());
        mBackIv.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mBackIv.setColorFilter(Color.BLACK);
        mBackIv.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mBackIv, backParams);

        mLeftTextTv = newText(context, 15);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RIGHT_OF, mBackIv.getId());
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftTextTv, leftParams);

        mMiddleTextTv = newText(context, 17);
        mMiddleTextTv.setSingleLine(true);
        mMiddleTextTv.setEllipsize(TextUtils.TruncateAt.END);
        // The side views are not laid out relative to the title, so only the single line, the
        // ellipsis and the 12-em cap keep a long title away from them.
        mMiddleTextTv.setMaxEms(12);
        LayoutParams middleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middleParams.addRule(CENTER_IN_PARENT);
        addView(mMiddleTextTv, middleParams);

        mRightIv = new ImageView(context);
        mRightIv.setId(View.generateViewId());
        mRightIv.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams rightIvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIvParams.addRule(ALIGN_PARENT_RIGHT);
        rightIvParams.addRule(CENTER_VERTICAL);
        rightIvParams.rightMargin = dp2px(15);
        // With no image the icon is 0 px wide, so the right text ends 15 + 15 = 30 dp from the
        // right edge.
        addView(mRightIv, rightIvParams);

        mRightTextTv = newText(context, 15);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(LEFT_OF, mRightIv.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = dp2px(15);
        addView(mRightTextTv, rightParams);

        // With a context that wraps no Activity, such as the application context, the back arrow
        // gets no listener.
        Activity activity = findActivity(context);
        if (activity != null) {
            setDefaultBackListener(activity);
        }
    }

    /**
     * The back arrow finishes this screen.
     */
    public void setDefaultBackListener(final Activity activity) {
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private TextView newText(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private static Activity findActivity(Context context) {
        // Unwraps layers such as ContextThemeWrapper until it reaches an Activity; a chain that
        // ends in a non-wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp2px(float dp) {
        // The float result is truncated: 15 dp at density 2.75 is 41.25, which becomes 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
