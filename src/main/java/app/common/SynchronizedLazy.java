package app.common;

import ga.a_2;
import java.io.Serializable;
import app.common.c_2;
import app.common.h_2;

/**
 * A lazily computed value. The initializer runs at most once, synchronized on this instance.
 */
public final class SynchronizedLazy<T> implements c_2<T>, Serializable {
    /**
     * Returns a string representation of this Lazy instance.
     *
     * If the value is already initialized, the method returns a string representation of it.
     * Otherwise, a string `"Lazy value not initialized yet."` is returned.
     */
    public String toString() {
        // Checking value first keeps toString from running the initializer.
        return this.value != h_2.a ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Gets the lazily initialized value of the current Lazy instance.
     * Once the value was initialized it must not change during the rest of lifetime of this Lazy instance.
     */
    @Override
    public T getValue() {
        // Fast path: one volatile read and no lock once the value is set.
        Object result = this.value;
        if (result != h_2.a) {
            return (T) result;
        } else {
            Object monitor = this.lock;
            synchronized(monitor){

                // Re-read under the monitor; another thread may have initialized it while this one
                // waited, and the initializer must run only once.
                result = this.value;
                if (result == h_2.a) {
                    final a_2<? extends T> init = this.initializer;
                    m4.c_2.b(init);
                    result = init.a();
                    // The value is published before the initializer is dropped; readers that see a
                    // value other than h_2.a never touch initializer.
                    this.value = result;
                    this.initializer = null;
                }
            }

            return (T) result;
        }
    }

    public a_2<? extends T> initializer;
    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy(a_2 initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.value = h_2.a;
        // the lock argument is not used; this instance is always the monitor
        this.lock = this;
    }



}
