package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence which returns the elements from some [sequence] as long as they match the given [predicate]
 * and ends at the first element that does not.
 */
public final class FilteringSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<? extends T> source, Function1<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call creates a new iterator over a new source iterator. Elements after the first
        // failing one are never returned.
        return new FilteringIterator(this);
    }
}
