/*
 * Reuses the library's sight plugin with its own icon, and keeps the context it is given.
 */
package com.eldaza.futang.doctor.rong.input;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.eldaza.futang.doctor.R;

import io.rong.sight.SightPlugin;

public class SightModule extends SightPlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        // The given context is saved in the field inherited from SightPlugin before the icon is
        // returned.
        this.context = context;
        return context.getResources().getDrawable(R.mipmap.ic_conversation_sight);
    }
}
