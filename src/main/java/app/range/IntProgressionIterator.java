/*
 * Yields ints first, first+step, and so on up to last inclusive, for positive or negative steps.
 * Emptiness is fixed at construction, and the end is found by equality with last, so last must lie
 * a whole number of steps from first.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int end;
    public final int step;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;

        if (step > 0) {
            this.hasNext = first <= last;
        } else {
            this.hasNext = first >= last;
        }

        // For example, (1, 3, 1) yields 1, 2, 3, while (3, 1, 1) is empty. When empty, next equals
        // end, so the first nextInt throws NoSuchElementException.
        this.next = !hasNext ? last : first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        // end is returned once and then clears hasNext; any later call throws.
        if (value == end) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
