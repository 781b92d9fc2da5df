/*
 * Closed int range with step 1, built on IntProgression. All empty ranges compare equal and hash
 * to -1, while non-empty ranges compare by first and last.
 */
package app.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final IntRange Companion = null;
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange range = (IntRange) other;
                return getFirst() == range.getFirst() && getLast() == range.getLast();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, 2..5 hashes to 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, so EMPTY shows as 1..0.
        return getFirst() + ".." + getLast();
    }
}
