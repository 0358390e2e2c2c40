// Stand-in for the Flutter embedding's SplashScreen (io.flutter.embedding.android): a view shown
// over a Flutter page until its first frame, then faded out.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface SplashScreen {
    View createSplashView(Context context, Bundle savedInstanceState);

    void transitionToFlutter(Runnable onTransitionComplete);
}
