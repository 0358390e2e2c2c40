// Stand-in for NewbieGuide 2.4.x (com.github.huburt-Hu:NewbieGuide, JitPack only): entry point of the
// guide layers drawn over an activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
