package com.eldaza.futang.doctor.module;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife's bound clicks pass one at a time until the main looper runs its re-enable post; a
 * test that ends before that leaves every bound click off for the tests after it.
 */
public final class Debounce {
    private Debounce() {
    }

    public static void reset() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
