// Stands for the RongCloud IMKit 4.x SDK (io.rong.eventbus, the SDK's own event bus): subscribers are
// found by method name (onEvent, onEventMainThread, onEventBackgroundThread, onEventAsync) with one parameter.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        synchronized (subscriptions) {
            // Unlike the SDK's bus, which takes only public, non-static onEvent methods and throws
            // when a class has none or is registered twice, this stub also takes private and
            // static ones, accepts a class with none, and adds duplicates, so an event then
            // arrives twice.
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    String name = method.getName();
                    if (!name.startsWith("onEvent") || method.getParameterTypes().length != 1
                            || method.isBridge() || method.isSynthetic()) {
                        continue;
                    }
                    int mode;
                    if ("onEvent".equals(name)) {
                        mode = 0;
                    } else if ("onEventMainThread".equals(name)) {
                        mode = 1;
                    } else if ("onEventBackgroundThread".equals(name)) {
                        mode = 2;
                    } else if ("onEventAsync".equals(name)) {
                        mode = 3;
                    } else {
                        continue;
                    }
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, mode));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    public void post(final Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    synchronized (subscriptions) {
                        if (!subscriptions.contains(s)) {
                            return;
                        }
                    }
                    s.invoke(event);
                }
            };
            if (s.mode == 0 || (s.mode == 1 && onMain) || (s.mode == 2 && !onMain)) {
                call.run();
            } else if (s.mode == 1) {
                mainHandler.post(call);
            } else {
                // From the main thread, background delivery uses a cached pool here, so events may
                // run at once; the SDK's bus runs them one at a time.
                executor.execute(call);
            }
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final int mode;

        Subscription(Object subscriber, Method method, int mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                // A subscriber's exception propagates here; the SDK's bus logs it by default
                // instead.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
