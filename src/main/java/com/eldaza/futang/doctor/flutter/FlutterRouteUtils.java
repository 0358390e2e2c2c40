/*
 * Opens the flutter_home page through FlutterBoost. One second later it finishes every activity in
 * ActivityUtils' list except the one at index 0, with no close animation.
 */
package com.eldaza.futang.doctor.flutter;

import android.app.Activity;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.List;

public class FlutterRouteUtils {
    public static void resetRootPageToFlutterHome(HashMap<String, Object> params) {
        // Null params stop the call before anything is opened or closed.
        if (params == null) return;
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                .pageName("flutter_home")
                .arguments(params)
                .build());

        // Handler() binds to the calling thread's Looper, so this method needs a thread that has
        // one. The cleanup runs 1000 ms after open is called.
        new Handler().postDelayed(() -> {
            List<Activity> activityList = ActivityUtils.getActivityList();
            //关闭除第一个以外的所有页面，且不播放转场动画
            for (int i = 1; i < activityList.size(); i++) {
                activityList.get(i).finish();
                // Passing 0 for both animations suppresses the transition for each finished
                // activity.
                activityList.get(i).overridePendingTransition(0, 0);
            }
        }, 1000);
    }
}
