/*
 * Lazily walks a source sequence and yields only the elements whose predicate result equals the
 * wanted boolean, so one class serves both keep and drop filtering. hasNext and next share a
 * look-ahead slot: state -1 means not yet computed, 1 means nextItem holds an element, and 0 means
 * the source is exhausted.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a [ConditionalFilterSequence]: returns the elements whose predicate result equals [sendWhen].
 */
public final class ConditionalFilterIterator implements Iterator {
    public int state = -1;
    public Object nextItem;

    public final Iterator iterator;
    public final ConditionalFilterSequence sequence;

    public ConditionalFilterIterator(ConditionalFilterSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    public final void computeNext() {
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Skips non-matching elements in a loop; with sendWhen false and NullPredicate, a
            // source a, null, b yields a and then b.
            if (((Boolean) sequence.predicate.invoke(element)).booleanValue() == sequence.sendWhen) {
                nextItem = element;
                state = 1;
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
