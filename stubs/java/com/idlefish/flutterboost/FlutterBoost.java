// Stand-in for FlutterBoost 3.x's FlutterBoost: sets up the shared (cached) engine, keeps the current
// Activity and routes pages to the app's delegate. Its Dart side hosts the pages named flutter_*.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    public static final String ENGINE_ID = "flutter_boost_default_engine";
    private static final String FLUTTER_PAGE_PREFIX = "flutter_";
    private static FlutterBoost instance;

    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private Activity topActivity;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        if (instance == null) {
            instance = new FlutterBoost();
        }
        return instance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        this.topActivity = null;
        // Unlike FlutterBoost, this stub neither stores the engine in FlutterEngineCache under
        // ENGINE_ID nor runs a Dart entrypoint on it, so the engine executes no Dart code and a
        // cache lookup by ENGINE_ID finds nothing.
        this.engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return topActivity;
    }

    /** A page the Dart side hosts goes to the delegate's pushFlutterRoute, any other to pushNativeRoute. */
    public void open(FlutterBoostRouteOptions options) {
        if (options.pageName() != null && options.pageName().startsWith(FLUTTER_PAGE_PREFIX)) {
            delegate.pushFlutterRoute(options);
        } else {
            delegate.pushNativeRoute(options);
        }
    }
}
