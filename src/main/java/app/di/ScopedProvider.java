/*
 * Caches the first value its delegate Provider returns. get() reads the volatile value field
 * without locking. Only while value still holds the UNINITIALIZED marker does it lock and call the
 * delegate. It then stores the result and drops the delegate reference. assertSameValue turns a
 * nested get() that stored a different object first into an IllegalStateException.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /** Uninitialized marker. */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    /**
     * Returns newValue unchanged unless notExpected is already set to some other object. The test
     * is by reference, so an equal but distinct object still throws. Example: UNINITIALIZED with
     * any newValue passes.
     */
    public static Object assertSameValue(Object notExpected, Object newValue) {
        if (notExpected != UNINITIALIZED && notExpected != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively"
                    + " returning different results: "
                    + notExpected
                    + " & "
                    + newValue
                    + ". This is likely due to a circular dependency.");
        }

        return newValue;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Scoped providers are designed to be DCL-safe to initialize and use.
     */
    @Override
    public T get() {
        @SuppressWarnings("unchecked")
        T result = (T) value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // value is read again after get() so that a recursive call is noticed
                    assertSameValue(value, result);
                    value = result;
                    // Later calls return at the first check because value is no longer the marker,
                    // so the delegate is not needed again and can be collected.
                    provider = null;
                }
            }
        }
        return result;
    }
}
