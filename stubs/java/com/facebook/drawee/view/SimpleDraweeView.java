// Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco:drawee; the real one needs Fresco.initialize and
// native image code): an ImageView that loads the image at a URL or path through Glide.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image at this URL or file path; null clears the view. */
    public void setImageURI(String uriString) {
        if (uriString == null) {
            Glide.with(this).clear(this);
            setImageDrawable(null);
            return;
        }
        Glide.with(this).load(uriString).into(this);
    }
}
