// Stand-in for the Flutter embedding's FlutterActivityLaunchConfigs (io.flutter.embedding.android):
// the background mode a Flutter page is launched with.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque
    }
}
