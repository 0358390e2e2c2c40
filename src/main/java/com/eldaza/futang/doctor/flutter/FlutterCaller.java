/*
 * Calls the Dart-side refreshFlutterPage method over a shared MethodChannel, passing the page name
 * and, when present, params.
 */
package com.eldaza.futang.doctor.flutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterCaller {
    /**
     * Must be assigned before refreshFlutterPage runs, or that call throws NullPointerException.
     */
    public static MethodChannel channel;

    public static void refreshFlutterPage(String flutterPageName, HashMap<String, Object> params) {
        HashMap<String, Object> callParams = new HashMap<>();
        callParams.put("pageName", flutterPageName);
        if (params != null) callParams.put("params", params);
        channel.invokeMethod("refreshFlutterPage", callParams);
    }
}
