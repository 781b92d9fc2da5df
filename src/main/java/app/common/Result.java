package app.common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * An outcome that is either a value or a {@link Failure} holding a {@link Throwable}.
 */
public final class Result<T> implements Serializable {

    /**
     * A Failure is stored where the value would be, which is how exceptionOrNull tells the
     * outcomes apart.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        /**
         * Returns string representation of the failure including its exception.
         */
        public String toString() {
            return "Failure(" + this.exception + ')';
        }

        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }
    }

    /**
     * Returns the exception held by the given value if it is a {@link Failure}, or {@code null} otherwise.
     */
    public static final Throwable exceptionOrNull(Object value) {
        // Any value that is not a Failure, null included, yields null.
        return value instanceof Failure ? ((Failure)value).exception : null;
    }

}
