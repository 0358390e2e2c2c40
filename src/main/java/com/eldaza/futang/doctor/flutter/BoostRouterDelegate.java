/*
 * Routes FlutterBoost navigation requests. pushNativeRoute starts a native activity chosen by page
 * name and copies selected Flutter arguments into intent extras. pushFlutterRoute opens a Flutter
 * page in a BizBoostActivity. Both launch from FlutterBoost's current activity, and both return
 * silently when options are null or when arguments are present but are not a HashMap.
 */
package com.eldaza.futang.doctor.flutter;

import android.content.Intent;

import com.eldaza.futang.doctor.module.main.HomeLiveBroadcastActivity;
import com.eldaza.futang.doctor.module.mine.GuideUseActivity;
import com.eldaza.futang.doctor.module.mine.LogoutActivity;
import com.eldaza.futang.doctor.module.mine.ServiceClauseActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.user.AccountSettingActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;

public class BoostRouterDelegate implements FlutterBoostDelegate {
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        if (options == null) return;
        HashMap<String, Object> arguments = null;
        if (options.arguments() != null) {
            // Arguments of any other map or object type abort the route instead of being
            // converted.
            if (!(options.arguments() instanceof HashMap)) return;
            arguments = (HashMap<String, Object>) options.arguments();
        }

        // Page names not listed here fall through the switch, and nothing is opened.
        switch (options.pageName()) {
            case "native_patient_info":
                // This page needs the argument map. Without it nothing is launched.
                if (arguments == null) return;
                Intent patientInfoIntent = new Intent(FlutterBoost.instance().currentActivity(), PatientDetailActivity.class);
                // Each value is cast from the map. A missing key gives a null extra, and a value
                // of another type throws ClassCastException here.
                patientInfoIntent.putExtra("patId", (Integer) arguments.get("patId"));
                // Flutter's sessionId and index are stored under different extra keys,
                // KEY_IM_SESSION_ID and status.
                patientInfoIntent.putExtra("KEY_IM_SESSION_ID", (Integer) arguments.get("sessionId"));
                patientInfoIntent.putExtra("status", (Integer) arguments.get("index"));
                FlutterBoost.instance().currentActivity().startActivity(patientInfoIntent);
                break;
            case "native_settings_terms_of_service":
                Intent termsServiceIntent = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
                // The terms page and the privacy page share ServiceClauseActivity. Only this type
                // code differs, D001 here and D002 below.
                termsServiceIntent.putExtra("type", "D001");
                FlutterBoost.instance().currentActivity().startActivity(termsServiceIntent);
                break;
            case "native_settings_privacy_policy":
                Intent privateServiceIntent = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
                privateServiceIntent.putExtra("type", "D002");
                FlutterBoost.instance().currentActivity().startActivity(privateServiceIntent);
                break;
            case "native_settings_account_settings":
                // The account settings screen opens only when a phone value is present.
                if (arguments == null || arguments.get("phone") == null) return;
                Intent accountSettingIntent = new Intent(FlutterBoost.instance().currentActivity(), AccountSettingActivity.class);
                accountSettingIntent.putExtra("phone", (String) arguments.get("phone"));
                FlutterBoost.instance().currentActivity().startActivity(accountSettingIntent);
                break;
            case "native_settings_guide":
                Intent guideIntent = new Intent(FlutterBoost.instance().currentActivity(), GuideUseActivity.class);
                guideIntent.putExtra("title", "使用指南");
                // Marks the guide as opened from Flutter.
                guideIntent.putExtra("isFlutterCall", true);
                FlutterBoost.instance().currentActivity().startActivity(guideIntent);
                break;
            case "native_cancel_account":
                if (arguments == null) return;
                Intent cancelAccountIntent = new Intent(FlutterBoost.instance().currentActivity(), LogoutActivity.class);
                cancelAccountIntent.putExtra("doctorId", (Integer) arguments.get("doctorId"));
                cancelAccountIntent.putExtra("doctorPhone", (String) arguments.get("doctorPhone"));
                cancelAccountIntent.putExtra("isVerified", (Boolean) arguments.get("isVerified"));
                // Marks the cancel-account screen as opened from Flutter.
                cancelAccountIntent.putExtra("isFromFlutter", true);
                FlutterBoost.instance().currentActivity().startActivity(cancelAccountIntent);
                break;
            case "native_live":
                Intent liveIntent = new Intent(FlutterBoost.instance().currentActivity(), HomeLiveBroadcastActivity.class);
                FlutterBoost.instance().currentActivity().startActivity(liveIntent);
                break;
            case "native_webview":
            // Both web-view page names open the same activity, with the url argument passed as
            // web_url.
            case "native_main_web_view":
                if (arguments == null) return;
                Intent webViewIntent = new Intent(FlutterBoost.instance().currentActivity(), HomeWebActivity.class);
                webViewIntent.putExtra("web_url", (String) arguments.get("url"));
                FlutterBoost.instance().currentActivity().startActivity(webViewIntent);
                break;
        }
    }

    /**
     * Opens the Flutter page on a cached engine. destroyEngineWithActivity(false) keeps that
     * shared engine alive after the activity finishes, and uniqueId together with pageName tells
     * FlutterBoost which page instance to show.
     */
    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        if (options == null) return;
        // Starts as an empty map so urlParams gets a non-null value when no arguments are passed.
        HashMap<String, Object> params = new HashMap<>();
        if (options.arguments() != null) {
            if (!(options.arguments() instanceof HashMap)) return;
            params = (HashMap) options.arguments();
        }

        //使用缓存引擎打开页面
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(
                BizBoostActivity.class)
                // 设置不透明背景
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .url(options.pageName())
                .urlParams(params)
                .build(FlutterBoost.instance().currentActivity());

        //打开Flutter页面
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }
}
