package app.common;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A lazily computed value. The initializer runs at most once, synchronized on this instance.
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    /**
     * Returns a string representation of this Lazy instance.
     *
     * If the value is already initialized, the method returns a string representation of it.
     * Otherwise, a string `"Lazy value not initialized yet."` is returned.
     */
    public String toString() {
        // Checking value first keeps toString from running the initializer.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Gets the lazily initialized value of the current Lazy instance.
     * Once the value was initialized it must not change during the rest of lifetime of this Lazy instance.
     */
    @Override
    public T getValue() {
        // Fast path: one volatile read and no lock once the value is set.
        Object result = this.value;
        if (result != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) result;
        } else {
            synchronized(this.lock){

                // Re-read under the monitor; another thread may have initialized it while this one
                // waited, and the initializer must run only once.
                result = this.value;
                if (result == UNINITIALIZED_VALUE.INSTANCE) {
                    final Function0<? extends T> init = this.initializer;
                    Intrinsics.checkNotNull(init);
                    result = init.invoke();
                    // The value is published before the initializer is dropped; readers that see a
                    // value other than UNINITIALIZED_VALUE.INSTANCE never touch initializer.
                    this.value = result;
                    this.initializer = null;
                }
            }

            return (T) result;
        }
    }

    public Function0<? extends T> initializer;
    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // the lock argument is not used; this instance is always the monitor
        this.lock = this;
    }

    /**
     * Required by Lazy: true once the initializer has run.
     */
    @Override
    public boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }



}
