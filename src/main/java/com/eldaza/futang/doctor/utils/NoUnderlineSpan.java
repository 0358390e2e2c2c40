package com.eldaza.futang.doctor.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Put over a link span to draw its text without the underline.
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
