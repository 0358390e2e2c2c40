/*
 * Sends typed events to Dart over an EventChannel sink held in a static field. init stores the
 * sink and end clears it. Each trigger method wraps its data in a map holding a type string and an
 * optional body, then emits that map through the one sink.
 */
package com.eldaza.futang.doctor.flutter;

import android.util.Log;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

public class FlutterEventEmitter {
    private enum EventType {
        PAGE_BACK("pageBack"),
        PRES_TEMP_CHOOSE_COMPLETED("presTempChooseCompleted");
        /**
         * The string Dart receives under the key type, for example pageBack for PAGE_BACK.
         */
        public final String value;

        EventType(String value) {
            this.value = value;
        }
    }

    private static EventChannel.EventSink emitter;

    public static void init(EventChannel.EventSink eventSink) {
        FlutterEventEmitter.emitter = eventSink;
    }

    public static void end() {
        FlutterEventEmitter.emitter = null;
    }

    private static void emit(Object data) {
        // Events triggered before init or after end are logged and dropped, not queued.
        if (FlutterEventEmitter.emitter == null) {
            Log.e("FlutterEventEmitter", "The emitter is not exist!");
            return;
        }
        // The whole wrapped map arrives on the Dart stream as a single event.
        FlutterEventEmitter.emitter.success(data);
    }

    public static void triggerPageBackEvent(HashMap<String, Object> data) {
        FlutterEventEmitter.emit(wrapEvent(EventType.PAGE_BACK, data));
    }

    public static void triggerPresTempChooseCompletedEvent(HashMap<String, Object> data) {
        FlutterEventEmitter.emit(wrapEvent(EventType.PRES_TEMP_CHOOSE_COMPLETED, data));
    }

    private static HashMap<String, Object> wrapEvent(EventType eventType, HashMap<String, Object> body) {
        HashMap<String, Object> wrapData = new HashMap<>();
        wrapData.put("type", eventType.value);
        // A null body leaves out the body key, so the event carries only its type.
        if (body != null) wrapData.put("body", body);
        return wrapData;
    }
}
