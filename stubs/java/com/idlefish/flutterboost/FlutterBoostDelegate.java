// Stand-in for FlutterBoost 3.x's FlutterBoostDelegate: the app's router, which FlutterBoost asks to
// open a native page or a Flutter page.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
