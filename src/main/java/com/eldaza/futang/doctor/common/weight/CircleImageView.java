/*
 * Clips the image to the largest circle centred in the view, with centre-crop scaling so the image
 * fills that circle.
 */
package com.eldaza.futang.doctor.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown inside a circle (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side: a 100x80 view gets a 40 px circle centred at
        // (50, 40), which leaves the ends of the longer side blank.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The path is reused across draws, so it must be cleared before the new circle is added.
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore confine the clip to the image drawing; the background, drawn by
        // View.draw before onDraw, is not clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
