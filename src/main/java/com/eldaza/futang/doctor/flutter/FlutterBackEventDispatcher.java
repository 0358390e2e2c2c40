/*
 * Keeps a stack of back-event receivers in one shared instance. Flutter page-back data goes only
 * to the receiver registered most recently.
 */
package com.eldaza.futang.doctor.flutter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlutterBackEventDispatcher {
    private static FlutterBackEventDispatcher instance;
    private final List<FlutterBackEventReceiver> receivers = new ArrayList<>();

    private FlutterBackEventDispatcher() {
    }

    public static FlutterBackEventDispatcher instance() {
        if (instance == null) {
            synchronized (new Object()) {
                if (instance == null)
                    instance = new FlutterBackEventDispatcher();
            }
        }
        return instance;
    }

    public void dispatch(HashMap<String, Object> data) {
        if (receivers.size() == 0) return;
        // Only the top of the stack receives the data. Earlier receivers get nothing until the
        // ones above them are removed.
        receivers.get(receivers.size() - 1).onFlutterPageBackWithData(data);
    }

    public void register(FlutterBackEventReceiver receiver) {
        receivers.add(receiver);
    }

    /**
     * Pops the top receiver whoever calls it. On an empty stack it does nothing.
     */
    public void unregister() {
        if (receivers.size() == 0) return;
        receivers.remove(receivers.size() - 1);
    }

    /**
     * Removes the first matching receiver. If it is absent, the list is unchanged.
     */
    public void unregister(FlutterBackEventReceiver receiver) {
        receivers.remove(receiver);
    }

}
