// Part of the FlutterBoost 3.x stand-in: the view a container shows in place of the Flutter UI,
// the route name and its arguments.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

final class FlutterPagePlaceholder {
    private FlutterPagePlaceholder() {
    }

    static FrameLayout create(Context context, String url, Map<String, Object> urlParams) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setId(View.generateViewId());
        text.setPadding(32, 96, 32, 32);
        text.setText(url + (urlParams == null || urlParams.isEmpty() ? "" : "\n" + urlParams));
        root.addView(text);
        return root;
    }
}
