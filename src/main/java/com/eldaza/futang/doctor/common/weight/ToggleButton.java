/*
 * An on/off switch drawn as a rounded pill with a white knob. Its state lives in mToggleOn. Taps
 * reach toggle through a click listener the constructor registers, which flips the state, redraws
 * and notifies OnToggleChanged. setToggleOn and setToggleOff change the state and redraw without
 * notifying the listener.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch. A tap flips it and tells the OnToggleChanged listener, unless the screen sets
 * its own click listener: then the screen decides and calls setToggleOn/setToggleOff.
 */
public class ToggleButton extends View {

    /**
     * Green fill when on, light grey when off.
     */
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mToggleOn;
    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers toggle as the click listener. A later setOnClickListener call replaces it,
        // after which taps no longer flip the state.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
        if (mListener != null) {
            // The listener receives the state after the flip.
            mListener.onToggle(mToggleOn);
        }
    }

    public void setToggleOn() {
        // Sets the state silently; OnToggleChanged is not called.
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public boolean getToggleStatus() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50×30dp when the parent leaves the size open.
        int width = resolveSize(dp2px(50), widthMeasureSpec);
        int height = resolveSize(dp2px(30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height is both the corner radius, making the ends round, and the knob centre's
        // distance from the end. For example, at 100×60px the radius is 30, the knob radius is 30
        // minus 2dp, and cx is 30 when off or 70 when on.
        float radius = height / 2f;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(mToggleOn ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float knobRadius = radius - dp2px(2);
        float cx = mToggleOn ? getWidth() - radius : radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knobRadius, mPaint);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
