package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence which returns the elements from some [sequence] which match the given [predicate].
 *
 * This class supports both [filter] and [filterNot] functionality by passing the desired predicate result as [sendWhen].
 */
public final class ConditionalFilterSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;
    public final boolean sendWhen;

    public ConditionalFilterSequence(Sequence<? extends T> source, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        // The casts only widen the wildcard types. Elements from source are read and passed to
        // predicate, never stored back.
        this.source = (Sequence<T>) source;
        this.sendWhen = sendWhen ;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call creates a new iterator over a new source iterator.
        return new ConditionalFilterIterator(this);
    }
}
