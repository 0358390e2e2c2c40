/*
 * Loads the DIN Condensed Cyrillic font from the assets once, keeps it in a static field and
 * applies it to text views; both DINCondensedC overloads share that one cached Typeface.
 */
package com.eldaza.futang.doctor.common.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontTemplatesHelper {

    /**
     * DIN Condensed Cyrillic 字体的字号放大比例
     */
    public static final float RATIO_DINCondensedC = 1.33f;

    private static Typeface sDINCondensedC;

    public static Typeface getDINCondensedCInstance(Context context) {
        if (sDINCondensedC == null) {
            synchronized (FontTemplatesHelper.class) {
                // Only the first call reads the asset; later calls ignore the context.
                if (sDINCondensedC == null) {
                    sDINCondensedC = Typeface.createFromAsset(context.getAssets(), "font/DIN Condensed Cyrillic.ttf");
                }
            }
        }
        return sDINCondensedC;
    }

    public static Typeface DINCondensedC(Context context) {
        return getDINCondensedCInstance(context);
    }

    public static void DINCondensedC(Context context, float tSize, TextView... tvs) {
        // A null context or view array makes the call do nothing.
        if (context == null) return;
        if (tvs == null) return;
        Typeface typeface = getDINCondensedCInstance(context);
        if (typeface == null) return;
        for (TextView tv : tvs) {
            // setTextSize takes sp, so a size of 12 becomes 15.96sp.
            tv.setTextSize(RATIO_DINCondensedC*tSize);
            tv.setTypeface(typeface);
        }
    }

}
