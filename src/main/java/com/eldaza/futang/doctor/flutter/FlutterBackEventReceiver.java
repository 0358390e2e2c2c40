/*
 * Callback that FlutterBackEventDispatcher invokes on the topmost receiver with back data.
 */
package com.eldaza.futang.doctor.flutter;

import java.util.HashMap;

public interface FlutterBackEventReceiver {
    void onFlutterPageBackWithData(HashMap<String, Object> data);
}
