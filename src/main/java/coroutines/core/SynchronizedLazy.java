/*
 * Computes a value on first request and caches it, without taking a lock. Field L starts at the
 * UNINITIALIZED sentinel. getValue returns L once it is set; until then it runs the initializer
 * and publishes the result by compare-and-set, so only the first value written is kept.
 */
package coroutines.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater LAZY_VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "L");

    public volatile Function0 initializer;
    // the updater above finds this field by its name "L"
    public volatile Object L = UninitializedValue.UNINITIALIZED;

    @Override
    public final Object getValue() {
        Object value = L;
        if (value != UninitializedValue.UNINITIALIZED) {
            return value;
        } else {
            Function0 initializerFn = initializer;
            if (initializerFn != null) {
                Object newValue = initializerFn.invoke();
                // Two threads can both run the initializer; only the thread whose compare-and-set
                // succeeds clears the initializer and returns its own value.
                if (LAZY_VALUE_UPDATER.compareAndSet(this, UninitializedValue.UNINITIALIZED, newValue)) {
                    initializer = null;
                    return newValue;
                }
            }
            // Reached when another thread won the race or no initializer remains; returns whatever
            // L holds now.
            return L;
        }
    }

    @Override
    public final boolean isInitialized() {
        return L != UninitializedValue.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        return L != UninitializedValue.UNINITIALIZED
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
