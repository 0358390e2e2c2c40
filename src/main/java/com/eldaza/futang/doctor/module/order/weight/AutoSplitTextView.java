/*
 * Measures normally, then rewrites its own text with line breaks that fit the content width and
 * measures again. It keeps the unbroken text in mRawText and the broken result in mSplitResult. A
 * later measure then recognises its own output and re-splits the original, so a width change
 * rewraps cleanly. mSplitting guards the setText call made from inside onMeasure.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that breaks its lines itself, character by character, so a line is filled up to the
 * width instead of wrapping early at a word or punctuation boundary.
 */
public class AutoSplitTextView extends TextView {
    private boolean mSplitting = false;
    private String mRawText;
    private String mSplitResult;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // With a zero or negative width every character would land on its own line, so nothing is
        // split then.
        if (mSplitting || width <= 0) {
            return;
        }
        String text = getText().toString();
        // Example: raw "abcdef" becomes "abc\ndef"; the next measure sees "abc\ndef", matches
        // mSplitResult, and splits "abcdef" again instead of the broken copy.
        String rawText = text.equals(mSplitResult) ? mRawText : text;
        String splitText = splitText(rawText, getPaint(), width);
        // When the split adds no breaks, setText and the second measure are skipped.
        if (!splitText.equals(text)) {
            mRawText = rawText;
            mSplitResult = splitText;
            mSplitting = true;
            setText(splitText);
            mSplitting = false;
            // Measured again so the height counts the inserted lines.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Keeps the given line breaks and starts a new line wherever the next character would pass the
     * width.
     */
    private String splitText(String rawText, Paint paint, float width) {
        // Carriage returns are dropped, and limit -1 keeps trailing empty lines: "a\n" gives ["a",
        // ""].
        String[] lines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (paint.measureText(line) <= width) {
                builder.append(line);
            } else {
                float lineWidth = 0;
                for (int j = 0; j < line.length(); j++) {
                    char c = line.charAt(j);
                    float charWidth = paint.measureText(String.valueOf(c));
                    // Example: width 30, each character 10 wide, "abcd" gives "abc\nd", since 30
                    // is not over 30 but 40 is. The lineWidth > 0 test puts a character wider than
                    // the whole width alone on a line, not after an empty one.
                    if (lineWidth + charWidth > width && lineWidth > 0) {
                        builder.append("\n");
                        lineWidth = 0;
                    }
                    builder.append(c);
                    lineWidth += charWidth;
                }
            }
            if (i < lines.length - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
