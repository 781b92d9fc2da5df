/*
 * Lazily yields elements from the start of a source sequence while the predicate holds. It uses
 * the same look-ahead states as the conditional filter: -1 uncomputed, 1 item ready, 0 finished.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a [FilteringSequence]: returns elements while the predicate holds and stops at the first one that fails it.
 */
public final class FilteringIterator implements Iterator {
    public int state = -1;
    public Object nextItem;

    public final Iterator iterator;
    public final FilteringSequence sequence;

    public FilteringIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    public final void computeNext() {
        // This is an if rather than a loop, so the first failing element ends iteration for good,
        // because state 0 is never reset. For example, source 2, 4, 5, 6 with an even-number test
        // yields 2 and 4. The failing element is still taken from the source iterator.
        if (iterator.hasNext()) {
            Object element = iterator.next();
            if ((Boolean) sequence.predicate.invoke(element)) {
                state = 1;
                nextItem = element;
                return;
            }
        }
        state = 0;
    }

    @Override public boolean hasNext() {
        if (state == -1)
            computeNext();
        return state == 1;
    }

    @Override public Object next() {
        if (state == -1)
            computeNext();

        if (state == 0)
            throw new NoSuchElementException();
        Object result = nextItem;
        nextItem = null;
        state = -1;

        return result;
    }

    @Override public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
