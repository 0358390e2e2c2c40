/*
 * A custom View acts as its own numeric text editor. onCheckIsTextEditor and
 * onCreateInputConnection let the soft keyboard attach and open a number pad. Keys arrive in
 * onKeyDown, which edits mPassword, capped at six digits. Each edit runs notifyChange then
 * invalidate, so the listener and onDraw see the same state. Reaching six digits also fires
 * passwordComplete, and Enter reports the current text with a completeness flag.
 */
package com.eldaza.futang.doctor.common.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A six-digit password box: one cell per digit (underlined or boxed), a dot for each digit typed.
 * It reports each change, the full password, and the Enter key to its PasswordListener.
 */
public class PasswordView extends View {

    public enum Mode {
        UNDERLINE, RECT
    }

    /**
     * This one constant fixes the number of drawn cells, the digit cap, and when the password
     * counts as complete.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the characters '0' to '9', never more than PASSWORD_LENGTH of them.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private Mode mMode = Mode.UNDERLINE;
    private int mBorderColor = Color.BLACK;
    private int mBorderWidth;
    private int mCursorColor = Color.GRAY;
    private boolean mCursorEnable = true;
    private PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default border is 1dp, converted to pixels.
        mBorderWidth = dp2px(1);
        // Being focusable in touch mode lets requestFocus in onTouchEvent succeed, so key events
        // reach onKeyDown and the cursor draws.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    /** In dp. */
    public void setBorderWidth(int widthDp) {
        // Stored in pixels, because onDraw uses it directly as stroke width and inset.
        mBorderWidth = dp2px(widthDp);
        invalidate();
    }

    public void setCursorColor(int color) {
        mCursorColor = color;
        invalidate();
    }

    public void setCursorEnable(boolean enable) {
        mCursorEnable = enable;
        invalidate();
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    /**
     * Empties the box; with shake, first shakes it times times within duration ms.
     */
    public void clear(boolean shake, int times, int duration) {
        if (shake) {
            // CycleInterpolator(times) makes translationX swing between +8dp and -8dp times times,
            // ending back at 0. For example, times 3 with duration 600 gives three swings in 600
            // ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, dp2px(8));
            animator.setInterpolator(new CycleInterpolator(times));
            animator.setDuration(duration);
            animator.start();
        }
        // The digits are cleared at once, not after the shake. The listener receives an empty
        // string.
        mPassword.setLength(0);
        notifyChange();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus and the keyboard are requested on the finger lift only. Returning true for every
        // event keeps the view receiving the UP that follows a DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false, BaseInputConnection delivers typed text to the view as key
        // events, which onKeyDown handles.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits past the sixth are dropped but still consumed, so they trigger nothing else.
            if (mPassword.length() < PASSWORD_LENGTH) {
                // The key code's offset from KEYCODE_0 gives the digit. For example, KEYCODE_7 -
                // KEYCODE_0 is 7, which becomes '7'.
                mPassword.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                notifyChange();
                invalidate();
                // Fires once, on the digit that makes six, after passwordChange has already
                // reported it.
                if (mPassword.length() == PASSWORD_LENGTH && mListener != null) {
                    mListener.passwordComplete();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete on an empty password changes nothing and sends no notification.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                notifyChange();
                invalidate();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                // Enter reports even a short password; isComplete is true only at exactly six
                // digits.
                mListener.keyEnterPress(getPassword(), mPassword.length() == PASSWORD_LENGTH);
            }
            return true;
        }
        // Any other key, such as Back, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void notifyChange() {
        if (mListener != null) {
            mListener.passwordChange(getPassword());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for six square 45dp cells. resolveSize keeps the result within the parent's limits;
        // at density 2 the wish is 540×90px.
        int width = resolveSize(dp2px(45) * PASSWORD_LENGTH, widthMeasureSpec);
        int height = resolveSize(dp2px(45), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells split the actual width evenly, and each gives up half the 6dp gap on both sides.
        // For example, width 540 at density 2 gives 90px cells, and cell 0 spans from 6 to 84.
        float cellWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        float gap = dp2px(6);
        mPaint.setStrokeWidth(mBorderWidth);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * cellWidth + gap / 2;
            float right = (i + 1) * cellWidth - gap / 2;
            mPaint.setColor(mBorderColor);
            if (mMode == Mode.RECT) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The box is inset by the border width at top and bottom so its stroke stays
                // inside the view.
                canvas.drawRect(left, mBorderWidth, right, height - mBorderWidth, mPaint);
            } else {
                canvas.drawLine(left, height - mBorderWidth, right, height - mBorderWidth, mPaint);
            }
            float cx = (left + right) / 2;
            // Filled cells get a 5dp dot in the border colour. Only the first empty cell shows the
            // cursor, and only while focused, so a full password shows no cursor.
            if (i < mPassword.length()) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, height / 2, dp2px(5), mPaint);
            } else if (i == mPassword.length() && mCursorEnable && hasFocus()) {
                mPaint.setColor(mCursorColor);
                canvas.drawLine(cx, height / 4, cx, height * 3 / 4, mPaint);
            }
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface PasswordListener {
        void passwordChange(String password);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }
}
