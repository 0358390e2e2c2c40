/*
 * Turns a range of a string into a tappable link in the app's link colour without an underline,
 * and returns the spannable; the method never sets the text, so the caller must set it on the
 * TextView.
 */
package com.eldaza.futang.doctor.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldaza.futang.doctor.R;

/**
 * Text helpers.
 */
public class TextViewUtlis {

    /**
     * The text with characters start (inclusive) to end (exclusive) as a coloured link that calls
     * back when tapped; the TextView is made to pass taps to links.
     */
    public static SpannableString setTextColor(TextView textView, String text, final onClickCallback callback, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // The colour is resolved once here and captured, so every redraw reuses it.
        final int linkColor = ContextCompat.getColor(textView.getContext(), R.color.c3955EE);
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the link; a range
        // that falls outside the text makes setSpan throw.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span's onClick is never called; the transparent highlight
        // colour hides the flash on tap.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return spannable;
    }

    public interface onClickCallback {
        void onClick();
    }
}
