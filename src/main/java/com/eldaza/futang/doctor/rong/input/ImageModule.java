/*
 * Keeps the IM kit's image plugin behaviour and only swaps its panel icon for this app's picture
 * icon.
 */
package com.eldaza.futang.doctor.rong.input;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.plugin.ImagePlugin;

public class ImageModule extends ImagePlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.ic_conversation_picture);
    }
}
