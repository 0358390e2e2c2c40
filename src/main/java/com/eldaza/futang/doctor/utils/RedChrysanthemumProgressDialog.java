/*
 * Builds its layout in code when constructed: a centred vertical column with a spinning progress
 * bar above a white message line, in a window styled by the caller's theme.
 */
package com.eldaza.futang.doctor.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinning progress wheel with a message under it, shown while a web page loads.
 */
public class RedChrysanthemumProgressDialog extends Dialog {

    private final TextView mMessageTv;

    public RedChrysanthemumProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
        mMessageTv = new TextView(context);
        mMessageTv.setTextColor(Color.WHITE);
        root.addView(mMessageTv);
        setContentView(root);
        // Touches outside the dialog are ignored, but the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This works before or after show, because the text view exists from construction onward.
     */
    public void setMessage(String message) {
        mMessageTv.setText(message);
    }
}
