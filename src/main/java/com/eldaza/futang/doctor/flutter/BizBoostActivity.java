/*
 * Extends FlutterBoostActivity and also acts as an RxLifecycle LifecycleProvider. Each activity
 * callback pushes its ActivityEvent into a BehaviorSubject, which lifecycle, bindUntilEvent and
 * bindToLifecycle read from. The loading dialog is created in onCreate, so showLoading and
 * hideLoading must only be called after it.
 */
package com.eldaza.futang.doctor.flutter;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.flutter.embedding.android.SplashScreen;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Host of the Flutter pages that BoostRouterDelegate opens on the cached engine: the app's splash,
 * the loading dialog Flutter shows and hides over the channel, and the lifecycle that native
 * requests started from a Flutter page are bound to.
 */
public class BizBoostActivity extends FlutterBoostActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound after
     * RESUME still knows the activity is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private LoadingView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME are emitted after the super call, while PAUSE, STOP and DESTROY
        // are emitted before it. Bound streams therefore end while the activity is still in the
        // state they were tied to.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        loading = new LoadingView(this, R.style.CustomDialog);
    }

    @Override
    public SplashScreen provideSplashScreen() {
        return new SplashScreenImpl();
    }

    public void showLoading() {
        if (!loading.isShowing()) {
            // No dimming behind the dialog. The isShowing check keeps a second show call from
            // doing anything.
            loading.getWindow().setDimAmount(0f);
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Flutter pages draw under a transparent status bar with dark icons.
     */
    public void resetStatusBarStyle() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push their own.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the one current at subscription. For
        // example, subscribing after RESUME ends at PAUSE, and after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
