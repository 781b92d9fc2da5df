package app.common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 */
public final class Pair2<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns string representation of the pair including its first and second values.
     */
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    /**
     * Both components must match; the type parameters are not checked, only the class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair2)) {
            return false;
        } else {
            Pair2 pair = (Pair2)other;
            if (!Intrinsics.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return !Intrinsics.areEqual(this.second, pair.second) ? false : true;
            }
        }
    }

    /**
     * Result is 31 * hash(first) + hash(second), with a null component counting as 0; hashes 2 and
     * 5 give 67. Swapping the components usually changes the result.
     */
    public int hashCode() {
        A firstValue = this.first;
        int secondHash = 0;
        int result = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        B secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }

        return result + secondHash;
    }
}
