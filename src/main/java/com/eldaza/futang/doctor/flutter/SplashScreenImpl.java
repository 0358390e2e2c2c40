/*
 * Supplies the Flutter embedding with a custom splash view, and on transition hands Flutter's
 * runnable to that view's dismiss animation. createSplashView must run before transitionToFlutter
 * because it sets the shared splashView field.
 */
package com.eldaza.futang.doctor.flutter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.SplashScreen;

public class SplashScreenImpl implements SplashScreen {

    private CusSplashView splashView;

    @Nullable
    @Override
    public View createSplashView(@NonNull Context context,
                                 @Nullable Bundle bundle) {
        splashView = new CusSplashView(context);
        return splashView;
    }

    @Override
    public void transitionToFlutter(@NonNull Runnable runnable) {
        splashView.startDismissAnimation(runnable);
    }


}
