// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common): the link between the
// platform channels and the Dart side. Messages pass as objects, with no codec in between.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** A method channel's handler for the calls Dart makes on it; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** An event channel's handler for Dart's listen and cancel; null removes it. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** A call from the platform to Dart. */
    void send(String channel, MethodCall call);
}
